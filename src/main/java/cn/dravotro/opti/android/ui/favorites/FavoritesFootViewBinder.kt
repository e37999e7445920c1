/*
 * Creates the footer row for a StringViewData list: each new holder inflates the foot layout and
 * wires its button to the supplied callback, followed by an analytics click report.
 */
package cn.dravotro.opti.android.ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolderImpl
import cn.dravotro.opti.android.ui.model.StringViewData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FavoritesFootViewBinder(private val onButtonClicked: (View) -> Unit) :
    BaseViewBinder<StringViewData, BaseViewHolderImpl<StringViewData>>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolderImpl<StringViewData>(
            inflater.inflate(R.layout.list_item_favorites_foot, parent, false).apply {
                val button = findViewById<Button>(R.id.favorite_foot_vto_button)
                button.setOnClickListener {
                    // The callback gets the clicked button itself and runs before the analytics
                    // report.
                    onButtonClicked(it)

                    // Report the click to analytics
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

            })
}
