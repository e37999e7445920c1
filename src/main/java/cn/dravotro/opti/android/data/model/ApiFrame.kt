/*
 * Immutable data class for one frame as carried by the API, grouping technical details, material
 * sets, supported assets, tags and optional dynamic content.
 */
package cn.dravotro.opti.android.data.model

/**
 * Fields typed with ? may be null, while the non-null lists may still be empty.
 */
data class ApiFrame(
    val id: String,
    val brand: String,
    val description: String,
    val type: String,
    val technicalDetails: ApiTechnicalDetails,
    val materialSets: List<ApiMaterialSet>,
    val supportedAssets: ApiSupportedAssets,
    val highlight: String,
    val tags: List<String>,
    val featured: Boolean,
    val featuredBanner: String?,
    val brandDetails: ApiDynamicContent?,
    val frameDetails: List<ApiDynamicContent>?,
    val optizeDetails: List<ApiDynamicContent>?,
    val themes: List<ApiThemeRank>?
)
