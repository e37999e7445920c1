/*
 * Adapts share items to the list by inflating each row from list_item_share and wrapping it in a
 * ShareViewHolder that gets the single click callback given to this binder.
 */
package cn.dravotro.opti.android.ui.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.WeChatShareItemViewData

class ShareViewBinder(private val onItemClicked: (View, WeChatShareItemViewData) -> Unit) :
    BaseViewBinder<WeChatShareItemViewData, ShareViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShareViewHolder {
        val view =
            inflater.inflate(R.layout.list_item_share, parent, false)
        return ShareViewHolder(view, onItemClicked)
    }
}
