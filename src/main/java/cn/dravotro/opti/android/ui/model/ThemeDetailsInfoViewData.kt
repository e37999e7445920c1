/*
 * Carries a title, description and image URL as a Parcelable; writeToParcel and createFromParcel
 * handle the three strings in the same fixed order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeDetailsInfoViewData(
    val title: String,
    val description: String,
    val imageUrl: String
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ThemeDetailsInfoViewData> {
        override fun createFromParcel(parcel: Parcel): ThemeDetailsInfoViewData {
            // A null read falls back to an empty string instead of failing, so a null imageUrl
            // comes back as "".
            return ThemeDetailsInfoViewData(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<ThemeDetailsInfoViewData?> {
            return arrayOfNulls(size)
        }
    }
}
