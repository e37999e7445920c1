/*
 * Click listener that runs its action first and then reports the click to the Sensors Data
 * tracking helper.
 */
package cn.dravotro.opti.android.ui.main.home

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class FilterClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
