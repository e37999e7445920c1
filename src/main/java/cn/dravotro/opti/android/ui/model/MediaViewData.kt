/*
 * Describes one media item (its type, URL and style, plus optional banner and action links) as a
 * list item that can be parcelled. fromImage and fromVideo copy the EMPTY template and set only
 * the type and URL. Both enums are stored by name and restored with valueOf, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.MediaStyle
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class MediaViewData(
    override val id: String,
    val type: MediaType,
    val url: String,
    val style: MediaStyle,
    val bannerId: String = "",
    val actionUrl: String = "",
) : Parcelable, BaseListItem {

    companion object {
        /**
         * Template with a blank id and URL, UNKNOWN type, DEFAULT_STYLE and blank banner and
         * action links.
         */
        val EMPTY = MediaViewData("", MediaType.UNKNOWN, "", MediaStyle.DEFAULT_STYLE)

        fun fromImage(imgUrl: String): MediaViewData {
            // For example, fromImage("a.png") gives type IMAGE and url "a.png", with every other
            // field taken from EMPTY.
            return EMPTY.copy(type = MediaType.IMAGE, url = imgUrl)
        }

        fun fromVideo(videoUrl: String): MediaViewData {
            return EMPTY.copy(type = MediaType.VIDEO, url = videoUrl)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MediaViewData> = object : Parcelable.Creator<MediaViewData> {
            override fun createFromParcel(parcel: Parcel): MediaViewData {
                // valueOf throws if a stored name matches no enum constant. writeToParcel writes
                // bannerId and actionUrl as non-null, so the !! reads hold for parcels it
                // produced.
                return MediaViewData(
                    parcel.readString()!!,
                    MediaType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    MediaStyle.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MediaViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Stores the enum by its name so valueOf can look it up when the parcel is read.
        dest.writeString(type.name)
        dest.writeString(url)
        dest.writeString(style.name)
        dest.writeString(bannerId)
        dest.writeString(actionUrl)
    }
}
