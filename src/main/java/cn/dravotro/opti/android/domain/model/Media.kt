/*
 * Models one media item (kind, URL, display style and usages) and makes it Parcelable by hand.
 * writeToParcel and CREATOR must stay in step: each enum is written by its constant name, and the
 * usage list is written as a count followed by names. toViewData maps the item to the UI model.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.model.MediaViewData

data class Media(
    val type: MediaType,
    val url: String,
    val style: MediaStyle,
    val usages: List<MediaUsage>
) : Parcelable {
    companion object {
        /**
         * Placeholder item: an image with an empty url, UNKNOWN style (MediaStyle.DEFAULT) and no
         * usages.
         */
        val DEFAULT = Media(
            type = MediaType.IMAGE,
            url = "",
            style = MediaStyle.DEFAULT,
            usages = listOf()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                // Fields are read in the exact order writeToParcel writes them. valueOf throws if
                // a stored name is not a constant of that enum.
                val mediaType = MediaType.valueOf(parcel.readString()!!)
                val mediaUrl = parcel.readString()!!
                val mediaStyle = MediaStyle.valueOf(parcel.readString()!!)
                val usageList = mutableListOf<MediaUsage>()
                // The count comes first, so two usages read as the int 2 followed by two strings.
                val usageSize = parcel.readInt()
                repeat(usageSize) {
                    usageList.add(MediaUsage.valueOf(parcel.readString()!!))
                }
                return Media(mediaType, mediaUrl, mediaStyle, usageList)
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(url)
        // This writes the constant name, such as DEFAULT_STYLE, not MediaStyle.type, so that
        // createFromParcel's valueOf can read it back.
        parcel.writeString(style.name)
        parcel.writeInt(usages.size)
        usages.forEach {
            parcel.writeString(it.name)
        }
    }
}

/**
 * Usages are dropped, and the view data gets an empty id.
 */
fun Media.toViewData() = MediaViewData(
    id = "",
    type = type,
    url = url,
    style = style
)
