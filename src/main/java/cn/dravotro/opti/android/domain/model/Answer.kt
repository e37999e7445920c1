/*
 * Records whether one option of a question in a group is selected.
 */
package cn.dravotro.opti.android.domain.model

data class Answer(
    val groupId: String,
    val questionId: String,
    val optionId: String,
    val selected: Boolean
)
