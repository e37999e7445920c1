/*
 * Pairs a series name with its brand and parcels them as the name string followed by the brand's
 * own parcel data.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LensSeries(val name: String, val brand: LensBrand) : Parcelable {

    companion object {
        val DEFAULT = LensSeries(name = "", brand = LensBrand.DEFAULT)
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The brand data follows the name, so the Creator must read the name first and then pass
        // the parcel to LensBrand.CREATOR.
        brand.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<LensSeries> {

        override fun createFromParcel(parcel: Parcel) = LensSeries(
            name = parcel.readString()!!,
            brand = LensBrand.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<LensSeries?>(size)
    }
}
