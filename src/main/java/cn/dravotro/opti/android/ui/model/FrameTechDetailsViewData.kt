/*
 * Groups five frame specification rows and parcels them by delegating to each row's own
 * writeToParcel and CREATOR. The rows are written one after another with no count or separators.
 * Reading them back works only if both sides keep the same five-field order: material, frame
 * weight, lens width, bridge width, temple width.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 镜框技术规格视图数据
 */
data class FrameTechDetailsViewData(
    /**
     * 材料
     */
    val material: FrameTechDetailsLineViewData,
    /**
     * 镜框重量
     */
    val frameWeight: FrameTechDetailsLineViewData,
    /**
     * 镜片宽度
     */
    val lensWidth: FrameTechDetailsLineViewData,
    /**
     * 鼻梁宽度
     */
    val bridgeWidth: FrameTechDetailsLineViewData,
    /**
     * 镜腿宽度
     */
    val templeWidth: FrameTechDetailsLineViewData
): Parcelable {
    /**
     * Each createFromParcel call reads one int and one string, which leaves the Parcel at the
     * start of the next row. The five calls must therefore follow the order used in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        FrameTechDetailsLineViewData.CREATOR.createFromParcel(parcel),
        FrameTechDetailsLineViewData.CREATOR.createFromParcel(parcel),
        FrameTechDetailsLineViewData.CREATOR.createFromParcel(parcel),
        FrameTechDetailsLineViewData.CREATOR.createFromParcel(parcel),
        FrameTechDetailsLineViewData.CREATOR.createFromParcel(parcel)
    )

    /**
     * 写入数据到 [Parcel]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Passes 0 as the flags instead of forwarding them. The row's writeToParcel does not use
        // flags.
        material.writeToParcel(dest, 0)
        frameWeight.writeToParcel(dest, 0)
        lensWidth.writeToParcel(dest, 0)
        bridgeWidth.writeToParcel(dest, 0)
        templeWidth.writeToParcel(dest, 0)
    }

    /**
     * 描述此可打包实例中特殊对象的类型
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FrameTechDetailsViewData> {

        /**
         * 从 [Parcel] 创建新的 [FrameTechDetailsViewData]
         */
        override fun createFromParcel(parcel: Parcel): FrameTechDetailsViewData {
            return FrameTechDetailsViewData(parcel)
        }

        /**
         * 创建一个新的 [FrameTechDetailsViewData] 数组
         */
        override fun newArray(size: Int): Array<FrameTechDetailsViewData?> {
            return arrayOfNulls(size)
        }
    }
}
