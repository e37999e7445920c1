/*
 * Holds a frame theme's id, texts and two image URLs, and makes it Parcelable by writing the five
 * strings in field order and reading them back in the same order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FrameTheme(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val coverUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(coverUrl)
    }

    @Suppress("UNUSED")
    companion object CREATOR : Parcelable.Creator<FrameTheme> {

        override fun createFromParcel(source: Parcel): FrameTheme {
            // Reads must follow the order used in writeToParcel, and each read is asserted
            // non-null, so a parcel holding a null string throws here.
            return FrameTheme(
                id = source.readString()!!,
                title = source.readString()!!,
                description = source.readString()!!,
                imageUrl = source.readString()!!,
                coverUrl = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out FrameTheme?> = arrayOfNulls(size)
    }

}
