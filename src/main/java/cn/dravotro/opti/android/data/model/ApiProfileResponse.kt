/*
 * Gathers a profile's identity, gender, terms flag, face scan, quiz, preferences and up to three
 * exam records.
 */
package cn.dravotro.opti.android.data.model

/**
 * All three exam fields share one type and may each be null, as may avatarUrl.
 */
data class ApiProfileResponse(
    val id: String,
    val phoneNumber: String,
    val name: String,
    val gender: String,
    val areTermsAccepted: Boolean,
    val faceScan: ApiProfileFaceScan,
    val eyeExam: ApiProfileEyeExam?,
    val userInputExam: ApiProfileEyeExam?,
    val thirdPartExam: ApiProfileEyeExam?,
    val quiz: ApiProfileQuiz,
    val preferenceInfo: ApiPreferenceInfo,
    val avatarUrl: String?
)
