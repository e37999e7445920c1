/*
 * Converts account and profile data between API and domain models: update configs go out as
 * requests, and profile payloads come back as domain responses. The error mappers return
 * ExpiredToken only when isHttpUnauthorized() holds and rethrow every other throwable, so other
 * failures still reach the caller.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiPreferenceInfo
import cn.dravotro.opti.android.data.model.ApiProfileEyeExam
import cn.dravotro.opti.android.data.model.ApiProfileFaceScan
import cn.dravotro.opti.android.data.model.ApiProfileQuiz
import cn.dravotro.opti.android.data.model.ApiProfileResponse
import cn.dravotro.opti.android.data.model.ApiUpdateProfileRequest
import cn.dravotro.opti.android.domain.model.PreferenceInfo
import cn.dravotro.opti.android.domain.model.ProfileEyeExam
import cn.dravotro.opti.android.domain.model.ProfileFaceScan
import cn.dravotro.opti.android.domain.model.ProfileQuiz
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.UpdateProfileConfig
import cn.dravotro.opti.android.domain.model.UpdateProfileResponse
import cn.dravotro.opti.android.domain.model.UserProfile
import cn.dravotro.opti.android.util.fromServerFormatToDateTime

/**
 * A null name is sent as an empty string, and gender is sent as its name text.
 */
fun UpdateProfileConfig.toApiUpdateProfileRequest(): ApiUpdateProfileRequest {
    return ApiUpdateProfileRequest(
        name ?: "",
        areTermsAccepted,
        gender.name
    )
}

/**
 * An unauthorized error maps to ExpiredToken; any other throwable is rethrown from inside the
 * mapper rather than returned.
 */
fun Throwable.toUpdateProfileResponse(): UpdateProfileResponse {
    return when {
        isHttpUnauthorized() -> UpdateProfileResponse.ExpiredToken
        else -> throw this
    }
}

fun Throwable.toProfileResponse(): ProfileResponse {
    return when {
        isHttpUnauthorized() -> ProfileResponse.ExpiredToken
        else -> throw this
    }
}

/**
 * faceScan, preferenceInfo and quiz are mapped directly, but the three exam fields fall back to
 * ProfileEyeExam.DEFAULT when the API gives null. For example, a profile with no eyeExam still
 * yields a UserProfile whose eyeExam is DEFAULT.
 */
fun ApiProfileResponse.toProfileResponse(): ProfileResponse {
    return ProfileResponse.Success(
        UserProfile(
            id = id,
            phoneNumber = phoneNumber,
            name = name,
            gender = parseGender(gender),
            areTermsAccepted = areTermsAccepted,
            faceScan = faceScan.toProfileFaceScan(),
            eyeExam = eyeExam?.toProfileEyeExam() ?: ProfileEyeExam.DEFAULT,
            userInputExam = userInputExam?.toProfileEyeExam() ?: ProfileEyeExam.DEFAULT,
            thirdPartExam = thirdPartExam?.toProfileEyeExam() ?: ProfileEyeExam.DEFAULT,
            preferenceInfo = preferenceInfo.toPreferenceInfo(),
            quiz = quiz.toProfileQuiz(),
            avatarUrl = avatarUrl,
        )
    )
}

/**
 * Face scan, eye exam and quiz dates all pass through fromServerFormatToDateTime.
 */
fun ApiProfileFaceScan.toProfileFaceScan(): ProfileFaceScan {
    return ProfileFaceScan(completed, this.date.fromServerFormatToDateTime())
}

/**
 * The arguments are positional, so their order must match ProfileEyeExam's parameter order, with
 * the completion flag first and the date last.
 */
fun ApiProfileEyeExam.toProfileEyeExam(): ProfileEyeExam {
    return ProfileEyeExam(
        completed,
        hasSubjectiveMeasurement,
        hasObjectiveMeasurement,
        hasPrescription,
        date.fromServerFormatToDateTime()
    )
}

fun ApiProfileQuiz.toProfileQuiz(): ProfileQuiz {
    return ProfileQuiz(completed, this.date.fromServerFormatToDateTime())
}

/**
 * Only the completed flag is carried over.
 */
fun ApiPreferenceInfo.toPreferenceInfo(): PreferenceInfo {
    return PreferenceInfo(this.completed)
}
