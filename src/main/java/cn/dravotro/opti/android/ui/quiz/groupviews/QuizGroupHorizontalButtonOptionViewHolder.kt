/*
 * Shows one quiz option as a horizontal button whose selected state is driven by the data on bind
 * and flipped on click.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.view.View
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Holds this quiz option and populates with its data.
 */
class QuizGroupHorizontalButtonOptionViewHolder(
    itemView: View,
    onItemClicked: (View, QuizOptionViewData) -> Unit
) : BaseViewHolder<QuizOptionViewData>(itemView, onItemClicked) {

    override fun bind(item: QuizOptionViewData) {
        super.bind(item)
        // The state is reset from item.selected on every bind, so a toggle made in onClick lasts
        // only until the holder is rebound.
        itemView.isSelected = item.selected
        itemView.findViewById<TextView>(R.id.list_item_horizontal_button_option_text).text = item.text
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Toggle the selection.
        view.isSelected = !view.isSelected
        // The analytics helper gets the view after the toggle, so it sees the new selected state.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
