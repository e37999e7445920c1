/*
 * Pairs left and right ReportValueData with a shared description and highlight flag.
 */
package cn.dravotro.opti.android.domain.model

data class ReportData(
    val left: ReportValueData,
    val right: ReportValueData,
    val description: String,
    val highlighted: Boolean
)
