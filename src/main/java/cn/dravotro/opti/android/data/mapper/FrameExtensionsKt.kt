/*
 * Maps API frame models into domain models, going from a frame down through its material sets,
 * detail views, dynamic content, media and theme ranks. Missing optional fields are replaced with
 * empty strings, empty lists, null or fallback values, so the domain objects avoid nullable
 * collections. Enum values sent as text are matched by upper-casing the raw string and calling
 * valueOf. Any null or unmatched value becomes the enum's DEFAULT or UNKNOWN constant instead of
 * throwing.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiDetailView
import cn.dravotro.opti.android.data.model.ApiDynamicContent
import cn.dravotro.opti.android.data.model.ApiFrame
import cn.dravotro.opti.android.data.model.ApiMaterialSet
import cn.dravotro.opti.android.data.model.ApiMedia
import cn.dravotro.opti.android.data.model.ApiTechnicalDetails
import cn.dravotro.opti.android.data.model.ApiThemeRank
import cn.dravotro.opti.android.domain.model.Alignment
import cn.dravotro.opti.android.domain.model.DetailView
import cn.dravotro.opti.android.domain.model.DetailViewType
import cn.dravotro.opti.android.domain.model.DynamicContent
import cn.dravotro.opti.android.domain.model.Frame
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.MaterialSet
import cn.dravotro.opti.android.domain.model.MaterialSetColor
import cn.dravotro.opti.android.domain.model.Media
import cn.dravotro.opti.android.domain.model.MediaStyle
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.domain.model.MediaUsage
import cn.dravotro.opti.android.domain.model.TechnicalDetails
import cn.dravotro.opti.android.domain.model.ThemeRank

/**
 * Nested lists that may be absent (frameDetails, optizeDetails, themes) default to empty lists,
 * while a missing brandDetails stays null; unitySupported is read from supportedAssets.
 */
fun ApiFrame.toFrame(): Frame {
    return Frame(
        id = this.id,
        brand = this.brand,
        description = this.description,
        type = parseFrameModelType(this.type),
        technicalDetails = this.technicalDetails.toTechnicalDetails(),
        materialSets = this.materialSets.map { it.toMaterialSet() },
        unitySupported = this.supportedAssets.unity,
        highlight = this.highlight,
        tags = this.tags,
        featured = this.featured,
        featuredBanner = this.featuredBanner ?: "",
        brandDetails = brandDetails?.toDetailsDynamicContent(),
        frameDetails = frameDetails?.map { it.toDetailsDynamicContent() } ?: emptyList(),
        optizeDetails = optizeDetails?.map { it.toDetailsDynamicContent() } ?: emptyList(),
        themes = themes?.map { it.toThemeRank() } ?: emptyList(),
    )
}

/**
 * Price conversion is done by toPrice and toDiscountedPrice, and the discounted one also receives
 * the raw price. Missing detailViews fall back to the views of MaterialSet.DEFAULT rather than an
 * empty list. Physical images are reduced to their URLs.
 */
fun ApiMaterialSet.toMaterialSet(): MaterialSet {
    return MaterialSet(
        id = this.id,
        key = this.key,
        supplierSku = this.supplierSku,
        price = this.price.toPrice(),
        discountedPrice = this.discountedPrice.toDiscountedPrice(this.price),
        iconUrl = this.iconUrl,
        frontImageUrl = this.screenshots.front,
        presentingImageUrl = this.screenshots.presenting,
        qrCodeUrl = this.qrCodeUrl ?: "",
        sharingCardUrl = this.sharingCardUrl ?: "",
        favorite = this.favorite,
        detailViews = this.detailViews?.map { it.toDetailView() } ?: MaterialSet.DEFAULT.detailViews,
        materialSetColor = this.toMaterialSetColor(),
        physicalImages = this.physicalImages?.map { it.imageUrl } ?: emptyList(),
        productCovers = this.productCovers.map { it.toMedia() },
        listThumbnails = this.listThumbnails.map { it.toMedia() },
        orderThumbnails = this.orderThumbnails.map { it.toMedia() },
        stockQuantity = this.stockQuantity,
    )
}

fun ApiDetailView.toDetailView(): DetailView {
    val detailViewType =
        try {
            // A null type yields UNKNOWN directly. A non-null one such as "abc" is upper-cased to
            // "ABC", and if no constant has that name, valueOf throws and the catch below also
            // returns UNKNOWN.
            this.type?.let { DetailViewType.valueOf(it.uppercase()) } ?: DetailViewType.UNKNOWN
        } catch (e: IllegalArgumentException) {
            DetailViewType.UNKNOWN
        }
    return DetailView(
        type = detailViewType,
        header = this.header,
        description = this.description,
        imageUrl = this.imageUrl,
    )
}

fun ApiTechnicalDetails.toTechnicalDetails(): TechnicalDetails {
    return TechnicalDetails(
        material = this.material,
        weight = this.weight,
        lensWidth = this.lensWidth,
        bridgeWidth = this.bridgeWidth,
        templeLength = this.templeLength,
    )
}

fun ApiMaterialSet.toMaterialSetColor(): MaterialSetColor {
    return MaterialSetColor(
        name = this.colorName,
        gradientStart = this.backgroundGradientColor.start,
        gradientStop = this.backgroundGradientColor.end,
    )
}

fun ApiDynamicContent.toDetailsDynamicContent(): DynamicContent {
    return DynamicContent(
        title = this.title ?: "",
        description = this.description ?: "",
        backgroundColor = this.backgroundColor,
        foregroundColor = this.foregroundColor,
        alignment =
            try {
                // A null alignment and any name with no matching constant both end in the catch
                // and resolve to DEFAULT.
                Alignment.valueOf(this.alignment?.uppercase() ?: "")
            } catch (e: IllegalArgumentException) {
                Alignment.DEFAULT
            },
        media = this.media.map { it.toMedia() },
        logo = this.logo?.toMedia(),
    )
}

fun ApiMedia.toMedia(): Media {
    return Media(
        type = parseMediaType(this.type),
        url = this.url,
        style = parseMediaStyle(this.style ?: ""),
        usages = parseMediaUsages(usages),
    )
}

/**
 * Missing theme IDs become empty strings, and a missing rank becomes -1.
 */
fun ApiThemeRank.toThemeRank(): ThemeRank {
    return ThemeRank(
        themeId = this.themeId ?: "",
        rank = this.rank ?: -1,
    )
}

/**
 * Uses the same null-or-unmatched fallback as parseFrameModelType: either case returns
 * MediaType.DEFAULT. Kotlin's uppercase uses the invariant locale, so matching does not depend on
 * device language.
 */
private fun parseMediaType(type: String?) =
    try {
        if (type == null) {
            MediaType.DEFAULT
        } else {
            MediaType.valueOf(type.uppercase())
        }
    } catch (e: IllegalArgumentException) {
        MediaType.DEFAULT
    }

private fun parseFrameModelType(type: String?) =
    try {
        if (type == null) {
            FrameModelType.DEFAULT
        } else {
            FrameModelType.valueOf(type.uppercase())
        }
    } catch (e: IllegalArgumentException) {
        FrameModelType.DEFAULT
    }

private fun parseMediaStyle(style: String): MediaStyle = MediaStyle.getItemTypeByTypeValue(style)

/**
 * Maps one-to-one, so the result keeps the input's length and order. An empty list yields an empty
 * list, and each unrecognized string becomes MediaUsage.DEFAULT.
 */
fun parseMediaUsages(usages: List<String>) = usages.map { parseMediaUsage(it) }

/**
 * Unlike the parsers above, this takes a non-null string, so only an unmatched name triggers the
 * fallback.
 */
fun parseMediaUsage(type: String): MediaUsage {
    return try {
        MediaUsage.valueOf(type.uppercase())
    } catch (e: IllegalArgumentException) {
        MediaUsage.DEFAULT
    }
}
