/*
 * Describes one fulfillment of an order with its status and optional assignee and delivery
 * details, serves as a list item, and crosses a Parcel by writing its fields in a fixed order and
 * reading them back in that order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class Fulfillment(
    override val id: String,
    val orderId: String,
    val status: FulfillmentStatus,
    val assignee: String?,
    val deliveryCompany: String?,
    val deliveryNumber: String?
) : BaseListItem, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orderId)
        // Status is written by enum name and read back through valueOf, which throws if the name
        // matches no FulfillmentStatus constant.
        dest.writeString(status.name)
        dest.writeString(assignee)
        dest.writeString(deliveryCompany)
        dest.writeString(deliveryNumber)
    }

    companion object CREATOR : Parcelable.Creator<Fulfillment> {

        override fun createFromParcel(source: Parcel): Fulfillment {
            return Fulfillment(
                id = source.readString()!!,
                orderId = source.readString()!!,
                status = FulfillmentStatus.valueOf(source.readString()!!),
                assignee = source.readString(),
                deliveryCompany = source.readString(),
                deliveryNumber = source.readString()
            )
        }

        override fun newArray(size: Int): Array<out Fulfillment?> = arrayOfNulls(size)
    }

}
