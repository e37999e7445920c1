/*
 * Records whether one option of a question in a group is selected.
 */
package cn.dravotro.opti.android.data.model

data class ApiAnswer(
    val groupId: String,
    val questionId: String,
    val optionId: String,
    val selected: Boolean,
)
