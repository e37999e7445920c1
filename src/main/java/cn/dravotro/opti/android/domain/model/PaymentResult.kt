/*
 * Outcome of a payment attempt: succeeded, cancelled, or failed.
 */
package cn.dravotro.opti.android.domain.model

sealed class PaymentResult {
    object Success : PaymentResult()
    object Cancel : PaymentResult()
    object Fail : PaymentResult()
}
