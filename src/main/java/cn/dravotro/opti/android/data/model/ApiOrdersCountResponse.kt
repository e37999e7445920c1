/*
 * Nests one count object under the allOrders property, one level deeper.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrdersCountResponse(
    val allOrders: ApiOrdersCount
)
