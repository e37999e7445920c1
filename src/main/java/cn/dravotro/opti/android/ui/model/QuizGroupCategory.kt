/*
 * Wraps a QuizGroupViewData as a list item under an id, with one subclass per layout: vertical
 * buttons, horizontal buttons or icons. Because the class is sealed, a when over it can cover all
 * three cases.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

sealed class QuizGroupCategory(
    override val id: String,
    open val data: QuizGroupViewData
) : BaseListItem {

    data class VerticalButtonViewData(
        override val id: String,
        override val data: QuizGroupViewData
    ) : QuizGroupCategory(id, data)

    data class HorizontalButtonViewData(
        override val id: String,
        override val data: QuizGroupViewData
    ) : QuizGroupCategory(id, data)

    data class IconViewData(
        override val id: String,
        override val data: QuizGroupViewData
    ) : QuizGroupCategory(id, data)
}
