/*
 * Holds a subtitle and a highlight flag for one detail-report list row, and parcels them as two
 * strings followed by an int flag that createFromParcel reads back in the same order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class DetailReportListItemCellData(
    override val id: String = "",
    val subtitle: String,
    val highlighted: Boolean,
) : BaseListItem, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(subtitle)
            // Booleans are written as ints, 1 for true and 0 for false; the reader treats any
            // non-zero value as true.
            writeInt(if(highlighted) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<DetailReportListItemCellData> {
        override fun createFromParcel(source: Parcel): DetailReportListItemCellData = DetailReportListItemCellData(
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<DetailReportListItemCellData?> = arrayOfNulls(size)
    }
}
