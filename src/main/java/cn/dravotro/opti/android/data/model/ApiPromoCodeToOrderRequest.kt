/*
 * Carries a single promo code for an order request, and the code may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiPromoCodeToOrderRequest(
    val promoCode: String?
)
