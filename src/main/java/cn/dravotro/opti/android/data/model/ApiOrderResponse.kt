/*
 * Groups one order's values into a single immutable record: string identifiers, image, date and
 * status, frame, lens and material choices, both prices, and line items.
 */
package cn.dravotro.opti.android.data.model

/**
 * Address, payment, discount and fulfillment fields can be null, while orderItems and both prices
 * are always present.
 */
data class ApiOrderResponse(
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
    val paymentCreatedAt: String?,
    val orderDiscounts: List<ApiOrderDiscount>?,
    val orderLevelDiscounts: List<ApiOrderDiscount>?,
    val fulfillment: ApiFulfillment?,
    val orderItems: List<ApiOrderItem>,
)
