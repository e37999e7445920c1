/*
 * Wraps the full province list so it can be passed as one Parcelable. It writes the province count
 * and then each province. Its CREATOR reads the count and rebuilds that many provinces through
 * Province.CREATOR, which in turn reads each province's cities.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 省市数据
 */
data class Provinces(
    val provinces: List<Province>
) : Parcelable {

    companion object {

        val EMPTY = Provinces(emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<Provinces> =
            object : Parcelable.Creator<Provinces> {

                override fun createFromParcel(
                    parcel: Parcel
                ): Provinces {
                    // For example, a stored count of 2 is read as two provinces in a row, each
                    // with its own name, city count and cities.
                    val provinceSize = parcel.readInt()
                    val provinces = ArrayList<Province>(provinceSize)
                    repeat(provinceSize) {
                        provinces += Province.CREATOR.createFromParcel(parcel)
                    }
                    return Provinces(provinces)
                }

                override fun newArray(size: Int): Array<Provinces?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(provinces.size)
        provinces.forEach { province -> province.writeToParcel(parcel, 0) }
    }
}
