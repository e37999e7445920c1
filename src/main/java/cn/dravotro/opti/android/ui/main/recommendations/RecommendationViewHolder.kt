/*
 * Binds one recommended frame to a list row: match text, frame details, AR badge, frame image and
 * favorite toggle. Row clicks go to onItemClicked through BaseViewHolder, while the favorite view
 * gets its own listener that calls onFavoriteClicked.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.view.View

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

import kotlinx.android.synthetic.main.list_item_recommendation.view.*

class RecommendationViewHolder(
    itemView: View,
    onItemClicked: (View, RecommendedFrameViewData) -> Unit,
    private val onFavoriteClicked: (View, RecommendedFrameViewData) -> Unit,
    private val imageLoader: ImageLoader,
    private val featureFlagsUseCase: FeatureFlagsUseCase
) : BaseViewHolder<RecommendedFrameViewData>(itemView, onItemClicked) {
    override fun bind(item: RecommendedFrameViewData) {
        super.bind(item)
        // The AR badge shows only when arSupported is true, and GONE rather than INVISIBLE leaves
        // no empty space.
        val visibility = if (item.arSupported) View.VISIBLE else View.GONE
        itemView.recommendation_match_percentage.render(item.frame.matchPercentage)
        itemView.recommendation_frame_option.render(item.frame)
        itemView.recommendation_ar_image.visibility = visibility

        imageLoader.loadImage(itemView.recommendation_image_frame, item.frame.getMaterial().frameImageUrl,
                R.drawable.ic_frame_front,
                R.drawable.ic_frame_front
        )

        // The flag is read on every bind, so a changed value shows once rows rebind.
        val favoriteVisibility = if (featureFlagsUseCase.showFavorite) View.VISIBLE else View.GONE
        itemView.favorite_view.visibility = favoriteVisibility
        // The selected state is set again on every bind because holders are reused across rows.
        itemView.favorite_view.isSelected = item.frame.getMaterial().favorite
        // The listener is replaced on each bind and captures this item, so a recycled holder
        // reports the row it currently shows.
        itemView.favorite_view.setOnClickListener {
            onFavoriteClicked(itemView, item)
        }
    }
}
