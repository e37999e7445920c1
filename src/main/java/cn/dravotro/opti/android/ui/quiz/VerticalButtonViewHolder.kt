package cn.dravotro.opti.android.ui.quiz

import android.view.View

import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

import kotlinx.android.synthetic.main.list_item_quiz_vertical_buttons.view.*

class VerticalButtonViewHolder(itemView: View, private val onOptionClicked: (View, QuizOptionViewData) -> Unit) : BaseViewHolder<QuizGroupCategory.VerticalButtonViewData>(itemView) {
    // The click callback is connected once per holder, not on each bind, so a recycled holder does
    // not register it again for a new item.
    init {
        itemView.quiz_vertical_buttons_questions.bindView(onOptionClicked)
    }

    override fun bind(item: QuizGroupCategory.VerticalButtonViewData) {
        super.bind(item)
        itemView.quiz_vertical_buttons_title.text = item.data.title
        // The note is hidden on every bind, but its text is still filled in, and `INVISIBLE` keeps
        // its space in the row.
        itemView.quiz_vertical_buttons_note.visibility = View.INVISIBLE
        itemView.quiz_vertical_buttons_note.text = item.data.note
        // The question list is rebuilt from the whole item, so a recycled row shows no options
        // left over from its previous group.
        itemView.quiz_vertical_buttons_questions.render(item)
    }
}
