/*
 * Pairs a numeric acuity value with its unit string and makes the pair parcelable. CREATOR is
 * exposed with @JvmField so the Android runtime can find it, and it reads the double and then the
 * string, in the order writeToParcel wrote them.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AcuityUnit(
    val number: Double,
    val unit: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(number)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AcuityUnit> {
        override fun createFromParcel(parcel: Parcel): AcuityUnit {
            // Swapping these reads would break the order shared with writeToParcel. A null unit
            // string throws here.
            return AcuityUnit(parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AcuityUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val DEFAULT = AcuityUnit(0.00, "")

        @JvmField
        val CREATOR: Parcelable.Creator<AcuityUnit> = Creator()
    }

}
