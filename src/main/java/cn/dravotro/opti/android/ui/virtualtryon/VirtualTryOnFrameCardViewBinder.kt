/*
 * Builds frame card rows for FrameViewData items: it inflates the card layout and hands the image
 * loader, the three click callbacks and isSingle to VirtualTryOnFrameCardViewHolder.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.util.ImageLoader

class VirtualTryOnFrameCardViewBinder constructor(
    private val imageLoader: ImageLoader,
    private val onFavoriteClicked: (View, FrameViewData) -> Unit,
    private val onMaterialClicked: (View, MaterialViewData) -> Unit,
    private val onFrameClicked: (View, FrameViewData) -> Unit,
    private val isSingle: Boolean = true
) : BaseViewBinder<FrameViewData, VirtualTryOnFrameCardViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VirtualTryOnFrameCardViewHolder {
        val v = inflater.inflate(R.layout.list_item_virtual_try_on_frame_card, parent, false)
        // The holder takes onFrameClicked before onFavoriteClicked, the reverse of this
        // constructor, so the positional order here matters.
        return VirtualTryOnFrameCardViewHolder(
            v,
            imageLoader,
            onFrameClicked,
            onFavoriteClicked,
            onMaterialClicked,
            isSingle
        )
    }
}
