/*
 * Holds a frame's display strings and model type for parceling. It writes six strings in
 * declaration order, with the type as its enum name, and reads them back in the same order.
 * DEFAULT supplies a placeholder whose strings are all empty.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.FrameModelType

data class OrderFramesViewData(
    val imageUrl: String,
    val brand: String,
    val sku: String,
    val price: String,
    val color: String,
    val type: FrameModelType
) : Parcelable {
    /**
     * Each read is forced non-null, so a parcel holding a null in any slot throws here. valueOf
     * also throws if the stored type name is not a current FrameModelType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        FrameModelType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(brand)
        parcel.writeString(sku)
        parcel.writeString(price)
        parcel.writeString(color)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Used as the frame part of OrderItemViewData.DEFAULT.
         */
        val DEFAULT = OrderFramesViewData("", "", "", "", "", FrameModelType.DEFAULT)

        @JvmField
        val CREATOR: Parcelable.Creator<OrderFramesViewData> = object : Parcelable.Creator<OrderFramesViewData> {
            override fun createFromParcel(parcel: Parcel): OrderFramesViewData = OrderFramesViewData(parcel)
            override fun newArray(size: Int): Array<OrderFramesViewData?> = arrayOfNulls(size)
        }
    }
}
