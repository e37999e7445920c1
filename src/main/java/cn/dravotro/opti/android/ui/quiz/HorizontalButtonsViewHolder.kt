/*
 * Shows a horizontal-button quiz group in a list row. The click callback is wired once, when the
 * holder is created, and each bind then fills in the title, the hidden note and the buttons for
 * the item.
 */
package cn.dravotro.opti.android.ui.quiz

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.quiz.groupviews.QuizGroupHorizontalButtonsView

class HorizontalButtonsViewHolder(
    itemView: View,
    private val onOptionClicked: (View, QuizOptionViewData) -> Unit
) : BaseViewHolder<QuizGroupCategory.HorizontalButtonViewData>(itemView) {

    /**
     * The callback is registered once per holder rather than on every bind, so rebinding to a new
     * item does not register it again.
     */
    init {
        itemView.findViewById<QuizGroupHorizontalButtonsView>(R.id.quiz_horizontal_buttons_questions)
            .bindView(onOptionClicked)
    }

    override fun bind(item: QuizGroupCategory.HorizontalButtonViewData) {
        super.bind(item)
        itemView.findViewById<TextView>(R.id.quiz_horizontal_buttons_title)
            .text = item.data.title

        // invisible to preserve the space
        itemView.findViewById<TextView>(R.id.quiz_horizontal_buttons_note).visibility =
            View.INVISIBLE

        // The note text is still set while the view is hidden, so the view is measured with this
        // item's note.
        itemView.findViewById<TextView>(R.id.quiz_horizontal_buttons_note).text =
            item.data.note

        // The whole item is passed to the group view, which draws the option buttons.
        itemView.findViewById<QuizGroupHorizontalButtonsView>(R.id.quiz_horizontal_buttons_questions)
            .render(item)
    }
}
