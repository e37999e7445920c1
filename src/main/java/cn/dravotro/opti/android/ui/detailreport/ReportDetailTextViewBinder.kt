/*
 * Inflates the text row layout for detail report items and wraps it in a
 * ReportDetailTextViewHolder, so BaseViewBinder can bind DetailReportListItemTextData to it.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.DetailReportListItemTextData

class ReportDetailTextViewBinder : BaseViewBinder<DetailReportListItemTextData, ReportDetailTextViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ReportDetailTextViewHolder {
        // Passing attachToRoot false lets parent supply only layout params, leaving the attaching
        // of the view to the caller.
        val view = inflater.inflate(R.layout.list_item_report_detail_list_item_text, parent, false)
        return ReportDetailTextViewHolder(view)
    }
}
