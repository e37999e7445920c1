/*
 * Fills one urgent-diagnosis row from DiagnoseViewData: the name goes to the title, the
 * description to the message, and the icon is loaded into the image through the shared
 * ImageLoader.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.DiagnoseViewData
import cn.dravotro.opti.android.util.ImageLoader

internal class UrgentDiagnosesViewHolder(
    val imageLoader: ImageLoader,
    itemView: View
) : BaseViewHolder<DiagnoseViewData>(itemView) {

    override fun bind(item: DiagnoseViewData) {
        // Runs the BaseViewHolder bind before this row's views are filled.
        super.bind(item)

        // The views are looked up again on every bind, because no references are cached.
        itemView.findViewById<TextView>(R.id.my_vision_diagnose_urgent_title).text = item.name
        itemView.findViewById<TextView>(R.id.my_vision_diagnose_urgent_message).text =
            item.description
        itemView.findViewById<ImageView>(R.id.my_vision_diagnose_urgent_image).let {
            imageLoader.loadImage(it, item.icon)
        }
    }
}
