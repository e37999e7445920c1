/*
 * Supplies the header row of the lens selection list. The binder inflates the user-prescription
 * header layout and wraps it in a generic holder; no view-specific binding happens here.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolderImpl
import cn.dravotro.opti.android.ui.model.LensSelectionHeaderUserPrescriptionViewData

class MultiLensesHeaderUserPrescriptionViewBinder : BaseViewBinder<LensSelectionHeaderUserPrescriptionViewData, BaseViewHolderImpl<LensSelectionHeaderUserPrescriptionViewData>>() {

  /**
   * attachToRoot is false because the RecyclerView attaches the row itself; the parent only
   * supplies layout params.
   */
  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) = BaseViewHolderImpl<LensSelectionHeaderUserPrescriptionViewData>(
      inflater.inflate(R.layout.list_item_lens_selection_header_user_prescription, parent, false)
  )

}
