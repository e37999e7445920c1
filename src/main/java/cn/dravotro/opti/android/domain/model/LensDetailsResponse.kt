/*
 * Sealed outcome that holds either the lens details on success, or a singleton marking an expired
 * token.
 */
package cn.dravotro.opti.android.domain.model

sealed class LensDetailsResponse {
    data class Success(val lensDetails: LensDetails) : LensDetailsResponse()
    object ExpiredToken : LensDetailsResponse()
}
