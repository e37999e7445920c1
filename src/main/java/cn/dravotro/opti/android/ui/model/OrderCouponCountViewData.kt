package cn.dravotro.opti.android.ui.model

/**
 * The coupon row of an order: the discounts applied, or else the number of coupons available.
 */
data class OrderCouponCountViewData(
    var availableCoupons: Int,
    var discounts: List<OrderCouponDiscountViewData>
) {
    companion object {
        // A fresh instance each time: the order screen updates its own one in place.
        val DEFAULT get() = OrderCouponCountViewData(0, listOf())
    }
}
