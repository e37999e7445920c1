/*
 * Fills one share row: after the base holder binds the item, it sets the icon from the item's
 * drawable resource and shows the item's id as the row's label text.
 */
package cn.dravotro.opti.android.ui.share

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.WeChatShareItemViewData

class ShareViewHolder(
    itemView: View,
    val onItemClicked: (View, WeChatShareItemViewData) -> Unit
) : BaseViewHolder<WeChatShareItemViewData>(itemView, onItemClicked) {

    override fun bind(item: WeChatShareItemViewData) {
        super.bind(item)
        itemView.findViewById<ImageView>(R.id.share_icon).setImageResource(item.iconRes)
        itemView.findViewById<TextView>(R.id.share_name).text = item.id
    }
}
