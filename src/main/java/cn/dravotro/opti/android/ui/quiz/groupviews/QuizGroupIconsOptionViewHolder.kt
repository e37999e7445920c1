/*
 * Shows one quiz option as a tinted icon with a label, where the selected state picks the icon's
 * tint. On bind, the state comes from item.selected and the tint follows it; on click, the state
 * is flipped and the tint is recomputed from the clicked view. updateImageColors is the only place
 * the tint is chosen, so both paths stay in step.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.util.ImageLoader

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Holds this quiz option and populates with its data.
 */
class QuizGroupIconsOptionViewHolder(
    itemView: View,
    private val onItemClicked: (View, QuizOptionViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewHolder<QuizOptionViewData>(itemView, onItemClicked) {

    override fun bind(item: QuizOptionViewData) {
        super.bind(item)
        itemView.isSelected = item.selected
        // This runs after isSelected is set because setting selected on a ViewGroup passes down to
        // its children, and the container's state decides the tint.
        with(itemView.findViewById<ConstraintLayout>(R.id.list_item_icons_option_container)) {
            updateImageColors(this)
        }
        itemView.findViewById<TextView>(R.id.list_item_icons_option_text).text = item.text
        // The icon is loaded asynchronously by the ImageLoader. Its tint was already set, so the
        // loaded image shows in the chosen color.
        imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.list_item_icons_option_image), item.iconUrl)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Toggle the selection.
        view.isSelected = !view.isSelected
        // The tint must be updated here too, because flipping isSelected alone does not change the
        // icon's tint list.
        updateImageColors(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun updateImageColors(updatedView: View) {
        // For example, a selected view gets the whiteText tint, and an unselected one gets
        // primaryLight.
        val colorRes = if (updatedView.isSelected) R.color.whiteText else R.color.primaryLight
        ImageViewCompat.setImageTintList(
            updatedView.findViewById<ImageView>(R.id.list_item_icons_option_image),
            ColorStateList.valueOf(ContextCompat.getColor(updatedView.context, colorRes))
        )
    }

}
