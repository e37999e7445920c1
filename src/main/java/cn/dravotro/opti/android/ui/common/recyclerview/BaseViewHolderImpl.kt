/*
 * Holder with no click callback and no extra binding.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import android.view.View

class BaseViewHolderImpl<T : BaseListItem> constructor(itemView: View) :
    BaseViewHolder<T>(itemView)
