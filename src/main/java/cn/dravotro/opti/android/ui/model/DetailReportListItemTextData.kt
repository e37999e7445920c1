/*
 * Holds one detail-report text row's subtitle, text and two flags, and parcels them as three
 * strings then two ints that createFromParcel reads back in that order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class DetailReportListItemTextData(
    override val id: String = "",
    val subtitle: String,
    val text: String,
    val highlighted: Boolean,
    var hasDivider: Boolean = true,
) : BaseListItem, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(subtitle)
            writeString(text)
            writeInt(if(highlighted) 1 else 0)
            // hasDivider is a var, so this writes whatever it holds at parcel time, which may
            // differ from its default of true.
            writeInt(if(hasDivider) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<DetailReportListItemTextData> {
        /**
         * The arguments are positional, so the two int reads map to highlighted and then
         * hasDivider; swapping the writes would silently swap these flags.
         */
        override fun createFromParcel(source: Parcel): DetailReportListItemTextData = DetailReportListItemTextData(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<DetailReportListItemTextData?> = arrayOfNulls(size)
    }
}
