/*
 * Bundles one lens with its cover images and two lists of dynamic content.
 */
package cn.dravotro.opti.android.data.model

data class ApiLensDetailsResponse(
    val coverImages: List<ApiMedia>,
    val lens: ApiLens,
    val lensSeriesDetails: List<ApiDynamicContent>,
    val lensProperties: List<ApiDynamicContent>,
)
