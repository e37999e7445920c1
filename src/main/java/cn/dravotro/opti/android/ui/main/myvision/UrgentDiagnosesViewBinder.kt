/*
 * Inflates the urgent-diagnosis row and picks its colors once, at view creation, from hasEyeExam.
 * It then hands the view and the image loader to UrgentDiagnosesViewHolder, which fills in each
 * item's text and icon. Because the colors are never touched in bind, every holder from one binder
 * shares the same scheme, and a different scheme needs a new binder.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.DiagnoseViewData
import cn.dravotro.opti.android.util.ImageLoader

internal class UrgentDiagnosesViewBinder(
    val imageLoader: ImageLoader,
    val hasEyeExam: Boolean
) : BaseViewBinder<DiagnoseViewData, UrgentDiagnosesViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): UrgentDiagnosesViewHolder {
        // With attachToRoot false the parent only supplies layout params; the returned view is not
        // yet added to it.
        val view = inflater.inflate(R.layout.my_vision_vision_status_urgent_item, parent, false)

        if (hasEyeExam) {
            // Tint the urgent icon when an eye exam exists
            val urgentImage = view.findViewById<ImageView>(R.id.my_vision_diagnose_urgent_image)
            // ColorStateList.valueOf applies the one orange color for every view state.
            urgentImage.imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(view.resources, R.color.colorVisionOrange, null)
            )
        } else {
            // Without an eye exam the texts use the light colors
            view.findViewById<TextView>(R.id.my_vision_diagnose_urgent_title).setTextColor(
                ResourcesCompat.getColor(view.resources, R.color.whiteText, null)
            )
            view.findViewById<TextView>(R.id.my_vision_diagnose_urgent_message).setTextColor(
                ResourcesCompat.getColor(view.resources, R.color.secondaryLight_60, null)
            )
        }

        // The loader is passed on so the holder can load each item's icon in bind.
        return UrgentDiagnosesViewHolder(imageLoader, view)
    }
}
