/*
 * Creates the view holder for horizontal-button quiz groups and hands each holder the same
 * option-click callback.
 */
package cn.dravotro.opti.android.ui.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

class HorizontalButtonsViewBinder(
    private val onOptionClicked: (View, QuizOptionViewData) -> Unit
) : BaseViewBinder<QuizGroupCategory.HorizontalButtonViewData, HorizontalButtonsViewHolder>() {

    /**
     * attachToRoot is false because the recycler attaches the item view to parent itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HorizontalButtonsViewHolder =
        HorizontalButtonsViewHolder(
            inflater.inflate(R.layout.list_item_quiz_horizontal_buttons, parent, false),
            onOptionClicked
        )
}
