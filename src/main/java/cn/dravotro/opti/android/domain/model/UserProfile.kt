/*
 * Holds one user's profile as an immutable value; the three exam fields share the ProfileEyeExam
 * type, and only avatarUrl may be null.
 */
package cn.dravotro.opti.android.domain.model

data class UserProfile(
    val id: String,
    val phoneNumber: String,
    val name: String,
    val gender: Gender,
    val areTermsAccepted: Boolean,
    val faceScan: ProfileFaceScan,
    val eyeExam: ProfileEyeExam,
    val userInputExam: ProfileEyeExam,
    val thirdPartExam: ProfileEyeExam,
    val preferenceInfo: PreferenceInfo,
    val quiz: ProfileQuiz,
    val avatarUrl: String?
)
