package cn.dravotro.opti.android.domain.model

/** Result of charging an order. */
sealed class OrderChargeResponse {
    /** The charge succeeded. */
    object Success : OrderChargeResponse()

    /** The session token has expired. */
    object ExpiredToken : OrderChargeResponse()
}
