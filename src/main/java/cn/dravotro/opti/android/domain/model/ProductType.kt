/*
 * Lists the product kinds a coupon can be limited to, each mapped to a string resource for
 * display.
 */
package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.R

enum class ProductType {
    ANY,
    LENSES,
    FRAMES,
    UNKNOWN;

    /**
     * Only LENSES and FRAMES get their own text; ANY and UNKNOWN both fall through to the
     * any-product string.
     */
    val textRes: Int
        get() = when (this) {
            LENSES -> R.string.coupon_cell_product_limit_lens
            FRAMES -> R.string.coupon_cell_product_limit_frame
            else -> R.string.coupon_cell_product_limit_any
        }

    companion object {
        /**
         * UNKNOWN is the default, so a default value still shows the any-product text.
         */
        val DEFAULT: ProductType = UNKNOWN
    }
}
