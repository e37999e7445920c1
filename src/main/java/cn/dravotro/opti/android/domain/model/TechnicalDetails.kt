/*
 * Holds five product detail strings and parcels them in declaration order; DEFAULT supplies an
 * instance whose fields are all empty.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TechnicalDetails(
    val material: String,
    val weight: String,
    val lensWidth: String,
    val bridgeWidth: String,
    val templeLength: String
) : Parcelable {
    /**
     * Fields must be read in the same order writeToParcel writes them, and any null string throws
     * on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(material)
        parcel.writeString(weight)
        parcel.writeString(lensWidth)
        parcel.writeString(bridgeWidth)
        parcel.writeString(templeLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * One shared instance with every field empty; the data class is immutable, so it can be
         * reused without copying.
         */
        val DEFAULT = TechnicalDetails("", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<TechnicalDetails> = object : Parcelable.Creator<TechnicalDetails> {
            override fun createFromParcel(parcel: Parcel): TechnicalDetails {
                return TechnicalDetails(parcel)
            }

            override fun newArray(size: Int): Array<TechnicalDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
