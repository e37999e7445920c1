/*
 * Holds one specification row: an int title and a string value. The row is parcelled as the int
 * first and then the string.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 镜框技术规格详情
 */
data class FrameTechDetailsLineViewData(
    /**
     * 标题
     */
    val title: Int,
    /**
     * 值
     */
    val value: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {}

    /**
     * 写入数据到 [Parcel]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int-then-string order must match the Parcel constructor. FrameTechDetailsViewData
        // reads five of these rows back to back from one Parcel, so changing this layout moves
        // every row after it.
        dest.writeInt(title)
        dest.writeString(value)
    }

    /**
     * 描述此可打包实例中特殊对象的类型
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FrameTechDetailsLineViewData> {

        /**
         * 从 [Parcel] 创建新的 [FrameTechDetailsLineViewData]
         */
        override fun createFromParcel(parcel: Parcel): FrameTechDetailsLineViewData {
            return FrameTechDetailsLineViewData(parcel)
        }

        /**
         * 创建一个新的 [FrameTechDetailsLineViewData] 数组
         */
        override fun newArray(size: Int): Array<FrameTechDetailsLineViewData?> {
            return arrayOfNulls(size)
        }
    }
}
