/*
 * Header row data for a frame list, holding sorting options plus filter, model type and new-flag
 * state, and parceled by hand. writeToParcel and CREATOR must keep the same field order: id,
 * option count, each option, filter flag, model type name, new flag.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class FrameListHeaderViewData(
    override val id: String = "",
    val sortingOptions: List<RecommendationSortOption>,
    var hasFilter: Boolean,
    var frameModelType: FrameModelType,
    var showNewFlag: Boolean = false
) : Parcelable, BaseListItem {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints, and the enum is written by its name, which
     * createFromParcel reads back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeInt(sortingOptions.size)
        sortingOptions.forEach { it.writeToParcel(parcel, 0) }
        writeInt(if (hasFilter) 1 else 0)
        writeString(frameModelType.name)
        writeInt(if (showNewFlag) 1 else 0)
    }

    companion object {
        val DEFAULT = FrameListHeaderViewData(
            sortingOptions = listOf(),
            hasFilter = false,
            frameModelType = FrameModelType.OPTICAL
        )

        @JvmField
        val CREATOR: Parcelable.Creator<FrameListHeaderViewData> = object :
            Parcelable.Creator<FrameListHeaderViewData> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    FrameListHeaderViewData(
                        id = readString() ?: "",
                        sortingOptions = (0 until readInt()).map {
                            RecommendationSortOption.CREATOR.createFromParcel(this)
                        },
                        hasFilter = readInt() != 0,
                        frameModelType = FrameModelType.valueOf(readString()!!),
                        showNewFlag = readInt() != 0
                    )
                }

            override fun newArray(size: Int): Array<FrameListHeaderViewData?> = arrayOfNulls(size)
        }
    }
}
