/*
 * Shows one frame card with the frame option, a favorite toggle and a horizontal list of materials
 * in a nested adapter. init runs once per holder and sets the width and the nested list. bind runs
 * each time the holder gets a new item, so it re-installs the click listeners and replaces the
 * nested items.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.main.recommendations.FrameOptionView
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.util.ImageLoader

class VirtualTryOnFrameCardViewHolder constructor(
    itemView: View,
    imageLoader: ImageLoader,
    private val onFrameClicked: (View, FrameViewData) -> Unit,
    private val onFavoriteClicked: (View, FrameViewData) -> Unit,
    onMaterialClicked: (View, MaterialViewData) -> Unit,
    isSingle: Boolean
) : BaseViewHolder<FrameViewData>(itemView) {

    /**
     * Each holder has its own nested adapter, which every bind reuses.
     */
    private var materialAdapter = RecyclerViewAdapter()

    init {
        val margin = itemView.resources.getDimensionPixelOffset(R.dimen.grid16)
        // A single card fills the width, inset by side margins
        if (isSingle) {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                marginStart = margin
                marginEnd = margin
            }
        }
        materialAdapter.register(MaterialViewData::class.java, MaterialViewBinder(onMaterialClicked, imageLoader))
        itemView.findViewById<RecyclerView>(R.id.virtual_try_on_frame_card_materials).apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        itemView.findViewById<RecyclerView>(R.id.virtual_try_on_frame_card_materials).adapter = materialAdapter
    }

    override fun bind(item: FrameViewData) {
        super.bind(item)

        // Listeners are set again on every bind so that each lambda captures the current item and
        // not a recycled one.
        itemView.findViewById<CardView>(R.id.virtual_try_on_frame_card_card).setOnClickListener {
            onFrameClicked(it, item)
        }

        itemView.findViewById<FrameOptionView>(R.id.virtual_try_on_frame_card_frame_option).render(item)
        // The selected state follows the favorite flag of the material that getMaterial returns
        // for this item.
        itemView.findViewById<ImageView>(R.id.virtual_try_on_frame_card_favorite_view).isSelected = item.getMaterial().favorite

        itemView.findViewById<ImageView>(R.id.virtual_try_on_frame_card_favorite_view).setOnClickListener {
            // The view passed here is the whole itemView, while the card click passes the clicked
            // card.
            onFavoriteClicked(itemView, item)
        }

        // Replaces the nested material list on each bind, so no materials from the previous item
        // remain.
        materialAdapter.setAdapterItems(item.materials)
    }
}
