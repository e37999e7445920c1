/*
 * Describes one selectable quiz answer as a list item, linked to its group and question, with
 * selection and exclusivity flags.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class QuizOptionViewData(
    override val id: String,
    val groupId: String,
    val questionId: String,
    val text: String,
    val iconUrl: String,
    val selected: Boolean,
    val exclusive: Boolean,
    val invalidateGroups: List<String>
) : BaseListItem
