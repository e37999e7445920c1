/*
 * Base holder that stores the bound item and, when a click callback is given, forwards clicks on
 * the whole row with that item and reports them to the analytics SDK.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

open class BaseViewHolder<I : BaseListItem>(itemView: View, private val onItemClickListener: ((View, I) -> Unit)? = null) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private lateinit var item: I

    init {
        // The row becomes clickable only when a callback exists.
        onItemClickListener?.let { itemView.setOnClickListener(this) }
    }

    open fun bind(item: I) {
        this.item = item
    }

    override fun onClick(view: View) {
        // Relies on bind having run first, because item is lateinit.
        onItemClickListener?.invoke(view, item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
