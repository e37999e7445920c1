/*
 * Bundles the selected frames, selected lens and order price view data into one value, so checkout
 * can render from a single state.
 */
package cn.dravotro.opti.android.ui.checkout

import cn.dravotro.opti.android.ui.model.OrderPriceViewData
import cn.dravotro.opti.android.ui.model.OrderSelectedFramesViewData
import cn.dravotro.opti.android.ui.model.OrderSelectedLensViewData

data class ViewState(
    val orderSelectedFramesViewData: OrderSelectedFramesViewData,
    val orderSelectedLensViewData: OrderSelectedLensViewData,
    val orderPriceViewData: OrderPriceViewData
)
