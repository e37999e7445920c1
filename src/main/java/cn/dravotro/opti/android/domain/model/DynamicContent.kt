/*
 * Describes a block of content with a title, description, optional colours, an alignment, a Media
 * list and an optional logo, and writes these to a Parcel field by field. createFromParcel
 * consumes exactly the same sequence, so the writer and reader must change together or later
 * fields are misread.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicContent(
    val title: String,
    val description: String,
    val backgroundColor: String?,
    val foregroundColor: String?,
    val alignment: Alignment,
    val media: List<Media>,
    val logo: Media?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(backgroundColor)
        parcel.writeString(foregroundColor)
        parcel.writeString(alignment.name)
        // The count goes ahead of the items so the reader knows how many Media to read; an empty
        // list writes just 0.
        parcel.writeInt(media.size)
        for (item in media) item.writeToParcel(parcel, 0)
        // Presence flag for the optional logo
        if (logo != null) {
            parcel.writeInt(1)
            logo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DynamicContent> {
        override fun createFromParcel(parcel: Parcel): DynamicContent {
            // Only the two colour strings may come back null; the other strings are asserted
            // non-null, and Alignment.valueOf throws on an unknown name.
            return DynamicContent(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                backgroundColor = parcel.readString(),
                foregroundColor = parcel.readString(),
                alignment = Alignment.valueOf(parcel.readString()!!),
                media = mutableListOf<Media>().apply {
                    // Reads as many Media as the preceding count, so a count of 0 yields an empty
                    // list.
                    repeat(parcel.readInt()) {
                        add(Media.CREATOR.createFromParcel(parcel))
                    }
                },
                logo = if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DynamicContent?> {
            return arrayOfNulls(size)
        }
    }
}
