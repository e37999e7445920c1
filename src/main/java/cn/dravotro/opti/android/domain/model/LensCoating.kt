/*
 * Holds a single anti-blue-ray flag and carries it across Android parcels as one int, which the
 * Creator turns back into the flag.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LensCoating(val antiBlueRay: Boolean) : Parcelable {

    companion object {
        val DEFAULT =
            LensCoating(antiBlueRay = false)
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0, but the Creator reads any nonzero int as true.
        parcel.writeInt(if (antiBlueRay) 1 else 0)
    }

    class Creator : Parcelable.Creator<LensCoating> {

        override fun createFromParcel(parcel: Parcel) = LensCoating(
            antiBlueRay = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<LensCoating?>(size)
    }
}
