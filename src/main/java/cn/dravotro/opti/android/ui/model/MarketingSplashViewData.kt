/*
 * Holds a splash screen's id, its media and skipItDuration as a Parcelable list item.
 * writeToParcel stores the id, then the media's own fields, then the duration as an int. The
 * private constructor, reached through CREATOR, reads them back in that order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class MarketingSplashViewData(
    override val id: String,
    val media: MediaViewData,
    val skipItDuration: Int,
) : Parcelable, BaseListItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingSplashViewData> = object : Parcelable.Creator<MarketingSplashViewData> {
            override fun createFromParcel(parcel: Parcel): MarketingSplashViewData {
                return MarketingSplashViewData(parcel)
            }

            override fun newArray(size: Int): Array<MarketingSplashViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        media = MediaViewData.CREATOR.createFromParcel(parcel),
        skipItDuration = parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        media.writeToParcel(dest, 0)
        dest.writeInt(skipItDuration)
    }
}
