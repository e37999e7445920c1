/*
 * Binds one other-diagnosis row by writing the diagnosis name into the item view, which it casts
 * to TextView, so the row layout's root must be a TextView.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.view.View
import android.widget.TextView

import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.DiagnoseViewData

internal class OtherDiagnosesViewHolder(itemView: View) :
  BaseViewHolder<DiagnoseViewData>(itemView) {

  override fun bind(item: DiagnoseViewData) {
    super.bind(item)

    (itemView as TextView).text = item.name
  }
}
