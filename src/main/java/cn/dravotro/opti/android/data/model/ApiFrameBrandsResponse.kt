/*
 * Wraps the list of dynamic content items returned for frame brands.
 */
package cn.dravotro.opti.android.data.model

data class ApiFrameBrandsResponse(
    val items: List<ApiDynamicContent>
)
