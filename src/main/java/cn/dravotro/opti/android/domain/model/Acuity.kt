/*
 * Pairs a suggested and a current acuity unit and parcels them by delegating to AcuityUnit's own
 * write and create code.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Acuity(
        val suggested: AcuityUnit,
        val current: AcuityUnit
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Acuity> = Creator()

        val DEFAULT = Acuity(AcuityUnit.DEFAULT, AcuityUnit.DEFAULT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This writes suggested and then current. createFromParcel reads in the same order, so
     * reordering only one side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        suggested.writeToParcel(parcel, 0)
        current.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<Acuity> {
        override fun createFromParcel(parcel: Parcel): Acuity {
            return Acuity(
                    AcuityUnit.CREATOR.createFromParcel(parcel),
                    AcuityUnit.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Acuity?> {
            return arrayOfNulls(size)
        }
    }
}
