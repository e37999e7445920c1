/*
 * Wraps the quiz as a list of ApiGroup entries held in one field.
 */
package cn.dravotro.opti.android.data.model

data class ApiQuizResponse(
    val quiz: List<ApiGroup>
)
