/*
 * Creates holders for lens rows: each holder gets the inflated lens item layout plus the shared
 * image loader and the two callbacks, so every row reports checks and detail taps to the same
 * handlers.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData
import cn.dravotro.opti.android.util.ImageLoader

class MultiLensesBinder(
    private val imageLoader: ImageLoader,
    private val onItemChecked: (View, RecommendedLensItemViewData) -> Unit,
    private val onDetailClicked: (RecommendedLensItemViewData) -> Unit
) : BaseViewBinder<RecommendedLensItemViewData, MultiLensesViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MultiLensesViewHolder {
        // Argument order follows MultiLensesViewHolder's constructor: view, loader, check
        // callback, detail callback.
        return MultiLensesViewHolder(
            inflater.inflate(R.layout.list_item_frame_detail_lens, parent, false),
            imageLoader,
            onItemChecked,
            onDetailClicked
        )
    }

}
