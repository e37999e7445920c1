/*
 * Read-only order record that nests Api values for frame, lens, prices, delivery and fulfillment,
 * while date and status stay plain strings.
 */
package cn.dravotro.opti.android.data.model

/**
 * Both discount lists may be null, unlike orderItems, so null and empty mean different things.
 */
data class ApiOrder(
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
