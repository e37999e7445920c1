/*
 * Creates brand view holders for a recycler adapter: each one gets the list_item_home_brand layout
 * and the shared ImageLoader it uses to draw the item's image.
 */
package cn.dravotro.opti.android.ui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.ImageLoader

class BrandViewBinder(
    private val imageLoader: ImageLoader
) : BaseViewBinder<StringViewData, BrandViewHolder>() {

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches item views
     * itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BrandViewHolder =
        BrandViewHolder(
            inflater.inflate(R.layout.list_item_home_brand, parent, false), imageLoader
        )
}
