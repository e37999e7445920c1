/*
 * Holds a province name with its cities and lets both travel through an Android Parcel.
 * writeToParcel writes the name, then the city count, then each city in order. CREATOR reads them
 * back in that same order and hands each city to City.CREATOR.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class Province(
    val provinceName: String,
    val cities: List<City>
) : Parcelable {

    companion object {

        val EMPTY = Province(
            provinceName = "",
            cities = emptyList()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Province> =
            object : Parcelable.Creator<Province> {

                override fun createFromParcel(
                    parcel: Parcel
                ): Province {
                    val provinceName = parcel.readString()
                    // This count sizes the list and bounds the loop, so it must match the writeInt
                    // in writeToParcel. A count of 0 gives an empty city list.
                    val citiesSize = parcel.readInt()
                    val cities = ArrayList<City>(citiesSize)
                    repeat(citiesSize) {
                        cities += City.CREATOR.createFromParcel(parcel)
                    }
                    return Province(provinceName!!, cities)
                }

                override fun newArray(size: Int): Array<Province?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provinceName)
        parcel.writeInt(cities.size)
        // Cities follow the count with no separator, so the reader relies on the count to know
        // where they end.
        cities.forEach { city -> city.writeToParcel(parcel, 0) }
    }
}
