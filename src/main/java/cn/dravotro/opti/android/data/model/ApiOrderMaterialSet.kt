/*
 * Holder in which orderThumbnail alone is var and can be reassigned after construction;
 * discountPrice and color are nullable.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderMaterialSet(
    val id: String,
    val key: String,
    val supplierSku: String,
    val price: ApiPrice,
    val discountPrice: ApiPrice?,
    val screenshots: ApiScreenshots,
    val color: String?,
    var orderThumbnail: String?,
)
