/*
 * Shows an icon quiz group in a list row. The image loader and click callback are wired once, when
 * the holder is created, and each bind then fills in the title, the hidden note and the icons for
 * the item.
 */
package cn.dravotro.opti.android.ui.quiz

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.quiz.groupviews.QuizGroupIconsView
import cn.dravotro.opti.android.util.ImageLoader

class IconsViewHolder(
    itemView: View,
    private val onOptionClicked: (View, QuizOptionViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewHolder<QuizGroupCategory.IconViewData>(itemView) {

    /**
     * The loader and callback are given to the group view once per holder, not on every bind.
     */
    init {
        itemView.findViewById<QuizGroupIconsView>(R.id.quiz_icons_questions)
            .bindView(imageLoader, onOptionClicked)
    }

    override fun bind(item: QuizGroupCategory.IconViewData) {
        super.bind(item)
        itemView.findViewById<TextView>(R.id.quiz_icons_title)
            .text = item.data.title

        // invisible to preserve the space
        itemView.findViewById<TextView>(R.id.quiz_icons_note).visibility = View.INVISIBLE

        // The note text is still set while the view is hidden, so the view is measured with this
        // item's note.
        itemView.findViewById<TextView>(R.id.quiz_icons_note).text = item.data.note

        // The whole item is passed to the group view, which draws its icon options.
        itemView.findViewById<QuizGroupIconsView>(R.id.quiz_icons_questions)
            .render(item)
    }
}
