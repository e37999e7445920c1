/*
 * Wraps a FrameViewData with a mutable AR-support flag so it can be both a list item and a
 * Parcelable. In the Parcel, the frame's own data comes first, followed by the flag stored as an
 * int.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

/**
 * 推荐镜框视图数据
 */
data class FeatureRecommendedFrameViewData(
    /**
     * 镜框视图数据
     */
    val frame: FrameViewData,
    /**
     * 是否支持 AR
     */
    var arSupported: Boolean = false
): BaseListItem, Parcelable {
    /**
     * The item id is taken from the wrapped frame, so two entries for the same frame share an id.
     */
    override val id: String
        get() = frame.id

    constructor(parcel: Parcel) : this(
        FrameViewData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0) {}

    /**
     * 写入数据到 [Parcel]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        frame.writeToParcel(dest, 0)
        // The flag is written as 1 or 0. The constructor reads any non-zero int back as true.
        dest.writeInt(if (arSupported) 1 else 0)
    }

    /**
     * 描述此可打包实例中特殊对象的类型
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FeatureRecommendedFrameViewData> {

        /**
         * 从 [Parcel] 创建新的 [FeatureRecommendedFrameViewData]
         */
        override fun createFromParcel(parcel: Parcel): FeatureRecommendedFrameViewData {
            return FeatureRecommendedFrameViewData(parcel)
        }

        /**
         * 创建一个新的 [FeatureRecommendedFrameViewData] 数组
         */
        override fun newArray(size: Int): Array<FeatureRecommendedFrameViewData?> {
            return arrayOfNulls(size)
        }
    }
}
