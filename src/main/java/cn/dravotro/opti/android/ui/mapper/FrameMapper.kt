/*
 * Converts domain frame, material, recommendation, favorite, theme and dynamic-content models into
 * the view-data objects screens render, using the injected Resources for localized text. The
 * recommendation and favorite paths each build material view data first, then call the private
 * getFrameViewData, which adds technical details and the brand, feature and service-guide content
 * sections. The reorderFeaturedFrames overloads work on already-mapped lists: one places featured
 * frames among the rest, the other joins fit and unfit frames so that a trailing odd slot is
 * filled. No state is kept between calls apart from the injected dependencies.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.AfterService
import cn.dravotro.opti.android.domain.model.Alignment
import cn.dravotro.opti.android.domain.model.DetailView
import cn.dravotro.opti.android.domain.model.DynamicContent
import cn.dravotro.opti.android.domain.model.Favorite
import cn.dravotro.opti.android.domain.model.Frame
import cn.dravotro.opti.android.domain.model.FrameContentSection
import cn.dravotro.opti.android.domain.model.FrameFit
import cn.dravotro.opti.android.domain.model.FrameTheme
import cn.dravotro.opti.android.domain.model.FrameThemeViewData
import cn.dravotro.opti.android.domain.model.MaterialSet
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.domain.model.Recommendation
import cn.dravotro.opti.android.domain.model.TechnicalDetails
import cn.dravotro.opti.android.domain.model.toViewData
import cn.dravotro.opti.android.ui.model.AfterServiceViewData
import cn.dravotro.opti.android.ui.model.DynamicContentViewData
import cn.dravotro.opti.android.ui.model.FeatureRecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.FrameTechDetailsLineViewData
import cn.dravotro.opti.android.ui.model.FrameTechDetailsViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MaterialBackgroundViewData
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.ProductDetailViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.LocaleUtil
import javax.inject.Inject
import kotlin.math.roundToInt

class FrameMapper @Inject constructor(
    val resources: Resources,
    val localeUtil: LocaleUtil
) {

    /**
     * Recommendations whose frame has no material sets are dropped before indexing, so frameIndex
     * is the position in the filtered list: with three recommendations where the second has none,
     * the two that remain get indices 0 and 1.
     */
    fun toFrameViewDataList(recommendations: List<Recommendation>) =
        recommendations
            .filter { it.frame.materialSets.isNotEmpty() }
            .mapIndexed { index, response ->  toFrameViewData(index, response)}

    /**
     * Output follows the order of favorites, not frames. Each favorite's frameId must exist in
     * frames, or toFrame throws NoSuchElementException.
     */
    fun toFrameViewDataList(frames: List<Frame>, favorites: List<Favorite>) =
        favorites
            .mapIndexed { index, response -> toFrameViewData(index, frames, response.frameId, response.materialId)}

    fun toAfterServiceViewData(afterService: AfterService) =
        AfterServiceViewData(
            afterService.type.toString(),
            afterService.iconUrl,
            afterService.description
        )

    /**
     * Only the first material set is enabled. An empty material list is not rejected here;
     * toFrameViewDataList filters those frames out beforehand.
     */
    fun toFrameViewData(frameIndex: Int, recommendation: Recommendation) =
        recommendation.frame.let { frame ->
            val materials = frame.materialSets.mapIndexed { index, materialSet ->
                toMaterialViewData(materialSet, index == 0)
            }
            // The percentage is rounded to a whole number and given a % suffix before going into
            // the localized match text, e.g. 87.6 becomes "88%".
            val matchPercentage = recommendation.matchPercentage
                .roundToInt()
                .let {
                    resources.getString(R.string.recommendation_text_match, "$it%")
                }

            // fit is true only for FrameFit.FITS; every other fit value maps to false.
            getFrameViewData(
                frameIndex,
                frame,
                materials,
                matchPercentage,
                recommendation.rank,
                recommendation.fit == FrameFit.FITS
            )
        }

    /**
     * Favorite path: no match percentage or rank is passed, so the defaults (empty string, null)
     * apply and fit is always false. Every material whose id equals materialId is enabled; if none
     * matches, all are disabled.
     */
    fun toFrameViewData(frameIndex: Int, frames: List<Frame>, frameId: String, materialId: String): FrameViewData {
        return toFrame(frames, frameId).let { frame ->
            val materials = frame.materialSets.map { materialSet ->
                toMaterialViewData(materialSet, materialSet.id == materialId)
            }

            getFrameViewData(
                frameIndex,
                frame,
                materials,
                fit = false
            )
        }
    }

    /**
     * Wrapping the frame in a one-element list reuses the favorites lookup, which cannot fail here
     * because it searches for the frame's own id.
     */
    fun toFrameViewData(frameIndex: Int, frame: Frame, materialId: String): FrameViewData {
        return toFrameViewData(frameIndex, arrayListOf(frame), frame.id, materialId)
    }

    /**
     * Shared assembly step for both toFrameViewData paths. Brand details may be null, while frame
     * and service-guide details are always lists; each section is tagged with its
     * FrameContentSection.
     */
    private fun getFrameViewData(
        frameIndex: Int,
        frame: Frame,
        materials: List<MaterialViewData>,
        matchPercentage: String = "",
        rank: Int? = null,
        fit: Boolean,
    ) = FrameViewData(
        frame.id,
        frameIndex,
        matchPercentage,
        frame.brand,
        toTechnicalDetailsViewData(frame.technicalDetails),
        materials,
        frame.unitySupported,
        frame.highlight,
        emptyList(),
        featured = frame.featured,
        featuredBanner = frame.featuredBanner,
        brandDetails = toFrameDetailDynamicContentViewDataOrNull(
            frame.brandDetails,
            FrameContentSection.BRAND
        ),
        frameDetails = toFrameDetailDynamicContentViewDataList(
            frame.frameDetails,
            FrameContentSection.FRAME_FEATURES
        ),
        optizeDetails = toFrameDetailDynamicContentViewDataList(
            frame.optizeDetails,
            FrameContentSection.SERVICE_GUIDE
        ),
        rank = rank,
        frameModelType = frame.type,
        fit = fit,
    )

    /**
     * Builds the five technical lines in a fixed display order, each pairing a label string
     * resource id with the unformatted value from technicalDetails.
     */
    fun toTechnicalDetailsViewData(technicalDetails: TechnicalDetails) =
        FrameTechDetailsViewData(
            FrameTechDetailsLineViewData(
                R.string.frame_details_technical_material,
                technicalDetails.material,
            ),
            FrameTechDetailsLineViewData(
                R.string.frame_details_technical_frame_weight,
                technicalDetails.weight,
            ),
            FrameTechDetailsLineViewData(
                R.string.frame_details_technical_lens_width,
                technicalDetails.lensWidth,
            ),
            FrameTechDetailsLineViewData(
                R.string.frame_details_technical_bridge_width,
                technicalDetails.bridgeWidth,
            ),
            FrameTechDetailsLineViewData(
                R.string.frame_details_technical_temple_width,
                technicalDetails.templeLength,
            )
        )

    /**
     * Returns the first frame with a matching id, so any later duplicates are ignored. Throws
     * NoSuchElementException when no frame matches.
     */
    fun toFrame(frames: List<Frame>, frameId: String) =
        frames.first { it.id == frameId }

    /**
     * The caller decides enabled: the first set for recommendations, the favorited set for
     * favorites. Thumbnail URLs use the first IMAGE-type entry and are null when there is none. A
     * stock quantity of 0 or below gives hasStock false.
     */
    fun toMaterialViewData(materialSet: MaterialSet, enabled: Boolean)=
        MaterialViewData(
            materialSet.id,
            materialSet.key,
            materialSet.frontImageUrl,
            materialSet.iconUrl,
            materialSet.supplierSku,
            materialSet.price,
            materialSet.discountedPrice,
            enabled,
            materialSet.favorite,
            materialSet.detailViews.map { toProductDetailViewData(it) },
            toMaterialBackgroundViewData(materialSet),
            materialSet.physicalImages,
            listImageUrl = materialSet.listThumbnails
                .firstOrNull {it.type == MediaType.IMAGE}?.url,
            orderImageUrl = materialSet.orderThumbnails
                .firstOrNull { it.type == MediaType.IMAGE }?.url,
            productCovers = materialSet.productCovers.map { it.toViewData() },
            qrCodeUrl = materialSet.qrCodeUrl,
            sharingCardUrl = materialSet.sharingCardUrl,
            // Unknown stock quantity counts as in stock
            hasStock = materialSet.stockQuantity?.let { it > 0 } ?: true
        )

    /**
     * Header and description are stripped of surrounding whitespace; the type becomes its string
     * form and the image URL is passed through unchanged.
     */
    fun toProductDetailViewData(detailView: DetailView)=
        ProductDetailViewData(
            detailView.type.toString(),
            detailView.header.trim(),
            detailView.description.trim(),
            detailView.imageUrl
        )

    /**
     * The gradient start and stop values are converted with toColor before being stored alongside
     * the colour name and presenting image.
     */
    fun toMaterialBackgroundViewData(materialSet: MaterialSet)=
        MaterialBackgroundViewData(
            materialSet.presentingImageUrl,
            materialSet.materialSetColor.name,
            materialSet.materialSetColor.gradientStart.toColor(),
            materialSet.materialSetColor.gradientStop.toColor(),
            )

    /**
     * Combines an already-mapped material with a drawable supplied by the caller. The id, name and
     * frame image URL are read from the material and its background data.
     */
    fun toMaterialColorViewData(material: MaterialViewData,
                                gradientDrawable: GradientDrawable
    ) =
        MaterialColorViewData(
            material.id,
            material.background.name,
            background = gradientDrawable,
            frameImageUrl = material.background.frameImageUrl,
            material = material
        )

    /**
     * A null input gives null, which leaves the brand section absent.
     */
    fun toFrameDetailDynamicContentViewDataOrNull(
        frameDynamicContent: DynamicContent?,
        contentSection: FrameContentSection
    ): DynamicContentViewData? = frameDynamicContent?.let {
        toFrameDetailDynamicContentViewData(frameDynamicContent, contentSection)
    }

    /**
     * Background and foreground colours stay null when the source has none. sectionName uses the
     * enum name of contentSection.
     */
    fun toFrameDetailDynamicContentViewData(frameDynamicContent: DynamicContent,
                                            contentSection: FrameContentSection) =
        DynamicContentViewData(
            "",
            title = frameDynamicContent.title,
            description = frameDynamicContent.description,
            backgroundColor = frameDynamicContent.backgroundColor?.toColor(),
            foregroundColor = frameDynamicContent.foregroundColor?.toColor(),
            alignment = when(frameDynamicContent.alignment) {
                // LEFT and UNKNOWN both fall back to Gravity.START. The when is an expression
                // without else, so any new Alignment value must be mapped here before this
                // compiles.
                Alignment.LEFT, Alignment.UNKNOWN -> Gravity.START
                Alignment.CENTER -> Gravity.CENTER
                Alignment.RIGHT -> Gravity.END
            },
            media = frameDynamicContent.media.map { it.toViewData() },
            sectionName = contentSection.name,
            logo = frameDynamicContent.logo?.toViewData()
        )

    fun toFrameDetailDynamicContentViewDataList(
        frameDynamicContents: List<DynamicContent>,
        contentSection: FrameContentSection
    ) =
        frameDynamicContents
            .mapIndexed { index, dynamicContent, ->
                toFrameDetailDynamicContentViewData(dynamicContent, contentSection).apply {
                    // verticalIndex is set after construction to the item's position in the source
                    // list, e.g. three feature entries receive 0, 1 and 2.
                    verticalIndex = index
                }
            }

    /**
     * Returns zero, one or two items, with the brand detail always ahead of the material-details
     * entry. That entry is a copy of the EMPTY template with a localized title, centred, and
     * tagged with FRAME_PHOTO's value.
     */
    fun generateBrandViewDataList(brandDetail: DynamicContentViewData?, hasPhysicalImage: Boolean): List<DynamicContentViewData> {
        val materialDetails = if (hasPhysicalImage) {
            DynamicContentViewData.EMPTY.copy(
                title = resources.getString(R.string.frame_detail_material_details_title),
                alignment = Gravity.CENTER,
                sectionName = FrameContentSection.FRAME_PHOTO.value
            )
        } else null

        return listOfNotNull(brandDetail, materialDetails)
    }

    /**
     * AR is offered only when both the device flag and the frame's unitySupported are true.
     */
    fun toRecommendedFrameViewData(
        frame: FrameViewData,
        arIsSupported: Boolean) = RecommendedFrameViewData(
            frame,
            arSupported = arIsSupported && frame.unitySupported
        )

    /**
     * Same AR rule as toRecommendedFrameViewData, applied to the featured variant.
     */
    fun toFeatureRecommendedFrameViewData(
        frame: FrameViewData,
        arIsSupported: Boolean) = FeatureRecommendedFrameViewData(
            frame,
            arSupported = arIsSupported && frame.unitySupported
        )

    // Featured frames are inserted before the non-featured frames at positions 6, 10, 14, ...;
    // featured frames left over are appended at the end.
    fun reorderFeaturedFrames(frames: List<FrameViewData>): List<FrameViewData> {
        // Both partitions keep the input's relative order.
        val featuredFrames = frames.filter { it.featured }
        val nonFeaturedFrames = frames.filterNot { it.featured }

        // i counts featured frames already inserted and sets the next target index, so targets
        // exist only while featured frames remain. Example: featured F1, F2 and non-featured
        // N0..N11 give N0..N5, F1, N6..N9, F2, N10, N11.
        var i = 0
        return nonFeaturedFrames
            .mapIndexed { index, viewData ->
                return@mapIndexed if (index == 6 + 4 * i && i < featuredFrames.size) {
                    val featuredFrameViewData = featuredFrames[i]
                    i++
                    listOf(featuredFrameViewData, viewData)
                } else {
                    listOf(viewData)
                }
            }.flatten().let { generatedFrameList ->
                val leastFrames = featuredFrames.size - i
                if (leastFrames > 0) {
                    generatedFrameList + featuredFrames
                        .subList(i, featuredFrames.size)
                } else {
                    generatedFrameList
                }
            }
    }

    fun reorderFeaturedFrames(fitFrames: List<FrameViewData>, unfitFrames: List<FrameViewData>): List<FrameViewData> {
        val shuffledFrames = mutableListOf<FrameViewData>().apply {
            val reorderedFitFrames = reorderFeaturedFrames(fitFrames)
            addAll(reorderedFitFrames)

            // An odd number of frames after the last featured one leaves a half-width slot,
            // which is filled with the first non-featured unfit frame.
            val halfWidthElementIndex = reorderedFitFrames.lastIndex - reorderedFitFrames.indexOfLast { it.featured }
            val pattern = halfWidthElementIndex % 2
            when (pattern) {
                // Even count: the unfit frames are reordered on their own and appended.
                0 -> addAll(reorderFeaturedFrames(unfitFrames))
                1 -> {
                    // Only a non-featured unfit frame may fill the slot, so featured placement is
                    // still left to reorderFeaturedFrames.
                    val halfWidthElement = unfitFrames.firstOrNull { !it.featured }
                    if (halfWidthElement != null) {
                        add(halfWidthElement)

                        val halfWidthElementInserted = mutableListOf<FrameViewData>().apply {
                            var alreadyRemoved = false
                            unfitFrames.forEach {
                                if (!alreadyRemoved) {
                                    // Only the first occurrence is skipped, compared by reference
                                    // identity. An equal but distinct object stays in the list,
                                    // and so do later repeats of the same instance.
                                    if (it !== halfWidthElement) {
                                        add(it)
                                    } else {
                                        alreadyRemoved = true
                                    }
                                } else {
                                    add(it)
                                }
                            }
                        }

                        addAll(reorderFeaturedFrames(halfWidthElementInserted))
                    } else {
                        // Without a non-featured unfit frame, the unfit list is appended as given
                        // and featured frames in it are not reordered.
                        addAll(unfitFrames)
                    }
                }
            }
        }

        return shuffledFrames
    }

    private fun toFrameThemeViewData(frameTheme: FrameTheme) = FrameThemeViewData(
        frameTheme.id,
        frameTheme.title,
        frameTheme.description,
        frameTheme.imageUrl,
    )

    /**
     * Themes are mapped one to one and keep their order.
     */
    fun toFrameThemeViewDataList(list: List<FrameTheme>) = list
        .map { frameTheme ->
            toFrameThemeViewData(frameTheme)
        }

}
