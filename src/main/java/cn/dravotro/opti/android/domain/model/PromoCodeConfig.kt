/*
 * Holds an optional promo code; EMPTY stands for having no code.
 */
package cn.dravotro.opti.android.domain.model

data class PromoCodeConfig(val promoCode: String?) {
    companion object {
        val EMPTY: PromoCodeConfig = PromoCodeConfig(null)
    }
}
