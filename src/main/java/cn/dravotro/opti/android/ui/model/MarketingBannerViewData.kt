/*
 * Holds a banner's id, its position and its media as a Parcelable list item. writeToParcel writes
 * the id, then the position's enum name, then the media's own fields. The private constructor,
 * reached through CREATOR, reads them back in that order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class MarketingBannerViewData(
    override val id: String,
    val position: BannerPosition,
    val media: MediaViewData,
) : Parcelable, BaseListItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingBannerViewData> = object : Parcelable.Creator<MarketingBannerViewData> {
            override fun createFromParcel(parcel: Parcel): MarketingBannerViewData {
                return MarketingBannerViewData(parcel)
            }

            override fun newArray(size: Int): Array<MarketingBannerViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        position = BannerPosition.valueOf(parcel.readString().orEmpty()),
        media = MediaViewData.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(position.name)
        media.writeToParcel(dest, 0)
    }
}
