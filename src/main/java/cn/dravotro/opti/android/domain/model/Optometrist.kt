/*
 * Immutable parcelable value holding an optometrist's id, name, title and icon.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Optometrist(
    val id: String,
    val name: String,
    val title: String,
    val icon: String
): Parcelable{
    companion object {
        /**
         * Shared instance with all four fields empty; data-class equality lets callers compare any
         * instance against it.
         */
        val DEFAULT = Optometrist("","","","")
    }
}
