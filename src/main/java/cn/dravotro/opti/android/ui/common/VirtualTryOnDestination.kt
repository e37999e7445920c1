/*
 * Builds an explicit Intent for VirtualTryOnActivity that carries the full list of frames together
 * with the selected frame.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity

internal class VirtualTryOnDestination(private val frameViewDatas: List<FrameViewData>,
                                       private val frameViewData: FrameViewData): (Context)->Intent {
    override fun invoke(context: Context): Intent {
        // The list travels as a parcelable ArrayList copy and the selected frame as a separate
        // extra; updated frames come back under a different key in VirtualTryOnBackDestination.
        return Intent(context, VirtualTryOnActivity::class.java)
                .putParcelableArrayListExtra("cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity.EXTRAS.frame_view_datas",
                        ArrayList(frameViewDatas))
                .putExtra("cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity.EXTRAS.frame_view_data",
                        frameViewData)
    }
}
