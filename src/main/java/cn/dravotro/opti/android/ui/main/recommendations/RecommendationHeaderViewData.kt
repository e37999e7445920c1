/*
 * A header list item whose only data is the id BaseListItem requires.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class RecommendationHeaderViewData(override val id: String) : BaseListItem
