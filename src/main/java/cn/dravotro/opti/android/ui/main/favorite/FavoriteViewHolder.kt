/*
 * Fills one favorite row from a RecommendedFrameViewData. The base binding runs first. The frame
 * option view, AR badge, frame image and favorite toggle are then set from the item's frame, its
 * material and the feature flags.
 */
package cn.dravotro.opti.android.ui.main.favorite

import android.view.View
import android.widget.ImageView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.main.recommendations.FrameOptionView
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class FavoriteViewHolder(
    itemView: View,
    onItemClicked: (View, RecommendedFrameViewData) -> Unit,
    private val onFavoriteClicked: (View, RecommendedFrameViewData) -> Unit,
    private val imageLoader: ImageLoader,
    private val featureFlagsUseCase: FeatureFlagsUseCase
) : BaseViewHolder<RecommendedFrameViewData>(itemView, onItemClicked) {

    override fun bind(item: RecommendedFrameViewData) {
        super.bind(item)

        // Both conditions must hold: with showVto true but arSupported false, the badge is GONE
        // and gives up its layout space.
        val arVisibility = if (featureFlagsUseCase.showVto && item.arSupported) View.VISIBLE else View.GONE

        itemView
            .findViewById<FrameOptionView>(R.id.recommendation_frame_option)
            .render(item.frame)

        itemView
            .findViewById<ImageView>(R.id.recommendation_ar_image)
            .apply { visibility = arVisibility }

        itemView
            .findViewById<ImageView>(R.id.recommendation_image_frame)
            .run {
                // The image comes from the frame's material URL, with the front-frame drawable
                // passed for both drawable arguments.
                imageLoader.loadImage(
                    this,
                    item.frame.getMaterial().frameImageUrl,
                    R.drawable.ic_frame_front,
                    R.drawable.ic_frame_front
                )
            }

        itemView
            .findViewById<ImageView>(R.id.favorite_view)
            .run {
                // Selection and the listener are still set while the toggle is hidden.
                visibility = if (featureFlagsUseCase.showFavorite) View.VISIBLE else View.GONE
                // Selected state mirrors the material's favorite flag.
                isSelected = item.frame.getMaterial().favorite
                // The listener is replaced on every bind, so a recycled row reports the item it
                // now shows. The callback receives the whole row view, not the toggle.
                setOnClickListener { onFavoriteClicked(itemView, item) }
            }
    }
}
