/*
 * Binds one recommendation reason to its row: description and name go into two TextViews, and the
 * image URL goes to the image loader for the row's image view.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.View
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.LensRecommendationReasonViewData
import cn.dravotro.opti.android.util.ImageLoader

class LensRecommendationReasonViewHolder(
    val imageLoader: ImageLoader,
    itemView: View
) : BaseViewHolder<LensRecommendationReasonViewData>(
    itemView
) {
    override fun bind(item: LensRecommendationReasonViewData) {
        super.bind(item)
        itemView.findViewById<TextView>(R.id.lens_recommendation_reason_des).text =
            item.description
        itemView.findViewById<TextView>(R.id.lens_recommendation_reason_name).text = item.name
        // Loading is delegated to the shared loader; the target view is looked up again on every
        // bind.
        imageLoader.loadImage(itemView.findViewById(R.id.lens_recommendation_reason_img), item.imageUrl)
    }
}
