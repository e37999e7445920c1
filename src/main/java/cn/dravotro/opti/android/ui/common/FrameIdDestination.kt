/*
 * Opens FrameDetailsActivity from only a frame id string.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity

internal class FrameIdDestination(private val frame: String) : (Context) -> Intent {
    /**
     * The id goes under FRAME_ID_EXTRAS_KEY, a different key from the FRAME_EXTRAS_KEY used for
     * whole frame objects.
     */
    override fun invoke(it: Context) = Intent(it, FrameDetailsActivity::class.java).putExtra("FRAME_ID_EXTRAS_KEY", frame)

}
