/*
 * Converts lens API models into domain models. Successful responses are wrapped in Success, and
 * unauthorized HTTP failures become ExpiredToken. Every ApiLens, whether it comes from the lens
 * list, a prescription or the details screen, goes through toRecommendationsLens. That function in
 * turn maps the lens's coating, series, brand and iconic properties. Missing or unrecognised
 * optional fields fall back to a DEFAULT constant, 0.0, an empty string or an empty list instead
 * of failing. Enum fields are read by uppercasing the string before valueOf.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiIconicProperties
import cn.dravotro.opti.android.data.model.ApiLens
import cn.dravotro.opti.android.data.model.ApiLensBrand
import cn.dravotro.opti.android.data.model.ApiLensCoating
import cn.dravotro.opti.android.data.model.ApiLensDetailsResponse
import cn.dravotro.opti.android.data.model.ApiLensSeries
import cn.dravotro.opti.android.data.model.ApiLensesResponse
import cn.dravotro.opti.android.data.model.ApiPrescriptionResponse
import cn.dravotro.opti.android.domain.model.Alignment
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.LensAvailability
import cn.dravotro.opti.android.domain.model.LensBrand
import cn.dravotro.opti.android.domain.model.LensCoating
import cn.dravotro.opti.android.domain.model.LensDetails
import cn.dravotro.opti.android.domain.model.LensDetailsResponse
import cn.dravotro.opti.android.domain.model.LensIconicProperties
import cn.dravotro.opti.android.domain.model.LensPropertiesType
import cn.dravotro.opti.android.domain.model.LensSelfTinting
import cn.dravotro.opti.android.domain.model.LensSeries
import cn.dravotro.opti.android.domain.model.Lenses
import cn.dravotro.opti.android.domain.model.LensesResponse
import cn.dravotro.opti.android.domain.model.Media
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.domain.model.RecommendationPrescription

fun ApiLensesResponse.toRecommendationsLensesResponse(): LensesResponse =
    LensesResponse.Success(
        Lenses(
            noLens = noLens.toRecommendationsLens(),
            defaultLenses = defaultLenses.map { it.toRecommendationsLens() },
            prescription = if (prescriptions.isEmpty()) {
                // An empty prescriptions list yields RecommendationPrescription.DEFAULT, never
                // null, so Lenses always carries a prescription.
                RecommendationPrescription.DEFAULT
            } else {
                // Only the first prescription is mapped; any further entries are dropped.
                prescriptions[0].toRecommendationPrescription()
            }
        )
    )

/**
 * Only an unauthorized HTTP error becomes a value here; any other throwable is rethrown, so
 * callers must still handle other network or server errors themselves.
 */
fun Throwable.toRecommendationsLensesResponse(): LensesResponse =
    when {
        isHttpUnauthorized() -> LensesResponse.ExpiredToken
        else -> throw this
    }

/**
 * Builds one prescription's recommendation: at most one recommended lens plus all other lenses,
 * each mapped through the shared lens mapping.
 */
private fun ApiPrescriptionResponse.toRecommendationPrescription(): RecommendationPrescription =
    RecommendationPrescription(
        recommendedLens = if (recommendedLenses.isEmpty()) {
            // No recommended lenses leaves recommendedLens null rather than using a default lens.
            null
        } else {
            // Later recommended lenses beyond index 0 are ignored.
            recommendedLenses[0].toRecommendationsLens()
        },
        otherLenses = otherLenses.map { it.toRecommendationsLens() },
        examInfo = examInfo.toExamInfo()
    )

fun Throwable.toLensDetailsResponse(): LensDetailsResponse =
    when {
        // Same rule as the lenses list: unauthorized maps to ExpiredToken and everything else
        // propagates.
        isHttpUnauthorized() -> LensDetailsResponse.ExpiredToken
        else -> throw this
    }

/**
 * Each list is mapped element by element in its original order, and the lens uses the same mapping
 * as the recommendation lists.
 */
fun ApiLensDetailsResponse.toLensDetailsResponse(): LensDetailsResponse =
    LensDetailsResponse.Success(
        LensDetails(
            coverImages = coverImages.map { it.toMedia() },
            lens = lens.toRecommendationsLens(),
            lensSeriesDetails = lensSeriesDetails.map { it.toDetailsDynamicContent() },
            lensProperties = lensProperties.map { it.toDetailsDynamicContent() }
        )
    )

/**
 * Fields missing from the API get neutral values: refractionIndex 0.0, image URLs "", and DEFAULT
 * for coating, series and price. discountedPrice stays nullable and also receives the raw price.
 */
fun ApiLens.toRecommendationsLens(): Lens =
    Lens(
        id = lensId,
        refractionIndex = refractionIndex ?: 0.0,
        coating = coating?.toLensCoating() ?: LensCoating.DEFAULT,
        series = series?.toLensSeries() ?: LensSeries.DEFAULT,
        normalImage = normalImage?.url ?: "",
        selectedImage = selectedImage?.url ?: "",
        sku = sku,
        price = price?.toPrice() ?: Price.DEFAULT,
        discountedPrice = discountedPrice?.toDiscountedPrice(price),
        multifocal = multifocal,
        driving = driving,
        spherical = spherical,
        uvProtectant = uvProtectant,
        tinted = tinted,
        availability = availability?.let {
            try {
                // uppercase() is locale-independent, so "abc" becomes "ABC" on every device. A
                // null value skips this block, and a name matching no constant throws, which is
                // caught below; both cases end at DEFAULT.
                LensAvailability.valueOf(it.uppercase())
            } catch (ex: IllegalArgumentException) {
                LensAvailability.DEFAULT
            }
        } ?: LensAvailability.DEFAULT,
        selfTinting = selfTinting?.let {
            try {
                // Parsed the same way as availability: null or unknown names give DEFAULT.
                LensSelfTinting.valueOf(it.uppercase())
            } catch (ex: IllegalArgumentException) {
                LensSelfTinting.DEFAULT
            }
        } ?: LensSelfTinting.DEFAULT,
        properties = iconicProperties?.map { it.toLensIconicProperties() } ?: emptyList()
    )

private fun ApiLensCoating.toLensCoating(): LensCoating =
    LensCoating(
        antiBlueRay = antiBlueRay
    )

private fun ApiLensSeries.toLensSeries(): LensSeries =
    LensSeries(
        name = name,
        brand = brand.toLensBrand()
    )

/**
 * A null title or description becomes "", and a missing logo becomes Media.DEFAULT. The colours
 * and the media list are copied without checks.
 */
private fun ApiLensBrand.toLensBrand(): LensBrand =
    LensBrand(
        name = name,
        title = title ?: "",
        description = description ?: "",
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        alignment = (alignment ?: "").let {
            // A null alignment is turned into "", which matches no constant, so valueOf throws and
            // DEFAULT is chosen; a null and an unknown value behave alike.
            try {
                Alignment.valueOf(it.uppercase())
            } catch (ex: IllegalArgumentException) {
                Alignment.DEFAULT
            }
        },
        media = media.map { it.toMedia() },
        logo = logo?.toMedia() ?: Media.DEFAULT
    )

/**
 * Only type is validated and defaulted; name, description and icon are passed through as given.
 */
fun ApiIconicProperties.toLensIconicProperties(): LensIconicProperties =
    LensIconicProperties(
        type = type?.let {
            try {
                LensPropertiesType.valueOf(it.uppercase())
            } catch (ex: IllegalArgumentException) {
                LensPropertiesType.DEFAULT
            }
        } ?: LensPropertiesType.DEFAULT,
        name = name,
        description = description,
        icon = icon
    )
