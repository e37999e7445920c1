/*
 * Holds a material set's color as a name plus gradient start and stop strings, and makes it
 * parcelable so that MaterialSet can embed it. The three strings are written and read in the same
 * order: name, gradientStart, gradientStop.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MaterialSetColor(
    val name: String,
    val gradientStart: String,
    val gradientStop: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(gradientStart)
        parcel.writeString(gradientStop)
    }

    override fun describeContents(): Int = 0

    companion object {
        val DEFAULT = MaterialSetColor(
            name = "",
            gradientStart = "",
            gradientStop = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MaterialSetColor> =
            object : Parcelable.Creator<MaterialSetColor> {
                // The arguments are positional, so the read order must match both the constructor
                // parameters and the order used in writeToParcel.
                override fun createFromParcel(parcel: Parcel): MaterialSetColor =
                    MaterialSetColor(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<MaterialSetColor?> = arrayOfNulls(size)
            }
    }
}
