/*
 * Combines frame and lens display data into one list item with a checked flag. Parceling writes
 * the id, then lets the frame and lens objects write their own fields inline, then writes checked
 * as 1 or 0. The parcel constructor reads them back in that same sequence through each part's
 * CREATOR.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class OrderItemViewData(
    override val id: String = "",
    val framesViewData: OrderFramesViewData,
    val lensViewData: OrderLensViewData,
    val checked: Boolean = false
) : Parcelable, BaseListItem {
    /**
     * The nested parts are read inline rather than as separate parcelables. The frame reader must
     * consume exactly what the frame writer produced before the lens reader starts, or every later
     * field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        OrderFramesViewData.CREATOR.createFromParcel(parcel),
        OrderLensViewData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        framesViewData.writeToParcel(parcel, 0)
        lensViewData.writeToParcel(parcel, 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Built from the frame and lens DEFAULT values, using the default id and checked false.
         */
        val DEFAULT = OrderItemViewData(
            framesViewData = OrderFramesViewData.DEFAULT,
            lensViewData = OrderLensViewData.DEFAULT
        )

        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemViewData> = object : Parcelable.Creator<OrderItemViewData> {
            override fun createFromParcel(parcel: Parcel): OrderItemViewData = OrderItemViewData(parcel)
            override fun newArray(size: Int): Array<OrderItemViewData?> = arrayOfNulls(size)
        }
    }
}
