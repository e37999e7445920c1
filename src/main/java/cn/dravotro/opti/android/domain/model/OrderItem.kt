/*
 * Pairs a frame brand with its material set and lens and makes the trio Parcelable. The nested
 * objects are written inline and read back in the same order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
    val frameBrand: String,
    val materialSet: MaterialSet,
    val lens: Lens
) : Parcelable {
    /**
     * Read order must match writeToParcel: the brand string, then the MaterialSet, then the Lens.
     * A null brand throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MaterialSet.CREATOR.createFromParcel(parcel),
        Lens.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frameBrand)
        materialSet.writeToParcel(parcel, 0)
        lens.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
