/*
 * Holds a brand's display text, colours, alignment, media and optional logo, and parcels them for
 * Android. writeToParcel and Creator.createFromParcel share one fixed field order, so any change
 * must be made to both. The colours are nullable strings written directly, the media list is
 * count-prefixed, and the logo carries a 1/0 presence flag.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LensBrand(
    val name: String,
    val title: String,
    val description: String,
    val backgroundColor: String?,
    val foregroundColor: String?,
    val alignment: Alignment,
    val media: List<Media>,
    val logo: Media?) : Parcelable {

    companion object {
        /**
         * The colours are null, but the logo is Media.DEFAULT rather than null, so parcelling
         * DEFAULT writes logo flag 1.
         */
        val DEFAULT = LensBrand("", "", "", null, null, Alignment.DEFAULT, emptyList(), Media.DEFAULT)

        @JvmField
        val CREATOR: Parcelable.Creator<LensBrand> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(title)
            writeString(description)
            // writeString accepts null and readString returns it, so these nullable colours need
            // no separate flag.
            writeString(backgroundColor)
            writeString(foregroundColor)
            // Alignment is stored by name; an unknown name makes valueOf throw on read.
            writeString(alignment.name)
            // The element count comes first, and each Media then writes itself.
            writeInt(media.size)
            media.forEach { it.writeToParcel(this, 0) }
            // The flag tells the reader whether a Media record follows.
            if (logo != null) {
                writeInt(1)
                logo.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<LensBrand> {
        override fun createFromParcel(parcel: Parcel): LensBrand {
            return parcel.run {
                // The reads mirror the write order; only the first three strings use !!, because
                // the colours may be null.
                LensBrand(readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    Alignment.valueOf(readString()!!),
                    readInt().let { size ->
                        ArrayList<Media>(size).apply {
                            repeat(size) { add(Media.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null
                )
            }
        }

        /**
         * Creates an empty, null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<LensBrand?> {
            return arrayOfNulls(size)
        }
    }
}
