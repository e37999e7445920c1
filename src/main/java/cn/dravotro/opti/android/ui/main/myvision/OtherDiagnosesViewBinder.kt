/*
 * Supplies the RecyclerView with holders for other-diagnosis rows, each inflated from its own item
 * layout.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.DiagnoseViewData

internal class OtherDiagnosesViewBinder :
  BaseViewBinder<DiagnoseViewData, OtherDiagnosesViewHolder>() {

  override fun createViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): OtherDiagnosesViewHolder {
    // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies the
    // layout parameters.
    return OtherDiagnosesViewHolder(
      inflater.inflate(
        R.layout.my_vision_vision_status_other_item,
        parent,
        false
      )
    )
  }
}
