/*
 * Wraps a list of ApiOrderResponse values in a single non-null orders property.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderListResponse(
    val orders: List<ApiOrderResponse>,
)
