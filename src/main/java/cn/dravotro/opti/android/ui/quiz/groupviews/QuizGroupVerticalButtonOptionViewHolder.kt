/*
 * Displays one quiz option as a button-like row whose selected state follows the option data. bind
 * copies item.selected to the row's isSelected and writes the option text. onClick, after the base
 * handling, flips isSelected on the clicked view and passes the view to the Sensors Data click
 * tracker; this class leaves item.selected itself untouched.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.view.View
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class QuizGroupVerticalButtonOptionViewHolder(
    itemView: View,
    onItemClicked: (View, QuizOptionViewData) -> Unit
) : BaseViewHolder<QuizOptionViewData>(itemView, onItemClicked) {

    override fun bind(item: QuizOptionViewData) {
        super.bind(item)
        itemView.apply {
            isSelected = item.selected
        }.findViewById<TextView>(R.id.list_item_vertical_button_option_text)
            .apply { text = item.text }
    }

    // as the user clicks the view, the view item should toggle the selection
    // of the item
    override fun onClick(view: View) {
        super.onClick(view)
        view.isSelected = !view.isSelected
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
