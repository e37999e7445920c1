/*
 * Payment methods for an order; the default is UNKNOWN.
 */
package cn.dravotro.opti.android.domain.model

/**
 * 支付方式枚举
 */
enum class PaymentOption {
    WECHAT_PAY,
    ALIPAY,
    OFFLINE,
    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
