/*
 * Groups a titled, categorized list of questions, with an optional note that may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiGroup(
    val id: String,
    val category: String,
    val title: String,
    val note: String?,
    val type: String,
    val questions: List<ApiQuestion>
)
