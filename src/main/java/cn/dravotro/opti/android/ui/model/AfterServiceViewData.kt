/*
 * Holds a list item with an icon URL and a description, and converts it to and from a Parcel as
 * three strings.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class AfterServiceViewData(
    override val id: String,
    val iconUrl: String,
    val description: String
) : Parcelable, BaseListItem {
    companion object CREATOR : Parcelable.Creator<AfterServiceViewData> {
        override fun createFromParcel(parcel: Parcel): AfterServiceViewData {
            // The arguments are read in the order writeToParcel writes them: id, iconUrl, then
            // description. Changing the order on only one side would silently swap fields.
            return AfterServiceViewData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AfterServiceViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(iconUrl)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }
}
