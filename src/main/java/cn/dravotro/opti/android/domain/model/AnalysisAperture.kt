/*
 * Holds an aperture size with its unit and condition text; DEFAULT uses zero and empty strings.
 */
package cn.dravotro.opti.android.domain.model

data class AnalysisAperture(
    val number: Double,
    val unit: String,
    val condition: String
) {
    companion object {
        val DEFAULT = AnalysisAperture(0.0, "", "")
    }
}
