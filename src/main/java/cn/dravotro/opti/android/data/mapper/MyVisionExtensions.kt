/*
 * Converts vision-related API responses for eye info, vision status and face info into domain
 * Success results. Failures become ExpiredToken or, for eye and face info, ContentUnavailable.
 * Nested API objects go through small per-type mappers that replace null text with empty strings.
 * Each Throwable mapper checks its conditions in order and rethrows anything it does not match, so
 * callers still see unexpected errors.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiDiagnose
import cn.dravotro.opti.android.data.model.ApiEyeInfo
import cn.dravotro.opti.android.data.model.ApiOptometrist
import cn.dravotro.opti.android.data.model.ApiRecommendedLens
import cn.dravotro.opti.android.data.model.ApiUserEyeInfoResponse
import cn.dravotro.opti.android.data.model.ApiUserFaceInfoResponse
import cn.dravotro.opti.android.data.model.ApiUserVisionStatusResponse
import cn.dravotro.opti.android.domain.model.Diagnose
import cn.dravotro.opti.android.domain.model.EyeInfo
import cn.dravotro.opti.android.domain.model.Gender
import cn.dravotro.opti.android.domain.model.Optometrist
import cn.dravotro.opti.android.domain.model.RecommendedLens
import cn.dravotro.opti.android.domain.model.UserEyeInfo
import cn.dravotro.opti.android.domain.model.UserEyeInfoResponse
import cn.dravotro.opti.android.domain.model.UserFaceInfo
import cn.dravotro.opti.android.domain.model.UserFaceInfoResponse
import cn.dravotro.opti.android.domain.model.UserFaceType
import cn.dravotro.opti.android.domain.model.UserVisionStatus
import cn.dravotro.opti.android.domain.model.UserVisionStatusResponse

internal fun ApiUserEyeInfoResponse.toUserEyeInfoResponse(): UserEyeInfoResponse {
    return UserEyeInfoResponse.Success(
        userEyeInfo = UserEyeInfo(
            left = left.toEyeInfo(),
            right = right.toEyeInfo()
        )
    )
}

internal fun ApiEyeInfo.toEyeInfo(): EyeInfo {
    // Null condition texts become empty strings, so the domain EyeInfo never holds null for them;
    // the two image values are copied as they are.
    return EyeInfo(
        acuityImage = acuityImage,
        correctedAcuityImage = correctedAcuityImage,
        myopia = myopia ?: "",
        hyperopia = hyperopia ?: "",
        presbyopia = presbyopia ?: "",
        astigmatism = astigmatism ?: ""
    )
}

internal fun Throwable.toUserEyeInfoResponse(): UserEyeInfoResponse {
    // Branches are checked top to bottom. The not-found and no-such-element cases both map to
    // ContentUnavailable, and any other throwable is rethrown.
    return when {
        isHttpUnauthorized() -> {
            UserEyeInfoResponse.ExpiredToken
        }
        isHttpNotFound() -> {
            UserEyeInfoResponse.ContentUnavailable
        }
        isNoSuchElement() -> {
            UserEyeInfoResponse.ContentUnavailable
        }
        else -> throw this
    }
}


internal fun ApiUserVisionStatusResponse.toUserVisionStatusResponse(): UserVisionStatusResponse {
    // Both diagnosis lists are mapped element by element in order, and a missing recommendedLens
    // stays null instead of getting a default.
    return UserVisionStatusResponse.Success(
        userVisionStatus = UserVisionStatus(
            urgentDiagnoses = urgentDiagnoses.map(ApiDiagnose::toDiagnose),
            otherDiagnoses = otherDiagnoses.map(ApiDiagnose::toDiagnose),
            optometrist = optometrist.toOptometrist(),
            recommendedLens = recommendedLens?.toRecommendedLens()
        )
    )
}

/**
 * id, description and icon fall back to an empty string when null, while name is copied as is.
 */
internal fun ApiDiagnose.toDiagnose(): Diagnose =
    Diagnose(
        id = id ?: "",
        name = name,
        description = description ?: "",
        icon = icon ?: "",
    )

/**
 * Uses the same null-to-empty-string rule as toDiagnose, with name copied unchanged.
 */
internal fun ApiOptometrist.toOptometrist(): Optometrist =
    Optometrist(
        id = id ?: "",
        name = name,
        title = title ?: "",
        icon = icon ?: "",
    )

internal fun ApiRecommendedLens.toRecommendedLens(): RecommendedLens =
    RecommendedLens(
        icon = icon ?: "",
        features = features
    )

internal fun Throwable.toUserVisionStatusResponse(): UserVisionStatusResponse {
    // Only the unauthorized case is mapped. There is no ContentUnavailable branch as in the eye
    // and face mappers, so a not-found error is rethrown.
    return when {
        isHttpUnauthorized() -> {
            UserVisionStatusResponse.ExpiredToken
        }
        else -> throw this
    }
}

internal fun ApiUserFaceInfoResponse.toUserFaceInfoResponse(): UserFaceInfoResponse {
    return UserFaceInfoResponse.Success(
        userFaceInfo = UserFaceInfo(
            faceType = UserFaceType.valueOf(faceType),
            faceTypeImage = faceTypeImage,
            gender = Gender.valueOf(gender),
            eliminatedPercentage = eliminatedPercentage,
            similarFace = similarFace
        )
    )
}

internal fun Throwable.toUserFaceInfoResponse(): UserFaceInfoResponse {
    return when {
        isHttpUnauthorized() -> {
            UserFaceInfoResponse.ExpiredToken
        }
        isHttpNotFound() -> {
            UserFaceInfoResponse.ContentUnavailable
        }
        isNoSuchElement() -> {
            UserFaceInfoResponse.ContentUnavailable
        }
        else -> throw this
    }
}
