/*
 * Wraps a single city name and parcels it as one string.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class City(
    val cityName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Reads back the one string that writeToParcel writes. Any new field must be written
            // and read at the same position.
            return City(parcel.readString())
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
