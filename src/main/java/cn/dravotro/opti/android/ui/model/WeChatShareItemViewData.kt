/*
 * Share-list item holding an icon resource, with an id that defaults to empty.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class WeChatShareItemViewData(override val id: String = "", val iconRes: Int) : BaseListItem
