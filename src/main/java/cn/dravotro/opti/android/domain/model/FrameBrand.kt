/*
 * Wraps a single brand image URL so it can pass through a Parcel as one string.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FrameBrand(
    val imageUrl: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrameBrand> {
            // Reads back the one string that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = FrameBrand(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<FrameBrand?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents() = 0
}
