/*
 * Converts network API models for recommendations, similar frames, frame details, brands and
 * themes into domain models and result types. Successful responses become each type's Success
 * variant. Missing optional fields become empty strings, empty lists, DEFAULT or UNKNOWN. The
 * Throwable extensions turn an HTTP unauthorized error into ExpiredToken, and for frame details a
 * not-found error into FrameNotFound. Any other error is rethrown. Enum strings are uppercased and
 * matched by constant name, so lowercase server values still match, and unrecognized names fall
 * back instead of throwing.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiAfterService
import cn.dravotro.opti.android.data.model.ApiDynamicContent
import cn.dravotro.opti.android.data.model.ApiFrameBrandsResponse
import cn.dravotro.opti.android.data.model.ApiFrameDetailsResponse
import cn.dravotro.opti.android.data.model.ApiRecommendation
import cn.dravotro.opti.android.data.model.ApiRecommendationsResponse
import cn.dravotro.opti.android.data.model.ApiSimilarFramesResponse
import cn.dravotro.opti.android.data.model.ApiThemesResponse
import cn.dravotro.opti.android.domain.model.AfterService
import cn.dravotro.opti.android.domain.model.AfterServiceType
import cn.dravotro.opti.android.domain.model.Frame
import cn.dravotro.opti.android.domain.model.FrameBrand
import cn.dravotro.opti.android.domain.model.FrameBrandsResponse
import cn.dravotro.opti.android.domain.model.FrameDetails
import cn.dravotro.opti.android.domain.model.FrameDetailsResponse
import cn.dravotro.opti.android.domain.model.FrameFit
import cn.dravotro.opti.android.domain.model.FrameTheme
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.domain.model.MediaUsage
import cn.dravotro.opti.android.domain.model.RankMechanism
import cn.dravotro.opti.android.domain.model.Recommendation
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.model.ThemeResponse
import cn.dravotro.opti.android.domain.model.ThemesResponse

fun ApiRecommendationsResponse.toRecommendationsResponse(): RecommendationsResponse {
    val headerUrl = headerUrl ?: ""
    val items = recommendations.map { it.toRecommendation() }
    val featuredItems = featured?.map { it.toRecommendation() } ?: listOf()
    // valueOf throws IllegalArgumentException for any name that is not a constant, and that is
    // caught here, so both a null and an unrecognized value end up as RankMechanism.DEFAULT.
    val rankMechanismValue = rankMechanism?.let {
        try {
            RankMechanism.valueOf(it.uppercase())
        } catch (e: IllegalArgumentException) {
            RankMechanism.DEFAULT
        }
    } ?: RankMechanism.DEFAULT

    return RecommendationsResponse.Success(headerUrl, items, featuredItems, rankMechanismValue)
}

/**
 * Similar frames carry no header, featured list or rank mechanism, so fixed empty and default
 * values fill the same Success shape.
 */
fun ApiSimilarFramesResponse.toRecommendationsResponse(): RecommendationsResponse {
    val headerUrl = ""
    val items = similarFrames.map { it.toRecommendation() }
    val featuredItems = listOf<Recommendation>()
    val rankMechanismValue = RankMechanism.DEFAULT
    return RecommendationsResponse.Success(headerUrl, items, featuredItems, rankMechanismValue)
}

/**
 * Only unauthorized is mapped; every other throwable, including other HTTP errors, propagates to
 * the caller.
 */
fun Throwable.toRecommendationsResponse(): RecommendationsResponse {
    return when {
        isHttpUnauthorized() -> RecommendationsResponse.ExpiredToken
        else -> throw this
    }
}

fun ApiRecommendation.toRecommendation(): Recommendation {
    val frame = toFrame()
    // A null result gives 0.0, rank 0 and FrameFit.UNKNOWN, so an unscored frame still maps
    // instead of failing.
    val matchPercentage = result?.matchPercentage ?: 0.0
    val rank = result?.rank ?: 0
    val frameFit = result?.fit?.let {
        try {
            FrameFit.valueOf(it.uppercase())
        } catch (e: IllegalArgumentException) {
            FrameFit.UNKNOWN
        }
    } ?: FrameFit.UNKNOWN

    return Recommendation(
        frame = frame,
        matchPercentage = matchPercentage,
        rank = rank,
        fit = frameFit
    )
}

fun ApiRecommendation.toFrame(): Frame {
    // Frame.DEFAULT stands in when the nested frame is null.
    return frame?.toFrame() ?: Frame.DEFAULT
}

fun ApiFrameDetailsResponse.toFrameDetailsResponse(): FrameDetailsResponse {
    return FrameDetailsResponse.Success(
        frameDetails = toFrameDetails()
    )
}

fun ApiFrameDetailsResponse.toFrameDetails(): FrameDetails {
    return FrameDetails(
        frame = frame.toFrame(),
        afterServices = afterServices?.map { it.toAfterService() } ?: emptyList()
    )
}

fun ApiAfterService.toAfterService(): AfterService {
    return AfterService(
        type = type?.let {
            try {
                AfterServiceType.valueOf(it.uppercase())
            } catch (e: IllegalArgumentException) {
                AfterServiceType.UNKNOWN
            }
        } ?: AfterServiceType.UNKNOWN,
        iconUrl = iconUrl,
        description = description
    )
}

fun Throwable.toFrameDetailsResponse(): FrameDetailsResponse {
    // Unauthorized is checked before not found; anything matching neither is rethrown.
    return when {
        isHttpUnauthorized() -> FrameDetailsResponse.ExpiredToken
        isHttpNotFound() -> FrameDetailsResponse.FrameNotFound
        else -> throw this
    }
}

fun ApiFrameBrandsResponse.toFrameBrandsResponse(): FrameBrandsResponse {
    return FrameBrandsResponse.Success(
        items.mapNotNull { it.toFrameBrand() }
    )
}

// Only image logos produce a brand
fun ApiDynamicContent.toFrameBrand(): FrameBrand? {
    // The plain let also runs when logo is null. A null logo, a non-image type, or a null url all
    // reach the elvis and return null.
    val logoUrl = logo?.toMedia().let {
        when (it?.type) {
            MediaType.IMAGE -> it
            else -> null
        }
    }?.url ?: return null

    return FrameBrand(
        imageUrl = logoUrl
    )
}

fun Throwable.toFrameBrandsResponse(): FrameBrandsResponse {
    return when {
        isHttpUnauthorized() -> FrameBrandsResponse.ExpiredToken
        else -> throw this
    }
}

fun ApiThemesResponse.toThemesResponse(): ThemesResponse {
    return ThemesResponse.Success(
        items.map { it.toFrameTheme() }
    )
}

fun ApiDynamicContent.toFrameTheme(): FrameTheme {
    return FrameTheme(
        id = id,
        title = title ?: "",
        description = description ?: "",
        imageUrl = media.map { it.toMedia() }.find {
            it?.type == MediaType.IMAGE && it.usages.contains(MediaUsage.LIST_THUMBNAIL)
        }?.url ?: "",
        coverUrl = media.map { it.toMedia() }.find {
            it?.type == MediaType.IMAGE && it.usages.contains(MediaUsage.PRODUCT_COVER)
        }?.url ?: ""
    )
}

fun ApiDynamicContent.toThemeResponse(): ThemeResponse {
    // Wraps a single theme built by the same mapping the themes list uses.
    return ThemeResponse.Success(
        theme = toFrameTheme()
    )
}

fun Throwable.toThemesResponse(): ThemesResponse {
    // Only unauthorized maps to ExpiredToken; other errors are rethrown.
    return when {
        isHttpUnauthorized() -> ThemesResponse.ExpiredToken
        else -> throw this
    }
}

fun Throwable.toThemeResponse(): ThemeResponse {
    // Single-theme counterpart of toThemesResponse, with the same unauthorized-or-rethrow rule.
    return when {
        isHttpUnauthorized() -> ThemeResponse.ExpiredToken
        else -> throw this
    }
}
