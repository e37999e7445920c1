/*
 * Creates the view holder for icon quiz groups and gives each holder the same option-click
 * callback and ImageLoader.
 */
package cn.dravotro.opti.android.ui.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.util.ImageLoader

class IconsViewBinder(
    private val onOptionClicked: (View, QuizOptionViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewBinder<QuizGroupCategory.IconViewData, IconsViewHolder>() {

    /**
     * attachToRoot is false because the recycler attaches the item view to parent itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IconsViewHolder =
        IconsViewHolder(
            inflater.inflate(R.layout.list_item_quiz_icons, parent, false),
            onOptionClicked,
            imageLoader
        )
}
