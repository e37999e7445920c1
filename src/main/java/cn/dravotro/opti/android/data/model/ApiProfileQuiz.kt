/*
 * Records whether the quiz is completed, together with its date as text.
 */
package cn.dravotro.opti.android.data.model

data class ApiProfileQuiz(
    val completed: Boolean,
    val date: String
)
