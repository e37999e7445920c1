/*
 * A closed set of three charge outcomes: only Success carries data, a payment object string and a
 * charge ID.
 */
package cn.dravotro.opti.android.domain.model

sealed class ChargeResponse {
    data class Success(val paymentObject: String, val chargeId: String) : ChargeResponse()
    object Completed : ChargeResponse()
    object ExpiredToken : ChargeResponse()
}
