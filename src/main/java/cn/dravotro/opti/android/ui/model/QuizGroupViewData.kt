/*
 * Holds one quiz group's text, its layout type and its questions.
 */
package cn.dravotro.opti.android.ui.model

data class QuizGroupViewData(
    val id: String,
    val category: String,
    val title: String,
    val note: String,
    val type: QuizGroupType,
    val questions: List<QuizQuestionViewData>
)
