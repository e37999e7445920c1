/*
 * Carries one coupon's display fields across Android's Parcel so the object can pass between
 * components. The parcel constructor reads values in exactly the order writeToParcel writes them,
 * so the two must change together. Each nullable Price or Int is preceded by a 1/0 presence flag.
 * Enums travel as their names and are restored with valueOf, and booleans travel as 1 or 0 ints.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponStatus
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.domain.model.ProductType
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class OrderCouponViewData(
    override val id: String,
    val name: String,
    val discountAmount: Price?,
    val discountPercentage: Int?,
    val minAmountText: String?,
    val disabledReason: CouponDisableReason,
    val transferable: Boolean,
    val productType: ProductType,
    val validDate: String?,
    val status: CouponStatus,
    val isVip: Boolean,
    val appliedToOrder: Boolean,
    val discountId: String
) : BaseListItem, Parcelable {
    /**
     * A null from any string read marked !! throws. A stored enum name that no longer exists makes
     * valueOf throw IllegalArgumentException. The flag checks only read a Price or Int when the
     * flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        CouponDisableReason.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        ProductType.valueOf(parcel.readString()!!),
        parcel.readString(),
        CouponStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // A non-null Price writes 1 and then its own fields inline, and null writes only 0. For
        // example, a null discountAmount followed by a discountPercentage of 15 writes 0, 1, 15.
        if (discountAmount != null) {
            parcel.writeInt(1)
            discountAmount.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (discountPercentage != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountPercentage)
        } else {
            parcel.writeInt(0)
        }
        // minAmountText and validDate may be null, and writeString and readString carry null
        // through unchanged.
        parcel.writeString(minAmountText)
        parcel.writeString(disabledReason.name)
        parcel.writeInt(if (transferable) 1 else 0)
        parcel.writeString(productType.name)
        parcel.writeString(validDate)
        parcel.writeString(status.name)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (appliedToOrder) 1 else 0)
        parcel.writeString(discountId)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the framework looks
     * up when unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<OrderCouponViewData> {
        override fun createFromParcel(parcel: Parcel): OrderCouponViewData = OrderCouponViewData(parcel)

        override fun newArray(size: Int): Array<OrderCouponViewData?> = arrayOfNulls(size)
    }
}
