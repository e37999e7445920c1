/*
 * Pairs non-null left and right values with one shared description and highlight flag.
 */
package cn.dravotro.opti.android.data.model

data class ApiReportData(
    val left: ApiReportValueData,
    val right: ApiReportValueData,
    val description: String,
    val highlighted: Boolean
)
