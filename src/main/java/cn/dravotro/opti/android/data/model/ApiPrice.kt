/*
 * Holds a price as an amount and a currency code, either of which may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiPrice(
    val amount: Double?,
    val currencyCode: String?
)
