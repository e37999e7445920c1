/*
 * Holds order amounts as Double values, together with a required currencyCode string.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderPrice(
    val subtotal: Double,
    val shipping: Double,
    val discount: Double,
    val total: Double,
    val currencyCode: String,
)
