/*
 * Builds a result Intent with no target component that returns the updated frames under the
 * virtual try-on extra key.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.model.FrameViewData

internal class VirtualTryOnBackDestination(
        private val frames: List<FrameViewData>): (Context)->Intent{
    override fun invoke(context: Context): Intent {
        // The frames are copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type.
        return Intent().putParcelableArrayListExtra(
                "cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity.EXTRAS.updated_frame_view_datas", ArrayList(frames))
    }
}
