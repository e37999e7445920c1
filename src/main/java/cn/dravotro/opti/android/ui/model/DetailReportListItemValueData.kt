/*
 * Holds one value row of a detail report list: a subtitle, two cells and highlight and divider
 * flags, keyed by id. writeToParcel flattens it field by field, and CREATOR calls the Parcel
 * constructor, which must read the fields back in the same order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class DetailReportListItemValueData(
    override val id: String = "",
    val subtitle: String,
    val cell1: DetailReportListItemCellData,
    val cell2: DetailReportListItemCellData,
    val highlighted: Boolean,
    var hasDivider: Boolean = true
) : BaseListItem, Parcelable {
    /**
     * Reads id, subtitle, both cells and then the two flags; any nonzero int comes back as true.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        DetailReportListItemCellData.CREATOR.createFromParcel(source),
        DetailReportListItemCellData.CREATOR.createFromParcel(source),
        source.readInt() != 0,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(subtitle)
        // Each cell writes its own fields inline, so cell1 must come before cell2 here and in the
        // reading constructor.
        cell1.writeToParcel(this, 0)
        cell2.writeToParcel(this, 0)
        // Booleans go out as 1 or 0, which the != 0 test turns back into true or false when read.
        writeInt((if (highlighted) 1 else 0))
        writeInt((if (hasDivider) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailReportListItemValueData> =
            object : Parcelable.Creator<DetailReportListItemValueData> {
                override fun createFromParcel(source: Parcel): DetailReportListItemValueData =
                    DetailReportListItemValueData(source)

                override fun newArray(size: Int): Array<DetailReportListItemValueData?> =
                    arrayOfNulls(size)
            }
    }
}
