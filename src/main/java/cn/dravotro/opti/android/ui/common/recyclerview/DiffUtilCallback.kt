/*
 * Compares two item lists for DiffUtil, matching rows by id and then checking contents by
 * equality.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import androidx.recyclerview.widget.DiffUtil

class DiffUtilCallback(
    private val currentData: List<BaseListItem>,
    private val newData: List<BaseListItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equal ids mean the same row, so the row can be moved or updated in place.
        return currentData[oldItemPosition].id == newData[newItemPosition].id
    }

    override fun getOldListSize() = currentData.size

    override fun getNewListSize() = newData.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses equals, so what counts as a change depends on the item type's own equality.
        return currentData[oldItemPosition] == newData[newItemPosition]
    }

}
