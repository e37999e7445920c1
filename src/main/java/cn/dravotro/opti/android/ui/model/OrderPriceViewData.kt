/*
 * Holds an order's preformatted price strings and coupon breakdown and carries them across Android
 * Parcels. writeToParcel emits the seven strings in declaration order, then the coupon count and
 * each coupon; CREATOR reads them back in that same order, so the two must change together.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.util.parcelableCreator

data class OrderPriceViewData(
        val subtotal: String,
        val shipping: String,
        val discount: String,
        val promoCodeDiscount: String,
        val couponDiscount: String,
        val orderLevelDiscount: String,
        val total: String,
        val couponDetails: List<OrderCouponDiscountViewData>
) : Parcelable {
    companion object {
        val DEFAULT: OrderPriceViewData =
                OrderPriceViewData("", "", "", "", "", "", "", listOf())
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderPriceViewData> {
            // Each readString is asserted non-null, so a null string in the parcel throws instead
            // of building the object; the Int read for the list gives exactly how many coupon
            // records follow.
            override fun createFromParcel(source: Parcel) = OrderPriceViewData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    MutableList(source.readInt()) { parcelableCreator<OrderCouponDiscountViewData>().createFromParcel(source) }
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderPriceViewData>(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtotal)
        dest.writeString(shipping)
        dest.writeString(discount)
        dest.writeString(promoCodeDiscount)
        dest.writeString(couponDiscount)
        dest.writeString(orderLevelDiscount)
        dest.writeString(total)
        // The count goes before the entries so createFromParcel knows how many coupons to read,
        // e.g. writing 2 then two coupon records.
        dest.writeInt(couponDetails.size)
        couponDetails.forEach { it.writeToParcel(dest, 0) }
    }
}
