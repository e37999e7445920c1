/*
 * Groups user, eye exam, prescription and lenses into one immutable value.
 */
package cn.dravotro.opti.android.domain.model

data class ExtendedVisionProfile(
    val user: VisionProfileUser,
    val eyeExam: EyeExam,
    val prescription: Prescription,
    val lenses: Lenses
)
