/*
 * Creates holders for option rows shown as vertical buttons. Each holder gets the option layout,
 * inflated without attaching it to the parent, and the same onItemClicked callback, which it
 * passes on to BaseViewHolder. Each options adapter registers its own binder, and all of them
 * share the caller's callback.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

class QuizGroupVerticalButtonOptionViewBinder(
    private val onItemClicked: (View, QuizOptionViewData) -> Unit
) : BaseViewBinder<QuizOptionViewData, QuizGroupVerticalButtonOptionViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): QuizGroupVerticalButtonOptionViewHolder {
        return QuizGroupVerticalButtonOptionViewHolder(
            inflater.inflate(
                R.layout.list_item_vertical_button_option,
                parent,
                false
            ),
            onItemClicked
        )
    }
}
