/*
 * Fills one after-service row by loading the item's icon URL into its image view and setting its
 * description as the title text.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.AfterServiceViewData
import cn.dravotro.opti.android.util.ImageLoader

class AfterServiceViewHolder
    (itemView: View, private val imageLoader: ImageLoader)
    : BaseViewHolder<AfterServiceViewData>(itemView) {
    override fun bind(item: AfterServiceViewData) {
        super.bind(item)

        // Views are looked up on every bind rather than cached, so each rebind repeats these
        // findViewById searches.
        itemView.findViewById<ImageView>(R.id.frame_details_after_service_icon).apply {
            imageLoader.loadImage(this, item.iconUrl)
        }

        itemView.findViewById<TextView>(R.id.frame_details_after_service_title).setText(item.description)
    }
}
