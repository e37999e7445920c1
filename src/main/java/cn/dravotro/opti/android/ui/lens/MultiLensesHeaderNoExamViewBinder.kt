/*
 * Creates a header row with no per-item binding: the holder is the generic BaseViewHolderImpl, and
 * the only behavior is a button whose clicks go to the callback and then to the Sensors Data click
 * tracker.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolderImpl
import cn.dravotro.opti.android.ui.model.LensSelectionHeaderNoExamViewData

class MultiLensesHeaderNoExamViewBinder(private val onContactButtonClicked: (View) -> Unit) :
    BaseViewBinder<
        LensSelectionHeaderNoExamViewData,
        BaseViewHolderImpl<LensSelectionHeaderNoExamViewData>>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderImpl<LensSelectionHeaderNoExamViewData> {
        val view = inflater.inflate(
            R.layout.list_item_lens_selection_header_no_exam,
            parent,
            false
        )
        // This header layout must contain a view with the lens_footer_button id; the listener is
        // attached once, when the row is created.
        view.findViewById<TextView>(R.id.lens_footer_button).setOnClickListener {
            onContactButtonClicked(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return BaseViewHolderImpl(view)
    }
}
