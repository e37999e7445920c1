/*
 * Numeric report entry holding a nullable Double; only the highlight flag is non-null.
 */
package cn.dravotro.opti.android.data.model

data class ApiReportValueData(
    val value: Double?,
    val unit: String?,
    val highlighted: Boolean,
    val description: String?
)
