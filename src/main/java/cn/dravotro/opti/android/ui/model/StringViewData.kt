/*
 * Holds one string id as a Parcelable BaseListItem; writeToParcel writes only that string and
 * CREATOR reads it back.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

/**
 * 简单的数据载体, 纯字符串
 */
data class StringViewData(
    override val id: String
) : BaseListItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<StringViewData> {
        override fun createFromParcel(parcel: Parcel): StringViewData {
            // The non-null assertion throws if the parcel holds null at this position.
            return StringViewData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StringViewData?> {
            return arrayOfNulls(size)
        }
    }
}
