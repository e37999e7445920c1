/*
 * Describes a lens property by type, name, description and icon. It moves through parcels as four
 * strings, with the type stored as its enum constant name.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LensIconicProperties(
    val type: LensPropertiesType,
    val name: String,
    val description: String,
    val icon: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
        /**
         * Placeholder with the NONE type and all three strings empty.
         */
        val EMPTY = LensIconicProperties(
            type = LensPropertiesType.DEFAULT,
            name = "",
            description = "",
            icon = ""
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(icon)
    }

    class Creator : Parcelable.Creator<LensIconicProperties> {

        /**
         * Fields are read in write order. valueOf throws on an unknown constant name, and each !!
         * throws if a string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = LensIconicProperties(
            type = LensPropertiesType.valueOf(parcel.readString()!!),
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            icon = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LensIconicProperties?>(size)
    }
}
