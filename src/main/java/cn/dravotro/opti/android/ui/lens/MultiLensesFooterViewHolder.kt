/*
 * Fills the footer text from resources: three entries of a string array are formatted into a
 * template, and the result goes with the whole array to SpannableBuilder.buildPartialColorText.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.View
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.LensSelectionFooterViewData
import cn.dravotro.opti.android.util.SpannableBuilder

class MultiLensesFooterViewHolder(
    itemView: View,
    val spannableBuilder: SpannableBuilder
) : BaseViewHolder<LensSelectionFooterViewData>(itemView) {

    override fun bind(item: LensSelectionFooterViewData) {
        super.bind(item)
        // The text comes only from resources; the array needs at least three entries or indexing
        // throws.
        val stringArray = itemView.resources.getStringArray(R.array.lens_selection_tip_text_content)
        val text = itemView.resources.getString(
            R.string.lens_selection_tip_text,
            stringArray[0],
            stringArray[1],
            stringArray[2]
        )
        itemView.findViewById<TextView>(R.id.lens_footer_text).text =
            spannableBuilder.buildPartialColorText(text, stringArray)
    }
}
