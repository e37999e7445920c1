/*
 * Describes one question by id, with an optional header and a list of options.
 */
package cn.dravotro.opti.android.data.model

data class ApiQuestion(
    val id: String,
    val header: String?,
    val options: List<ApiOption>
)
