/*
 * Represents an order as one immutable value, holding text fields, nested material, frame and lens
 * records, two price records and a list of order items.
 */
package cn.dravotro.opti.android.data.model

/**
 * Address, payment preference, both discount lists and fulfillment may be null, but orderItems may
 * not.
 */
data class ApiCreateOrderResponse(
    val id: String,
    val number: String,
    val imageUrl: String,
    val date: String,
    val status: String,
    val materialSet: ApiOrderMaterialSet,
    val frame: ApiOrderFrame,
    val lens: ApiOrderLens,
    val price: ApiOrderPrice,
    val discountPrice: ApiOrderPrice,
    val deliveryAddress: ApiDeliveryAddress?,
    val paymentPreference: String?,
    val orderDiscounts: kotlin.collections.List<ApiOrderDiscount>?,
    val orderLevelDiscounts: kotlin.collections.List<ApiOrderDiscount>?,
    val fulfillment: ApiFulfillment?,
    val orderItems: kotlin.collections.List<ApiOrderItem>
)
