/*
 * Creates the footer row of the lens list and wires its contact button once, at creation, so the
 * listener stays through rebinding; the holder only fills text.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.LensSelectionFooterViewData
import cn.dravotro.opti.android.util.SpannableBuilder

class MultiLensesFooterViewBinder(
    private val onContactButtonClicked: (View) -> Unit,
    private val spannableBuilder: SpannableBuilder
) : BaseViewBinder<LensSelectionFooterViewData, MultiLensesFooterViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MultiLensesFooterViewHolder {
        val view = inflater.inflate(R.layout.list_item_lens_selection_footer, parent, false)
        // Attached once per inflated view, not per bind; each click calls the callback with the
        // clicked view and then reports it to the Sensors Data click tracker.
        view.findViewById<TextView>(R.id.lens_footer_button).setOnClickListener {
            onContactButtonClicked(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return MultiLensesFooterViewHolder(view, spannableBuilder)
    }
}
