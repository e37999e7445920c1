/*
 * Groups a question header with its answer options into a single list item.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class QuizQuestionViewData(
    override val id: String,
    val header: String,
    val options: List<QuizOptionViewData>
) : BaseListItem
