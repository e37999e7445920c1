/*
 * Parcelable shipping address whose phone is a PhoneNumber value rather than raw text.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryAddress(
        val fullName: String,
        val contactPhoneNumber: PhoneNumber,
        val province: String,
        val city: String,
        val addressLine1: String
) : Parcelable {
    companion object {
        /**
         * One shared blank address: every string empty and the phone set to PhoneNumber.EMPTY.
         */
        val EMPTY = DeliveryAddress("", PhoneNumber.EMPTY, "", "", "")
    }
}
