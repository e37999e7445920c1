/*
 * Holds urgent and other diagnosis lists plus one optometrist, and recommendedLens may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiUserVisionStatusResponse(
    val urgentDiagnoses: List<ApiDiagnose>,
    val otherDiagnoses: List<ApiDiagnose>,
    val optometrist: ApiOptometrist,
    val recommendedLens: ApiRecommendedLens?
)
