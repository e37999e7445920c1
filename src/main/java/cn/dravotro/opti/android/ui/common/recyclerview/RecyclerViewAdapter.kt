/*
 * Injectable multitype adapter with two ways to replace its items.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import androidx.recyclerview.widget.DiffUtil

import javax.inject.Inject

import me.drakeet.multitype.MultiTypeAdapter

class RecyclerViewAdapter @Inject constructor() : MultiTypeAdapter() {

    fun setAdapterItems(items: List<BaseListItem>) {
        // The diff runs on a copy of the current items before they are replaced.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(this.items.toList() as List<BaseListItem>, items))
        result.dispatchUpdatesTo(this)
        super.setItems(items)
    }

    fun setViewPagerAdapterItems(items: List<BaseListItem>) {
        // Pager items are swapped with a full refresh and no diffing.
        super.setItems(items)
        notifyDataSetChanged()
    }

}
