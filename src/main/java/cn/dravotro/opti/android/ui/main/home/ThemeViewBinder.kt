/*
 * Creates the row holder for frame theme items and gives each new holder the shared image loader
 * and click callback, so every row loads images and reports clicks the same way.
 */
package cn.dravotro.opti.android.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.FrameThemeViewData
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.util.ImageLoader

class ThemeViewBinder(
  private val imageLoader: ImageLoader,
  private val onItemClicked: (View, FrameThemeViewData) -> Unit
) : BaseViewBinder<FrameThemeViewData, ThemeViewHolder>() {

  /**
   * attachToRoot is false because the list adds the row to the parent itself.
   */
  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ThemeViewHolder =
    ThemeViewHolder(
      inflater.inflate(R.layout.list_item_home_theme, parent, false),
      imageLoader,
      onItemClicked
    )

}
