/*
 * A list row that links one profile section to its image, title and subtitle.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class ExtendedProfileSectionViewData(
    override val id: String,
    val section: ExtendedProfileSections,
    val image: Int,
    val title: String,
    val subtitle: String
) : BaseListItem
