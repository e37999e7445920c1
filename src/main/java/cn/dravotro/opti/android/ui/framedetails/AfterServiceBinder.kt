/*
 * Creates view holders for after-service rows in a recycler list. It inflates the row layout and
 * gives each holder the binder's ImageLoader for icon loading.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.AfterServiceViewData
import cn.dravotro.opti.android.util.ImageLoader

class AfterServiceBinder(
    private val imageLoader: ImageLoader
) : BaseViewBinder<AfterServiceViewData, AfterServiceViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): AfterServiceViewHolder {
        // attachToRoot is false, so the parent supplies layout params while the list itself
        // attaches the row.
        val view = inflater.inflate(R.layout.list_item_frame_details_after_service, parent, false)
        return AfterServiceViewHolder(view,imageLoader)
    }
}
