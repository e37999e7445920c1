/*
 * Binds one recommended frame into a list cell: brand, highlight, fit badge, optional AR icon,
 * price, main image, a horizontal row of colour swatches and the favourite state. The click
 * listeners are attached once in init and find the current frame through itemView.tag, which bind
 * sets, so bind must run before any click is handled. A single nested adapter per holder is
 * reused, and each bind replaces its items.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.PriceView
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class RecommendationViewHolder(
    itemView: View,
    onItemClicked: (FrameViewData) -> Unit,
    private val onFavoriteClicked: (FrameViewData) -> Unit,
    private val onArClicked: (FrameViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewHolder<RecommendedFrameViewData>(itemView) {
    /**
     * Created once per holder with one ColorViewBinder registered for MaterialViewData, so every
     * material in a frame renders as a swatch; reused across recycled binds.
     */
    private var adapterAvailableColors = RecyclerViewAdapter()

    init {
        adapterAvailableColors.register(MaterialViewData::class.java,
                ColorViewBinder(imageLoader))

        // Horizontal, non-reversed layout so the swatches scroll sideways inside the vertical list
        // cell.
        itemView.findViewById<RecyclerView>(R.id.frame_list_cell_colors_container).apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterAvailableColors
        }

        // The listeners capture no item; they cast the tag at click time, so they follow whichever
        // frame was bound last.
        itemView.setOnClickListener {
            onItemClicked(itemView.tag as FrameViewData)
        }

        itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setOnClickListener {
            onArClicked(itemView.tag as FrameViewData)
        }

        itemView.findViewById<ImageView>(R.id.favorite_view).setOnClickListener {
            onFavoriteClicked(itemView.tag as FrameViewData)
        }
    }

    override fun bind(item: RecommendedFrameViewData) {
        super.bind(item)
        // The tag is the only link between the listeners from init and the data now shown; it must
        // be set on every bind.
        itemView.tag = item.frame
        itemView.findViewById<TextView>(R.id.recommendation_text_brand).text = item.frame.brand
        itemView.findViewById<TextView>(R.id.recommendation_text_highlight).text = item.frame.highlight
        itemView.findViewById<TextView>(R.id.recommendation_frame_x_fit).setItIsVisible(item.frame.fit)
        // Both branches set visibility because a recycled holder otherwise keeps the AR icon state
        // of the previous item.
        if (item.arSupported) {
            itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setItIsVisible(true)
            itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setImageResource(item.frame.frameModelType.arImageRes)
        } else {
            itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setItIsVisible(false)
        }
        itemView.findViewById<PriceView>(R.id.recommendation_text_price).render(
                item.frame.getMaterial().price,
                item.frame.getMaterial().discountedPrice)
        // The list image is preferred; frameImageUrl is used only when listImageUrl is null.
        imageLoader.loadImage(itemView.findViewById(R.id.frame_list_cell_img),
                item.frame.getMaterial().listImageUrl ?: item.frame.getMaterial().frameImageUrl)

        // Replaces the swatch row with this frame's materials, dropping those of any earlier bound
        // frame.
        adapterAvailableColors.setAdapterItems(item.frame.materials)

        // The favourite flag is shown through the view's selected state, so no extra icon swap is
        // needed.
        itemView.findViewById<ImageView>(R.id.favorite_view).isSelected = item.frame.getMaterial().favorite

    }
}
