/*
 * Holds a popup's id, media, trigger and frequency as a Parcelable list item. Both enums cross the
 * parcel as their name strings and are rebuilt with valueOf. The media object is written between
 * the id and the enums, so the private constructor, reached through CREATOR, must read in that
 * same sequence.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.PopupFrequency
import cn.dravotro.opti.android.domain.model.PopupTrigger
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class MarketingPopViewData(
    override val id: String,
    val media: MediaViewData,
    val trigger: PopupTrigger,
    val frequency: PopupFrequency,
) : Parcelable, BaseListItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingPopViewData> = object : Parcelable.Creator<MarketingPopViewData> {
            override fun createFromParcel(parcel: Parcel): MarketingPopViewData {
                return MarketingPopViewData(parcel)
            }

            override fun newArray(size: Int): Array<MarketingPopViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        media = MediaViewData.CREATOR.createFromParcel(parcel),
        trigger = PopupTrigger.valueOf(parcel.readString().orEmpty()),
        frequency = PopupFrequency.valueOf(parcel.readString().orEmpty()),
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
        dest.writeString(trigger.name)
        dest.writeString(frequency.name)
    }
}
