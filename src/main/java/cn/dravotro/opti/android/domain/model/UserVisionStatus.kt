/*
 * Splits diagnoses into urgent and other lists; the lens recommendation may be null.
 */
package cn.dravotro.opti.android.domain.model

data class UserVisionStatus(
    val urgentDiagnoses: List<Diagnose>,
    val otherDiagnoses: List<Diagnose>,
    val optometrist: Optometrist,
    val recommendedLens: RecommendedLens?
)
