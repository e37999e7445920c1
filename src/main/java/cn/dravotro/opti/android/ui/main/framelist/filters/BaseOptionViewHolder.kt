/*
 * A view holder whose selected state mirrors an option's selected flag on bind and flips locally
 * on each click.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.View

import cn.dravotro.opti.android.domain.model.BaseOption
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder

open class BaseOptionViewHolder<T : BaseOption>(
        itemView: View, onItemClicked: (View, T) -> Unit
) : BaseViewHolder<T>(itemView, onItemClicked) {

    override fun bind(item: T) {
        super.bind(item)
        itemView.isSelected = item.selected
    }

    /**
     * The view is toggled before delegating so the base click handling sees the new state; the
     * next bind resets it from item.selected.
     */
    override fun onClick(view: View): Unit {
        view.isSelected = !view.isSelected
        super.onClick(view)
    }
}
