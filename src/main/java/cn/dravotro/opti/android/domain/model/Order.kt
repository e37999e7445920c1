/*
 * Carries one order through an Android Parcel. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so both methods
 * must be changed together. A nullable member is written as an int flag (1 present, 0 absent)
 * followed by its value. A list is written as its size followed by each element. Nested models
 * write themselves and are read back through their own creators, and enums travel by name.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime
import cn.dravotro.opti.android.util.parcelableCreator

/**
 * status is the only var, so it can be reassigned after construction. If no status is given, it
 * defaults to UNKNOWN.
 */
data class Order(
    val id: String,
    val orderNumber: String,
    val imageUrl: String,
    val date: LocalDateTime,
    var status: OrderStatus = OrderStatus.UNKNOWN,
    val frame: Frame,
    val materialSet: MaterialSet,
    val lens: Lens,
    val price: OrderPrice,
    val deliveryAddress: DeliveryAddress?,
    val paymentPreference: PaymentOption?,
    val paymentCreateTime: LocalDateTime?,
    val orderDiscounts: List<OrderDiscount>,
    val orderLevelDiscounts: List<OrderDiscount>,
    val fulfillment: Fulfillment?,
    val isNoLens: Boolean = false,
    val orderItems: List<OrderItem>,
) : Parcelable {

    /**
     * Returning 0 tells Parcelable that the written contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderNumber)
        parcel.writeString(imageUrl)
        // ThreeTenBP LocalDateTime is Serializable, so it is written whole and restored with
        // readSerializable plus a cast.
        parcel.writeSerializable(date)
        // The status is stored as its constant name. The reader's valueOf throws if that name no
        // longer exists in OrderStatus.
        parcel.writeString(status.name)
        // Nested writers always get flags 0, not the incoming flags.
        frame.writeToParcel(parcel, 0)
        materialSet.writeToParcel(parcel, 0)
        lens.writeToParcel(parcel, 0)
        price.writeToParcel(parcel, 0)

        // Write DeliveryAddress
        if (deliveryAddress != null) {
            // The reader treats any non-zero int as present, then calls the DeliveryAddress
            // creator for the bytes that follow.
            parcel.writeInt(1)
            deliveryAddress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Write PaymentOption
        if (paymentPreference != null) {
            parcel.writeInt(1)
            parcel.writeString(paymentPreference.name)
        } else {
            parcel.writeInt(0)
        }

        // Write PaymentTime
        parcel.writeSerializable(paymentCreateTime)

        // Write orderDiscounts list
        parcel.writeInt(orderDiscounts.size)
        // For example, two discounts produce writeInt(2) followed by two entries, and the reader
        // loops twice.
        orderDiscounts.forEach { it.writeToParcel(parcel, 0) }

        // Write orderLevelDiscounts list
        parcel.writeInt(orderLevelDiscounts.size)
        orderLevelDiscounts.forEach { it.writeToParcel(parcel, 0) }

        // Write Fulfillment
        if (fulfillment != null) {
            parcel.writeInt(1)
            fulfillment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // The Boolean is stored as an int because it is read back with readInt() != 0.
        parcel.writeInt(if (isNoLens) 1 else 0)

        // Write orderItems list
        parcel.writeInt(orderItems.size)
        orderItems.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // The !! operators hold because these fields are non-null and were always written
                // as strings.
                val id = parcel.readString()!!
                val orderNumber = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                // The cast throws ClassCastException if the stream is out of step and something
                // other than a LocalDateTime is here.
                val date = parcel.readSerializable() as LocalDateTime
                val status = OrderStatus.valueOf(parcel.readString()!!)

                val frame = Frame.CREATOR.createFromParcel(parcel)
                val materialSet = MaterialSet.CREATOR.createFromParcel(parcel)
                val lens = Lens.CREATOR.createFromParcel(parcel)
                val price = OrderPrice.CREATOR.createFromParcel(parcel)

                // Read DeliveryAddress
                val deliveryAddress = if (parcel.readInt() != 0) {
                    // Whatever this creator consumes must match exactly what
                    // DeliveryAddress.writeToParcel wrote, or every later read shifts.
                    parcelableCreator<DeliveryAddress>().createFromParcel(parcel)
                } else {
                    null
                }

                // Read PaymentOption
                val paymentOption = if (parcel.readInt() != 0) {
                    PaymentOption.valueOf(parcel.readString()!!)
                } else {
                    null
                }

                // Read PaymentTime
                val paymentTime = parcel.readSerializable() as LocalDateTime?

                // Read orderDiscounts list
                val orderDiscountsSize = parcel.readInt()
                // The size read above presizes the list. A corrupted negative count would make the
                // ArrayList constructor throw.
                val orderDiscounts = ArrayList<OrderDiscount>(orderDiscountsSize)
                repeat(orderDiscountsSize) {
                    orderDiscounts.add(OrderDiscount.CREATOR.createFromParcel(parcel))
                }

                // Read orderLevelDiscounts list
                val orderLevelDiscountsSize = parcel.readInt()
                val orderLevelDiscounts = ArrayList<OrderDiscount>(orderLevelDiscountsSize)
                repeat(orderLevelDiscountsSize) {
                    orderLevelDiscounts.add(OrderDiscount.CREATOR.createFromParcel(parcel))
                }

                // Read Fulfillment
                val fulfillment = if (parcel.readInt() != 0) {
                    Fulfillment.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val isNoLens = parcel.readInt() != 0

                // Read orderItems list
                val orderItemsSize = parcel.readInt()
                val orderItems = ArrayList<OrderItem>(orderItemsSize)
                repeat(orderItemsSize) {
                    orderItems.add(OrderItem.CREATOR.createFromParcel(parcel))
                }

                // The ArrayLists are handed over as read-only List fields. The nullable values
                // keep the null they had when written.
                return Order(
                    id = id,
                    orderNumber = orderNumber,
                    imageUrl = imageUrl,
                    date = date,
                    status = status,
                    frame = frame,
                    materialSet = materialSet,
                    lens = lens,
                    price = price,
                    deliveryAddress = deliveryAddress,
                    paymentPreference = paymentOption,
                    paymentCreateTime = paymentTime,
                    orderDiscounts = orderDiscounts,
                    orderLevelDiscounts = orderLevelDiscounts,
                    fulfillment = fulfillment,
                    isNoLens = isNoLens,
                    orderItems = orderItems,
                )
            }

            // This is required by Parcelable.Creator for array unmarshalling and returns an array
            // of nulls of the given length.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
