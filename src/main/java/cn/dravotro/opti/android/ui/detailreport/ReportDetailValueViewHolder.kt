/*
 * Binds a two-cell value row in a detail report. The title and subtitle come from the item, and
 * the left and right texts show each cell's id. Highlighting works at two levels: the row flag
 * sets the background and subtitle color, and each cell's own flag colors that cell's text
 * independently. The colors are resolved once at construction and reused on every bind.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.DetailReportListItemValueData

class ReportDetailValueViewHolder(itemView: View) :
    BaseViewHolder<DetailReportListItemValueData>(itemView) {

    private val bgColorOrange = ContextCompat.getColor(itemView.context, R.color.orange_10)
    private val bgColorWhite = ContextCompat.getColor(itemView.context, R.color.white)
    private val colorOrange = ContextCompat.getColor(itemView.context, R.color.orange)
    private val colorBlack = ContextCompat.getColor(itemView.context, R.color.text)
    private val colorGrey = ContextCompat.getColor(itemView.context, R.color.greyText)

    override fun bind(item: DetailReportListItemValueData) {
        super.bind(item)

        itemView.findViewById<TextView>(R.id.report_detail_item_title).apply {
            text = item.id
        }
        itemView.findViewById<TextView>(R.id.report_detail_item_subtitle).apply {
            text = item.subtitle
        }
        itemView.findViewById<TextView>(R.id.report_detail_item_left).apply {
            text = item.cell1.id
        }
        itemView.findViewById<TextView>(R.id.report_detail_item_right).apply {
            text = item.cell2.id
        }

        // Row highlighting touches only the background and subtitle, and both branches reset them
        // for recycled views. The cell texts are recolored afterwards by their own flags, so a
        // highlighted row can still show black cell text.
        when (item.highlighted) {
            true -> {
                itemView.setBackgroundColor(bgColorOrange)
                itemView.findViewById<TextView>(R.id.report_detail_item_subtitle)
                    .setTextColor(colorOrange)
            }
            false -> {
                itemView.setBackgroundColor(bgColorWhite)
                itemView.findViewById<TextView>(R.id.report_detail_item_subtitle)
                    .setTextColor(colorGrey)
            }
        }

        // Example: with the row highlighted, cell1 true and cell2 false, the row gets an orange
        // background, an orange subtitle, orange left text and black right text.
        itemView.findViewById<TextView>(R.id.report_detail_item_left).apply {
            setCellTitleHighlighted(this, item.cell1.highlighted)
        }
        itemView.findViewById<TextView>(R.id.report_detail_item_right).apply {
            setCellTitleHighlighted(this, item.cell2.highlighted)
        }

        itemView.findViewById<View>(R.id.divider).apply {
            setItIsVisible(item.hasDivider)
        }
    }

    /**
     * Maps a cell flag to orange when true and to the cached black text color otherwise. A color
     * is written on every call, so a recycled view never keeps a stale one.
     */
    private fun setCellTitleHighlighted(view: TextView, it: Boolean) {
        when (it) {
            true -> view.setTextColor(colorOrange)
            else -> view.setTextColor(colorBlack)
        }
    }
}
