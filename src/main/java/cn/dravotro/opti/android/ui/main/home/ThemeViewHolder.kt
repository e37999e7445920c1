/*
 * Binds one frame theme item to a list row by loading its image URL into the row's image view,
 * after the base holder's own binding.
 */
package cn.dravotro.opti.android.ui.main.home

import android.view.View
import android.widget.ImageView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.FrameThemeViewData
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.util.ImageLoader

class ThemeViewHolder(
  itemView: View,
  private val imageLoader: ImageLoader,
  onItemClicked: (View, FrameThemeViewData) -> Unit
) : BaseViewHolder<FrameThemeViewData>(itemView, onItemClicked) {

  override fun bind(item: FrameThemeViewData) {
    // Runs before the image load so the base class's handling of the item is kept.
    super.bind(item)
    imageLoader.loadImage(
      itemView.findViewById<ImageView>(R.id.frame_list_theme_image),
      item.imageUrl
    )
  }
}
