/*
 * Holds one fulfillment record of an order; the assignee and delivery fields may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiFulfillment(
    val id: String,
    val orderId: String,
    val status: String,
    val assignee: String?,
    val deliveryCompany: String?,
    val deliveryNumber: String?,
    val createdAt: String,
    val updatedAt: String
)
