/*
 * List item for a header feature; every field has a default, and DEFAULT is the one instance built
 * entirely from those defaults.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class RecommendationHeaderFeatureViewData(
  override val id: String = "",
  val tipIcon: Int = 0,
  val percentage: Int = 0,
  val similarFace: String = "",
) : BaseListItem {

  companion object {
    val DEFAULT = RecommendationHeaderFeatureViewData()
  }
}
