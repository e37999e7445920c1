/*
 * Combines user, eye exam, prescription and lenses; any section may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiVisionProfileExtendedResponse(
    val user: ApiUser?,
    val eyeExam: ApiEyeExam?,
    val prescription: ApiPrescription?,
    val lenses: ApiLenses?
)
