/*
 * Models one address with its contact phone number and tag, and flattens it into a Parcel field by
 * field. writeToParcel and the Parcel constructor must visit the fields in the same order: three
 * strings, the nested PhoneNumber, three more strings, then the tag name. The Creator class,
 * exposed as CREATOR, delegates to that constructor. EMPTY and PRE_FILLED are ready-made
 * instances.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AddressDetail(

        val id: String,

        val userId: String,

        val fullname: String,

        val contactPhoneNumber: PhoneNumber,

        val addressLine1: String,

        val province: String,

        val city: String,

        val tag: AddressTag

) : Parcelable {

    /**
     * Reads each field at the same position writeToParcel wrote it, so one mismatch shifts every
     * field after it. Each !! throws if a string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PhoneNumber.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        AddressTag.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(fullname)
        // Written inline at this position rather than as a separate parcelable entry, so the
        // constructor reads it back here with PhoneNumber.CREATOR.
        contactPhoneNumber.writeToParcel(parcel, 0)
        parcel.writeString(addressLine1)
        parcel.writeString(province)
        parcel.writeString(city)
        // Stored by enum name. valueOf in the constructor throws IllegalArgumentException if the
        // name no longer matches a constant.
        parcel.writeString(tag.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressDetail> {

        override fun createFromParcel(parcel: Parcel): AddressDetail {
            return AddressDetail(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        val EMPTY = AddressDetail(
                "",
                "",
                "",
                PhoneNumber.EMPTY,
                "",
                "",
                "",
                AddressTag.NO_TAG
        )

        /**
         * Sample values tagged PRIMARY, with province and city both set to the same lowercase
         * name.
         */
        val PRE_FILLED = AddressDetail(
                "",
                "",
                "Some Person",
                PhoneNumber.PREFILLED,
                "100 Example Road, Sample District, Shanghai 200000",
                "shanghai",
                "shanghai",
                AddressTag.PRIMARY
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AddressDetail> = Creator()

    }

}
