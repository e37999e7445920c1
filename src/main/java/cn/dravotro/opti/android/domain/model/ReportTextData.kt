/*
 * Like ReportValueData but holds the value as non-null text.
 */
package cn.dravotro.opti.android.domain.model

data class ReportTextData(
    val value: String,
    val unit: String,
    val highlighted: Boolean,
    val description: String
)
