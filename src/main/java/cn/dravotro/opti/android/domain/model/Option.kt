/*
 * Immutable parcelable value for one choice, carrying its text, image, selection flags and the
 * group ids listed for invalidation.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Option(
    val id: String,
    val text: String,     // 该选项的文案
    val iconUrl: String,  // 该选项的主图
    val selected: Boolean,
    val exclusive: Boolean,
    val invalidateGroups: List<String>,
) : Parcelable
