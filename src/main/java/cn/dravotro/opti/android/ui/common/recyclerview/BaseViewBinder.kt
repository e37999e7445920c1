/*
 * Bridges the multitype item binder to BaseViewHolder, so each binder only supplies
 * createViewHolder and binding is always delegated to the holder's bind.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import me.drakeet.multitype.ItemViewBinder

abstract class BaseViewBinder<I: BaseListItem, H: BaseViewHolder<in I>>: ItemViewBinder<I, H>() {
    override fun onBindViewHolder(holder: H, item: I) = holder.bind(item)
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): H =
        createViewHolder(inflater, parent)

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): H
}
