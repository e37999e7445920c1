/*
 * Creates row holders for quiz groups shown as vertical buttons. Each holder gets the binder's
 * option-click callback, and the layout is inflated without attaching it to the parent, as the
 * recycling list attaches rows itself.
 */
package cn.dravotro.opti.android.ui.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

class VerticalButtonViewBinder(private val onOptionClicked: (View, QuizOptionViewData) -> Unit) :
    BaseViewBinder<QuizGroupCategory.VerticalButtonViewData, VerticalButtonViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VerticalButtonViewHolder {
        val view = inflater.inflate(R.layout.list_item_quiz_vertical_buttons, parent, false)
        return VerticalButtonViewHolder(view, onOptionClicked)
    }
}
