/*
 * Numeric value may be null; unit, highlight flag and description are always present.
 */
package cn.dravotro.opti.android.domain.model

data class ReportValueData(
    val value: Double?,
    val unit: String,
    val highlighted: Boolean,
    val description: String
)
