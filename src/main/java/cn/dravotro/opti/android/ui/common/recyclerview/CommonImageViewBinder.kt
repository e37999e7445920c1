/*
 * Builds image rows for StringViewData items by inflating list_item_image and handing the shared
 * ImageLoader to each holder, which loads the image on bind.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.ImageLoader

class CommonImageViewBinder(private val imageLoader: ImageLoader) :
    BaseViewBinder<StringViewData, CommonImageViewHolder>() {

    /**
     * The view is inflated with attachToRoot false, so RecyclerView can attach it itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonImageViewHolder =
        inflater.inflate(R.layout.list_item_image, parent, false)
            .let {
                CommonImageViewHolder(it, imageLoader)
            }
}
