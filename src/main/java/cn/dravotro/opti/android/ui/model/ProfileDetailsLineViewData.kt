/*
 * A parcelable profile-details row with a title, a subtitle, and left, right and both values.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileDetailsLineViewData(
    val title: String,
    val subtitle: String,
    val left: String,
    val right: String,
    val both: String
) : Parcelable {
    companion object {
        /**
         * A single shared instance whose fields are all empty strings.
         */
        val DEFAULT = ProfileDetailsLineViewData("", "", "", "", "")
    }
}
