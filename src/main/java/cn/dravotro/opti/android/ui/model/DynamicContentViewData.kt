/*
 * Describes one dynamic content block: text, optional colors, a gravity alignment, a media list,
 * an optional logo and its vertical position and section. writeToParcel emits the fields in a
 * fixed order. It puts a presence flag before each nullable color and before the logo, and a count
 * before the media list. The Parcel constructor reads back that exact layout. EMPTY is a blank
 * instance.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

import cn.dravotro.opti.android.di.GravityFlag
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class DynamicContentViewData(
    override val id: String,
    val title: String,
    val description: String,
    val backgroundColor: Int?,
    val foregroundColor: Int?,
    @GravityFlag val alignment: Int,
    val media: List<MediaViewData>,
    var verticalIndex: Int = 0,
    val sectionName: String = "",
    val logo: MediaViewData?
) : Parcelable, BaseListItem {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        List(parcel.readInt()) { MediaViewData.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) MediaViewData.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(description)
        // For example, a null color writes only 0, while a color of 5 writes 1 and then 5.
        if (backgroundColor != null) {
            writeInt(1)
            writeInt(backgroundColor)
        } else {
            writeInt(0)
        }
        if (foregroundColor != null) {
            writeInt(1)
            writeInt(foregroundColor)
        } else {
            writeInt(0)
        }
        writeInt(alignment)
        // The count tells the reader how many items to build; two items write 2 followed by each
        // item's own fields.
        writeInt(media.size)
        media.forEach { it.writeToParcel(this, 0) }
        // verticalIndex is a var, so this writes whatever value was last assigned, or 0 by
        // default.
        writeInt(verticalIndex)
        writeString(sectionName)
        if (logo != null) {
            writeInt(1)
            logo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * Blank placeholder with start alignment and no media; its logo is MediaViewData.EMPTY
         * rather than null, so it parcels with a logo flag of 1.
         */
        val EMPTY =
            DynamicContentViewData(
                id = "",
                title = "",
                description = "",
                backgroundColor = null,
                foregroundColor = null,
                alignment = Gravity.START,
                media = listOf(),
                logo = MediaViewData.EMPTY
            )

        @JvmField
        val CREATOR: Parcelable.Creator<DynamicContentViewData> =
            object : Parcelable.Creator<DynamicContentViewData> {
                override fun createFromParcel(source: Parcel): DynamicContentViewData =
                    DynamicContentViewData(source)

                override fun newArray(size: Int): Array<DynamicContentViewData?> = arrayOfNulls(size)
            }
    }
}
