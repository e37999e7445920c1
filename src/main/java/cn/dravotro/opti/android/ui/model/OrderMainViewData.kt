/*
 * Carries an order's header data for the UI and makes it Parcelable. Dates go through Java
 * serialization, the status as its enum name, and the payment option through its own creator.
 * writeToParcel and CREATOR share one field order, so a change to one needs the same change to the
 * other.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.ui.checkout.payment.PaymentOptionViewData

import org.threeten.bp.LocalDateTime

data class OrderMainViewData(
    val createTime: LocalDateTime,
    val orderNumber: String,
    val orderStatus: OrderStatus,
    val deliveryNumber: String,
    val paymentOption: PaymentOptionViewData,
    val promoCode: String,
    val paymentCreateTime: LocalDateTime?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderMainViewData> =
            object : Parcelable.Creator<OrderMainViewData> {
                override fun createFromParcel(parcel: Parcel): OrderMainViewData {
                    return parcel.run {
                        // createTime's non-null cast throws if null was read; paymentCreateTime's
                        // nullable cast lets a written null come back as null.
                        OrderMainViewData(
                            readSerializable() as LocalDateTime,
                            readString()!!,
                            OrderStatus.valueOf(readString()!!),
                            readString()!!,
                            PaymentOptionViewData.CREATOR.createFromParcel(parcel),
                            readString()!!,
                            readSerializable() as LocalDateTime?
                        )
                    }
                }

                override fun newArray(size: Int): Array<OrderMainViewData?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * LocalDateTime.now() runs once, when the companion initializes, so every use of DEFAULT
         * sees that same time.
         */
        val DEFAULT = OrderMainViewData(
            LocalDateTime.now(),
            "", OrderStatus.UNKNOWN, "",
            PaymentOptionViewData.OFFLINE, "", null
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeSerializable(createTime)
            writeString(orderNumber)
            // Storing the name rather than the ordinal means reordering the enum constants does
            // not change which status is read back.
            writeString(orderStatus.name)
            writeString(deliveryNumber)
            paymentOption.writeToParcel(this, 0)
            writeString(promoCode)
            // writeSerializable accepts null here, which matches the nullable cast in CREATOR.
            writeSerializable(paymentCreateTime)
        }
    }
}
