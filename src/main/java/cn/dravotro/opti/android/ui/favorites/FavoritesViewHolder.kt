/*
 * Fills one recycled list row from a frame item: brand, price with discount, frame image, AR badge
 * and favorite toggle. The row click goes to the base holder, while the AR and favorite clicks go
 * to their own callbacks and are also reported to the Sensors analytics helper. Each bind resets
 * every view and listener, so a reused row keeps nothing from its previous item.
 */
package cn.dravotro.opti.android.ui.favorites

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.PriceView
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FavoritesViewHolder(
    itemView: View,
    val onItemClicked: (View, RecommendedFrameViewData) -> Unit,
    val onFavoriteClicked: (View, RecommendedFrameViewData) -> Unit,
    val onArClicked: (View, RecommendedFrameViewData) -> Unit,
    val imageLoader: ImageLoader
) : BaseViewHolder<RecommendedFrameViewData>(
    itemView,
    onItemClicked
) {

    override fun bind(item: RecommendedFrameViewData) {
        super.bind(item)
        // The badge is GONE rather than INVISIBLE when AR is unsupported, so it takes up no layout
        // space.
        val arVisibility =
            if (item.arSupported) {
                View.VISIBLE
            } else {
                View.GONE
            }
        itemView.findViewById<TextView>(R.id.recommendation_text_brand).run {
            text = item.frame.brand
        }
        itemView.findViewById<PriceView>(R.id.recommendation_text_price).run {
            render(
                price = item.frame.getMaterial().price,
                discount = item.frame.getMaterial().discountedPrice
            )
        }
        itemView.findViewById<ImageView>(R.id.recommendation_ar_image).visibility = arVisibility
        itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setImageResource(item.frame.frameModelType.arImageRes)
        // The listener is replaced on every bind, so a recycled row always reports its current
        // item, passing the tapped badge view.
        itemView.findViewById<ImageView>(R.id.recommendation_ar_image).setOnClickListener {
            onArClicked.invoke(it, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Uses frameImageUrl only when orderImageUrl is null.
        imageLoader.loadImage(
            itemView.findViewById(R.id.recommendation_image_frame),
            item.frame.getMaterial().orderImageUrl ?: item.frame.getMaterial().frameImageUrl
        )
        itemView.findViewById<ImageView>(R.id.favorite_view).isSelected =
            item.frame.getMaterial().favorite
        itemView.findViewById<ImageView>(R.id.favorite_view).setOnClickListener {
            // Unlike the AR click, this passes the whole row view rather than the tapped heart.
            onFavoriteClicked.invoke(itemView, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
