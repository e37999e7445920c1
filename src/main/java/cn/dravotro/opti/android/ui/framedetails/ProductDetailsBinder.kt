/*
 * Creates product detail list holders, each inflated from the product detail item layout and given
 * the ImageLoader this binder holds.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.ProductDetailViewData
import cn.dravotro.opti.android.util.ImageLoader

class ProductDetailsBinder(
    private val imageLoader: ImageLoader
) : BaseViewBinder<ProductDetailViewData, ProductDetailsViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProductDetailsViewHolder {
        // Not attached to parent here, because the RecyclerView attaches it after the holder is
        // returned.
        val view = inflater.inflate(R.layout.list_item_product_detail, parent, false)
        return ProductDetailsViewHolder(view, imageLoader)
    }
}
