/*
 * Fills one product detail row. The image is loaded through the shared ImageLoader from imageUrl,
 * and the header and description strings go straight into their text views.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.ProductDetailViewData
import cn.dravotro.opti.android.util.ImageLoader

class ProductDetailsViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader
) : BaseViewHolder<ProductDetailViewData>(itemView) {

    /**
     * Each bind sets all three views from the new item, replacing what a recycled row showed
     * before.
     */
    override fun bind(item: ProductDetailViewData) {
        super.bind(item)

        itemView.findViewById<ImageView>(R.id.product_detail_image_frame)
            .let {
                imageLoader.loadImage(it, item.imageUrl)
            }

        itemView.findViewById<TextView>(R.id.product_detail_text_header)
            .let {
                it.text = item.header
            }
        itemView.findViewById<TextView>(R.id.product_detail_text_description)
            .let {
                it.text = item.description
            }
    }
}
