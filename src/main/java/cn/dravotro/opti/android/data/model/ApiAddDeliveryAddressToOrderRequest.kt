/*
 * Wraps a single required ApiDeliveryAddress as the request's only field.
 */
package cn.dravotro.opti.android.data.model

data class ApiAddDeliveryAddressToOrderRequest(
    val deliveryAddress: ApiDeliveryAddress,
)
