/*
 * Text form of a report entry; only the highlight flag is non-null.
 */
package cn.dravotro.opti.android.data.model

data class ApiReportTextData(
    val value: String?,
    val unit: String?,
    val highlighted: Boolean,
    val description: String?
)
