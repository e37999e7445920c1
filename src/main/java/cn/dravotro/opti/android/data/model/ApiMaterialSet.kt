/*
 * Holds one material set as plain values, nesting price, screenshot, gradient and media objects.
 */
package cn.dravotro.opti.android.data.model

/**
 * Five fields may be null: detailViews, physicalImages, qrCodeUrl, sharingCardUrl and
 * stockQuantity. Every other field, including the three media lists, is non-null.
 */
data class ApiMaterialSet(
    val id: String,
    val key: String,
    val supplierSku: String,
    val color: String,
    val iconUrl: String,
    val price: ApiPrice,
    val discountedPrice: ApiPrice,
    val screenshots: ApiScreenshots,
    val favorite: Boolean,
    val detailViews: List<ApiDetailView>?,
    val backgroundColor: String,
    val backgroundGradientColor: ApiGradientBackground,
    val colorName: String,
    val physicalImages: List<ApiPhysicalImage>?,
    val productCovers: List<ApiMedia>,
    val listThumbnails: List<ApiMedia>,
    val orderThumbnails: List<ApiMedia>,
    val qrCodeUrl: String?,
    val sharingCardUrl: String?,
    val stockQuantity: Int?
)
