/*
 * Holds an order's price breakdown and makes it Parcelable. writeToParcel writes the five fields
 * in a fixed order, and the private constructor used by CREATOR reads them back in that same
 * order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单价格的数据结构
 *
 * subtotal 价格合计
 * shipping 运费
 * discount 优惠
 * total 总计
 * currencyCode 货币单位
 */
data class OrderPrice(
    val subtotal: Double,
    val shipping: Double,
    val discount: Double,
    val total: Double,
    val currencyCode: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(subtotal)
        parcel.writeDouble(shipping)
        parcel.writeDouble(discount)
        parcel.writeDouble(total)
        parcel.writeString(currencyCode)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * All-zero amounts with an empty currency code.
         */
        val DEFAULT = OrderPrice(
            0.0,
            0.0,
            0.0,
            0.0,
            ""
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderPrice> {
            override fun createFromParcel(parcel: Parcel) = OrderPrice(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OrderPrice>(size)
        }
    }

    /**
     * Reads must follow the exact order writeToParcel wrote, or values land in the wrong fields;
     * readString()!! throws if currencyCode came back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )
}
