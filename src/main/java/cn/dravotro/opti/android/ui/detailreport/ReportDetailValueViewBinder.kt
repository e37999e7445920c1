/*
 * Creates value-row holders by inflating the value item layout. The parent supplies only layout
 * parameters, and the view is not attached, so adding it is left to the caller.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.DetailReportListItemValueData

class ReportDetailValueViewBinder :
    BaseViewBinder<DetailReportListItemValueData, ReportDetailValueViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ReportDetailValueViewHolder(
            inflater.inflate(
                R.layout.list_item_report_detail_list_item_value,
                parent,
                false
            )
        )
}
