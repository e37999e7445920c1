/*
 * Wraps a phone number string as a Parcelable, with PREFILLED and EMPTY kept as shared constant
 * instances.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 手机号码
 */
data class PhoneNumber(val number: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
    }

    override fun describeContents() = 0

    companion object {
        val PREFILLED = PhoneNumber("13011111111")
        val EMPTY = PhoneNumber("")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel) = PhoneNumber(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PhoneNumber>(size)
        }
    }

    /**
     * Rebuilds the number from the single string writeToParcel wrote; the !! throws if that string
     * was null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )
}
