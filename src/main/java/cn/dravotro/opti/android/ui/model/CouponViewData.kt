/*
 * Holds one coupon's display fields as a list item and flattens them into a Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel stores values by position with no field names, so any field added to one must
 * be added at the same point in the other.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponStatus
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.domain.model.ProductType
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class CouponViewData(
    override val id: String,
    val name: String,
    val discountAmount: Price?,
    val discountPercentage: Int?,
    val minAmountText: String?,
    val disabledReason: CouponDisableReason,
    val transferable: Boolean,
    val productType: ProductType,
    val validDate: String,
    val status: CouponStatus,
    val isVip: Boolean,
    val shareableCouponId: String,
) : BaseListItem, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            // Each nullable number gets an int marker first, 1 for present and 0 for absent, so
            // the reader knows whether a value follows; a null amount writes only the 0.
            if (discountAmount != null) {
                writeInt(1)
                discountAmount.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            if (discountPercentage != null) {
                writeInt(1)
                writeInt(discountPercentage)
            } else {
                writeInt(0)
            }
            writeString(minAmountText)
            // Enums are written as their constant names and restored through valueOf, so a name
            // the reading side's enum lacks makes valueOf throw IllegalArgumentException.
            writeString(disabledReason.name)
            writeInt(if (transferable) 1 else 0)
            writeString(productType.name)
            writeString(validDate)
            writeString(status.name)
            writeInt(if (isVip) 1 else 0)
            writeString(shareableCouponId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponViewData> {
        /**
         * Reads in exactly the write order. The non-null strings use !!, so a null in those slots
         * throws, while minAmountText alone is read as nullable.
         */
        override fun createFromParcel(source: Parcel): CouponViewData = CouponViewData(
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() != 0) Price.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            CouponDisableReason.valueOf(source.readString()!!),
            source.readInt() != 0,
            ProductType.valueOf(source.readString()!!),
            source.readString()!!,
            CouponStatus.valueOf(source.readString()!!),
            source.readInt() != 0,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<CouponViewData?> = arrayOfNulls(size)
    }

}
