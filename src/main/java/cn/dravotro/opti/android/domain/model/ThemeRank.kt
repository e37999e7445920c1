/*
 * Pairs a theme id with an integer rank and parcels both, the string first and then the int.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeRank(val themeId: String, val rank: Int) : Parcelable {
    /**
     * Fields are read back in write order, and a null id throws on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(themeId)
        parcel.writeInt(rank)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static field that Parcelable expects.
     */
    companion object CREATOR : Parcelable.Creator<ThemeRank> {
        override fun createFromParcel(parcel: Parcel): ThemeRank {
            return ThemeRank(parcel)
        }

        override fun newArray(size: Int): Array<ThemeRank?> {
            return arrayOfNulls(size)
        }
    }
}
