/*
 * Shows one featured recommended frame and turns taps into callbacks. The init block attaches
 * three click listeners once per holder. bind later stores the current frame in the view's tag,
 * and each listener reads that tag when tapped, so a recycled row reports the frame it shows now.
 * Each tap is also passed to the Sensors Data auto-track helper.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.PriceView
import cn.dravotro.opti.android.ui.common.RoundImageView
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.model.FeatureRecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.util.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RecommendationFeatureViewHolder(
    itemView: View,
    onItemClicked: (FrameViewData) -> Unit,
    private val onFavoriteClicked: (FrameViewData) -> Unit,
    private val onArClicked: (FrameViewData) -> Unit,
    private val imageLoader: ImageLoader
) :
    BaseViewHolder<FeatureRecommendedFrameViewData>(itemView) {

    init {
        itemView.setOnClickListener {
            // This cast relies on bind having already set the tag to the row's FrameViewData.
            onItemClicked(itemView.tag as FrameViewData)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setOnClickListener {
            onArClicked(itemView.tag as FrameViewData)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        itemView.findViewById<ImageView>(R.id.favorite_view).setOnClickListener {
            onFavoriteClicked(itemView.tag as FrameViewData)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun bind(item: FeatureRecommendedFrameViewData) {
        super.bind(item)

        itemView.tag = item.frame
        itemView.findViewById<TextView>(R.id.recommendation_text_brand).text = item.frame.brand
        itemView.findViewById<TextView>(R.id.recommendation_text_highlight).text =
            item.frame.highlight
        itemView.findViewById<ImageView>(R.id.recommendation_ar_image).visibility =
            if (item.arSupported) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<ImageView>(R.id.recommendation_ar_image)
            .setImageResource(item.frame.frameModelType.arImageRes)


        val material = item.frame.getMaterial()
        itemView.findViewById<PriceView>(R.id.recommendation_text_price_feature)
            .render(material.price, material.discountedPrice)

        val featureImg = itemView.findViewById<RoundImageView>(R.id.frame_list_cell_img_feature)
        imageLoader.loadImage(featureImg,item.frame.featuredBanner)

        val favotiteView  = itemView.findViewById<ImageView>(R.id.favorite_view)
        // The selected state mirrors the material's favorite flag and is set on every bind, so a
        // recycled row does not keep the previous frame's state.
        favotiteView.isSelected = item.frame.getMaterial().favorite
    }
}
