/*
 * Pairs a frame with its match percentage, fit and a rank that can be reassigned.
 */
package cn.dravotro.opti.android.domain.model

data class Recommendation(
    val frame: Frame,
    val matchPercentage: Double,
    var rank: Int,
    val fit: FrameFit
)
