/*
 * A sort choice that can sit in a list and be passed through an Android Parcel. Its four fields
 * are written by writeToParcel and read back by the Parcel constructor, and both must keep the
 * same order. CREATOR rebuilds instances from a Parcel.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class RecommendationSortOption(
    val text: String,
    val key: String,
    val icon: String?,
    var selected: Boolean = false
) : BaseListItem, Parcelable {
    /**
     * Reads text, key, icon and selected in the order writeToParcel writes them; a null text or
     * key makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(key)
        parcel.writeString(icon)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list id is the key, not the display text.
     */
    override val id: String
        get() = key

    companion object CREATOR : Parcelable.Creator<RecommendationSortOption> {
        override fun createFromParcel(parcel: Parcel): RecommendationSortOption {
            return RecommendationSortOption(parcel)
        }

        override fun newArray(size: Int): Array<RecommendationSortOption?> {
            return arrayOfNulls(size)
        }
    }
}
