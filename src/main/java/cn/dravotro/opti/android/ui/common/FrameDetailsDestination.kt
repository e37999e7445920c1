/*
 * Opens FrameDetailsActivity with a full recommended-frame object.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData

internal class FrameDetailsDestination(private val frame: RecommendedFrameViewData) : (Context) -> Intent {
    /**
     * The frame goes under FRAME_EXTRAS_KEY, so its type must fit one of putExtra's Parcelable or
     * Serializable overloads.
     */
    override fun invoke(it: Context) = Intent(it, FrameDetailsActivity::class.java).putExtra("FRAME_EXTRAS_KEY", frame)

}
