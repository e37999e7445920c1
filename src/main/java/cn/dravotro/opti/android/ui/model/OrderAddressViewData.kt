/*
 * An order's address as shown on screen, made Parcelable by @Parcelize; the contact phone stays a
 * PhoneNumber.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.PhoneNumber

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderAddressViewData(
    val fullName: String,
    val addressLine1: String,
    val province: String,
    val city: String,
    val contactPhoneNumber: PhoneNumber
) : Parcelable {
    companion object {
        /**
         * One shared instance with every string empty and an empty PhoneNumber.
         */
        val DEFAULT = OrderAddressViewData("", "", "", "", PhoneNumber(""))
    }
}
