/*
 * Pairs a payment object with a charge id; either may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiChargeResponse(
    val paymentObject: String?,
    val chargeId: String?
)
