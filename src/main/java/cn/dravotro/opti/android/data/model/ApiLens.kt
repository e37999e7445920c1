/*
 * Describes one lens option by its ids, optional price, discounted price, coating, series and
 * images, plus yes-or-no feature flags.
 */
package cn.dravotro.opti.android.data.model

/**
 * Any nullable field, including the iconic property list, may be absent; selfTinting is a string,
 * not a flag.
 */
data class ApiLens(
    val lensId: String,
    val refractionIndex: Double?,
    val coating: ApiLensCoating?,
    val price: ApiPrice?,
    val discountedPrice: ApiPrice?,
    val availability: String,
    val series: ApiLensSeries?,
    val sku: String,
    val multifocal: Boolean,
    val selfTinting: String,
    val tinted: Boolean,
    val driving: Boolean,
    val spherical: Boolean,
    val uvProtectant: Boolean,
    val normalImage: ApiMedia?,
    val selectedImage: ApiMedia?,
    val iconicProperties: List<ApiIconicProperties>?
)
