/*
 * Creates holders for quiz options shown as horizontal buttons, giving each the
 * list_item_horizontal_button_option layout and this binder's click callback.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

class QuizGroupHorizontalButtonOptionViewBinder(
    private val onItemClicked: (View, QuizOptionViewData) -> Unit
) : BaseViewBinder<QuizOptionViewData, QuizGroupHorizontalButtonOptionViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): QuizGroupHorizontalButtonOptionViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // its layout params.
        val view = inflater.inflate(R.layout.list_item_horizontal_button_option, parent, false)
        return QuizGroupHorizontalButtonOptionViewHolder(view, onItemClicked)
    }
}
