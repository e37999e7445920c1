/*
 * Holds one lens row. bind renders the item into a PrescribedLensItemView and stores the item in
 * the view's tag. The two click listeners are set up once in init and read the current item back
 * from that tag, so itemView must be a PrescribedLensItemView.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.View

import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData
import cn.dravotro.opti.android.util.ImageLoader

class MultiLensesViewHolder(itemView: View,
                            private val imageLoader: ImageLoader,
                            private val onItemChecked: (view: View, item: RecommendedLensItemViewData) -> Unit,
                            private val onDetailClicked: (item: RecommendedLensItemViewData) -> Unit
) : BaseViewHolder<RecommendedLensItemViewData>(itemView) {

  init {
    itemView.setOnClickListener {
      val item = itemView.tag as RecommendedLensItemViewData
      // Clicking an already-selected row does nothing, so onItemChecked fires only when the
      // selection changes.
      if (!item.selected) {
        onItemChecked(it, item)
      }
    }
    (itemView as PrescribedLensItemView).setOnDetailClickedListener(View.OnClickListener { onDetailClicked(itemView.tag as RecommendedLensItemViewData) })
  }

  override fun bind(item: RecommendedLensItemViewData) {
    super.bind(item)
    (itemView as PrescribedLensItemView).render(imageLoader, item)
    // Listeners read the tag at click time, so a recycled holder reports the item it last bound.
    itemView.tag = item
  }

}
