/*
 * Parcelable bundle of a frame model type, an optional list type and frame view data, written and
 * read by hand in the same order: model type name, presence marker, optional list type name, item
 * count, each item.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.model.FrameViewData

data class FrameListParamsViewData(
    var frameModelType: FrameModelType,
    var frameListType: FrameListType? = null,
    var frameViewDataList: List<FrameViewData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frameModelType.name)
        // A 1 or 0 marker comes before the optional list type so the reader knows whether a name
        // follows; null writes only the 0.
        if (frameListType != null) {
            parcel.writeInt(1)
            parcel.writeString(frameListType?.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(frameViewDataList.size)
        frameViewDataList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FrameListParamsViewData> {
        override fun createFromParcel(parcel: Parcel): FrameListParamsViewData {
            return FrameListParamsViewData(
                FrameModelType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) FrameListType.valueOf(parcel.readString()!!) else null,
                (0 until parcel.readInt()).map {
                    FrameViewData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<FrameListParamsViewData?> {
            return arrayOfNulls(size)
        }
    }
}
