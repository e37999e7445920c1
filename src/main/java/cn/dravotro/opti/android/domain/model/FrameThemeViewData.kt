/*
 * Carries a frame theme's id, texts and image URL as a list item.
 */
package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class FrameThemeViewData(
    override val id: String,
    val title: String,
    val description: String,
    val imageUrl: String
) : BaseListItem {
}
