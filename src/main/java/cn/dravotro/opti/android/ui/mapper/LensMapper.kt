/*
 * Turns domain lens data into the rows of a lens selection list in two stages. First,
 * toRecommendedLensesViewData converts a Lenses bundle into RecommendedLensesViewData, using
 * toRecommendedLensViewData for each Lens. Then getRecommendedLensViewDataList flattens that
 * bundle into ordered items through toRecommendedLensItemViewData. Localized text, such as the
 * highlight labels and the no-lens title, comes from the injected Resources, and LocaleUtil
 * formats prices. A null lens at either stage is dropped by mapNotNull or listOfNotNull rather
 * than becoming an empty item.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.ExamSourceType
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.LensAvailability
import cn.dravotro.opti.android.domain.model.LensIconicProperties
import cn.dravotro.opti.android.domain.model.LensPropertiesType
import cn.dravotro.opti.android.domain.model.LensSelfTinting
import cn.dravotro.opti.android.domain.model.Lenses
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.ui.model.LensRecommendationReasonViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensesViewData
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.LocaleUtil
import javax.inject.Inject

class LensMapper @Inject constructor(
    val resources: Resources,
    val localeUtil: LocaleUtil
) {
    // Without a known exam source only the default lenses are listed; the "no lens" item always comes last.
    fun getRecommendedLensViewDataList(lenses: RecommendedLensesViewData) = when {
        lenses.sourceType == ExamSourceType.UNKNOWN -> {
            // Default lenses use the default flags, so none of them is marked recommended, and
            // recommendedLens and otherLenses are ignored here.
            lenses.defaultLenses.mapNotNull { toRecommendedLensItemViewData(it) }
        }
        else -> {
            // If recommendedLens is null, listOfNotNull yields an empty list and the other lenses
            // lead. For example, recommended R, others [A, B] and noLens N give [R (recommended),
            // A, B, N].
            listOfNotNull(
                toRecommendedLensItemViewData(lens = lenses.recommendedLens, isRecommended = true)
            ) + lenses.otherLenses.mapNotNull { toRecommendedLensItemViewData(it) }
        }
    } +
            listOfNotNull(
                toRecommendedLensItemViewData(lens = lenses.noLens, isNoLens = true)
            )

    /**
     * Only recommendedLens and noLens may end up null. The list fields keep just the non-null
     * conversions, and the source type is read from the prescription's exam info.
     */
    fun toRecommendedLensesViewData(lenses: Lenses) = RecommendedLensesViewData(
        noLens = toRecommendedLensViewData(lenses.noLens),
        recommendedLens = toRecommendedLensViewData(lenses.prescription.recommendedLens),
        otherLenses = lenses.prescription.otherLenses.mapNotNull {
            toRecommendedLensViewData(it)
        },
        defaultLenses = lenses.defaultLenses.mapNotNull {
            toRecommendedLensViewData(it)
        },
        sourceType = lenses.prescription.examInfo.source
    )

    /**
     * Returns null for a null lens. brandImage becomes an empty string when the brand has no logo.
     * Each iconic slot takes the first property of that type, or LensIconicProperties.EMPTY when
     * there is none, so the item mapper can read name and description without null checks.
     */
    fun toRecommendedLensViewData(lens: Lens?) = lens?.run {
        RecommendedLensViewData(
            id = id,
            normalImage = normalImage,
            selectedImage = selectedImage,
            brand = series.brand.name,
            brandImage = series.brand.logo?.url.orEmpty(),
            series = series.name,
            highlights = getHighlights(this).map {
                StringViewData(it)
            },
            customized = (availability == LensAvailability.CUSTOMIZED),
            price = price,
            discountPrice = discountedPrice,
            coatingIconicProperties = properties.firstOrNull { it.type == LensPropertiesType.COATING }
                ?: LensIconicProperties.EMPTY,
            refractionIconicProperties = properties.firstOrNull { it.type == LensPropertiesType.REFRACTION_INDEX }
                ?: LensIconicProperties.EMPTY,
            multiFocalIconicProperties = properties.firstOrNull { it.type == LensPropertiesType.MULTIFOCAL }
                ?: LensIconicProperties.EMPTY
        )
    }

    /**
     * The no-lens item uses the localized title and is flagged isNoLens. Other names join brand and
     * series with no separator, so brand "A" and series "B" give "AB".
     */
    fun toRecommendedLensItemViewData(
        lens: RecommendedLensViewData?,
        isRecommended: Boolean = false,
        isNoLens: Boolean = false
    ) = lens?.run {
        RecommendedLensItemViewData(
            id = id,
            brandImageUrl = brandImage,
            lensImageUrl = normalImage,
            lensSelectedImageUrl = selectedImage,
            brandName = if (isNoLens) resources.getString(R.string.lens_selection_no_lens_title) else "$brand$series",
            coatingName = coatingIconicProperties.name,
            refraction = refractionIconicProperties.name,
            refractionUsage = refractionIconicProperties.description,
            features = highlights,
            isRecommended = isRecommended,
            customized = customized,
            recommendReasons = listOf(
                refractionIconicProperties,
                coatingIconicProperties,
                multiFocalIconicProperties
            ).map {
                // Always yields exactly three reasons in the order refraction, coating,
                // multifocal, including slots that hold the EMPTY placeholder.
                LensRecommendationReasonViewData(
                    "", it.icon, it.name, it.description
                )
            },
            price = price,
            discountPrice = discountPrice,
            isNoLens = isNoLens
        )
    }

    /**
     * The spherical or non-spherical label is always first. Each other label is appended in this
     * fixed order only when its flag holds. For example, a spherical multifocal lens with no other
     * flags gives two entries. Self-tinting counts for any value other than NONE.
     */
    fun getHighlights(lens: Lens) =
        listOf(
            if (lens.spherical) {
                resources.getString(R.string.lens_highlight_spherical)
            } else {
                resources.getString(R.string.lens_highlight_non_spherical)
            },
            if (lens.multifocal) resources.getString(R.string.lens_highlight_multi_focal) else null,
            if (lens.selfTinting != LensSelfTinting.NONE) resources.getString(R.string.lens_highlight_self_tinting) else null,
            if (lens.driving) resources.getString(R.string.lens_highlight_driving) else null,
            if (lens.coating.antiBlueRay) resources.getString(R.string.lens_highlight_anti_bule_ray) else null,
            if (lens.uvProtectant) resources.getString(R.string.lens_highlight_uv_protectant) else null,
            if (lens.tinted) resources.getString(R.string.lens_highlight_tintable) else null
        ).filterNotNull()

    /**
     * Formatting is left entirely to LocaleUtil; no method in this mapper calls this one.
     */
    fun getPriceText(price: Price): String {
        return localeUtil.localisePrice(price)
    }
}
