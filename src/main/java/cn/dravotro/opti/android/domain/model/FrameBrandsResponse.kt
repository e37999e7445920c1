/*
 * Outcome with two cases: Success holding brands, or ExpiredToken carrying no data.
 */
package cn.dravotro.opti.android.domain.model

sealed class FrameBrandsResponse {

    object ExpiredToken : FrameBrandsResponse()

    data class Success(
        val brands: List<FrameBrand>
    ) : FrameBrandsResponse()
}
