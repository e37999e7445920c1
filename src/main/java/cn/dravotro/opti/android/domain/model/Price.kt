/*
 * Holds a money amount with its currency code and flattens it into an Android Parcel and rebuilds
 * it from one, with a zero-amount default.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val amount: Double,
    val currencyCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The amount is written before the currency code, and createFromParcel reads them back in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(currencyCode)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // The !! throws if the parcel holds a null string where the currency code is expected.
            return Price(parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
        const val DEFAULT_CURRENCY: String = "CNY"
        val DEFAULT: Price = Price(0.0, DEFAULT_CURRENCY)
    }
}
