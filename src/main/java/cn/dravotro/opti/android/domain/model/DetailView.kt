/*
 * Carries a typed header, description and image URL, and writes them to a Parcel as four strings,
 * with the type stored by its name; createFromParcel reads them back in the same order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DetailView(
    val type: DetailViewType,
    val header: String,
    val description: String,
    val imageUrl: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<DetailView> {
        override fun createFromParcel(parcel: Parcel): DetailView {
            // valueOf throws if the stored name matches no DetailViewType constant, and each !!
            // throws on a null string.
            return DetailView(
                DetailViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DetailView?> {
            return arrayOfNulls(size)
        }
    }
}
