/*
 * Immutable user record that Android can pass through a Bundle or Intent; @Parcelize generates the
 * parceling code from the constructor properties, so every field type must itself be parcelable.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CurrentUser(
        val userId: String,
        val name: String,
        val accessToken: AccessToken,
        val hasFaceScan: Boolean,
        val gender: Gender,
        val areTermsAccepted: Boolean,
        val isQuizFinished: Boolean
) : Parcelable {
    companion object {
        /**
         * One shared fallback instance with empty strings, an empty token, UNKNOWN gender and
         * every flag false.
         */
        val DEFAULT = CurrentUser(
                "",
                "",
                AccessToken(""),
                false,
                Gender.UNKNOWN,
                false,
                false
        )
    }
}
