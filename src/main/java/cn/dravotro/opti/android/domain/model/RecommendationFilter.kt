/*
 * Parcelable list item for one filter group and its options. Its list id is the header, so two
 * filters with the same header share an id.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendationFilter(
    val type: String,
    val header: String,
    val filter: String,
    val options: List<FilterOption>
) : Parcelable, BaseListItem {
    override val id: String
        get() = header
}
