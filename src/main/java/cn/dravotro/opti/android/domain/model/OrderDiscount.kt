/*
 * Carries a discount applied to an order and makes it Parcelable so it can travel in an Android
 * Parcel. The secondary constructor reads the fields back in exactly the order that writeToParcel
 * writes them.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class OrderDiscount(
    val id: String,
    val discountId: String,
    val name: String,
    val discountType: DiscountType,
    val code: String?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val discountAmount: Price
) : Parcelable {
    /**
     * Throws if any of the first four strings comes back null, or if the type name matches no
     * DiscountType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        DiscountType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readSerializable() as LocalDateTime?,
        Price.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(discountId)
        parcel.writeString(name)
        parcel.writeString(discountType.name)
        parcel.writeString(code)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // Written inline with no null marker, so the constructor reads it back through
        // Price.CREATOR directly.
        discountAmount.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDiscount> {
        override fun createFromParcel(parcel: Parcel): OrderDiscount {
            return OrderDiscount(parcel)
        }

        override fun newArray(size: Int): Array<OrderDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
