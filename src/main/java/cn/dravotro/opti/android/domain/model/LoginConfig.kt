/*
 * Login state pairing a request id with a phone number, made Parcelable via @Parcelize so it can
 * be stored in Android Bundles.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginConfig(
    val requestId: String,
    val phoneNumber: PhoneNumber
) : Parcelable {

    companion object {

        val EMPTY = LoginConfig("", PhoneNumber.EMPTY)
    }
}
