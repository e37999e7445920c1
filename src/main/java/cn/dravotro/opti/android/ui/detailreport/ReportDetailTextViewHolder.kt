/*
 * Binds a text-style detail report row. It fills the title, subtitle and right-hand text from the
 * item, recolors the row for highlighted or normal items, and sets divider visibility. The colors
 * are resolved once when the holder is constructed and are reused on every bind.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.DetailReportListItemTextData

class ReportDetailTextViewHolder(itemView: View) :
    BaseViewHolder<DetailReportListItemTextData>(itemView) {

    /**
     * The colors are cached as ints at construction, so each rebind applies them without looking
     * up resources again.
     */
    private val bgColorOrange = ContextCompat.getColor(itemView.context, R.color.orange_10)
    private val bgColorWhite = ContextCompat.getColor(itemView.context, R.color.white)
    private val colorOrange = ContextCompat.getColor(itemView.context, R.color.orange)
    private val colorBlack = ContextCompat.getColor(itemView.context, R.color.text)
    private val colorGrey = ContextCompat.getColor(itemView.context, R.color.greyText)

    override fun bind(item: DetailReportListItemTextData) {
        super.bind(item)

        itemView.findViewById<TextView>(R.id.report_detail_item_title).apply {
            text = item.id
        }
        itemView.findViewById<TextView>(R.id.report_detail_item_subtitle).apply {
            text = item.subtitle
        }
        itemView.findViewById<TextView>(R.id.report_detail_item_right).apply {
            text = item.text
        }

        // Both branches set the background and both text colors because a recycled view keeps
        // whatever the previous item set. Without the false branch, a normal row reusing a
        // highlighted view would stay orange. The title color is never changed.
        when (item.highlighted) {
            true -> {
                itemView.setBackgroundColor(bgColorOrange)
                itemView.findViewById<TextView>(R.id.report_detail_item_subtitle)
                    .setTextColor(colorOrange)
                itemView.findViewById<TextView>(R.id.report_detail_item_right)
                    .setTextColor(colorOrange)
            }
            false -> {
                itemView.setBackgroundColor(bgColorWhite)
                itemView.findViewById<TextView>(R.id.report_detail_item_subtitle)
                    .setTextColor(colorGrey)
                itemView.findViewById<TextView>(R.id.report_detail_item_right)
                    .setTextColor(colorBlack)
            }
        }

        // Visibility is applied on every bind for the same recycling reason.
        itemView.findViewById<View>(R.id.divider).apply {
            setItIsVisible(item.hasDivider)
        }
    }
}
