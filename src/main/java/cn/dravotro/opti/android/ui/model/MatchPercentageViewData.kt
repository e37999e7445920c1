/*
 * Pairs a percentage label string with an Int visibility value.
 */
package cn.dravotro.opti.android.ui.model

data class MatchPercentageViewData(
    val percentage: String,
    val visibility: Int,
)
