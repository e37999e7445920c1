/*
 * Converts domain coupons into list view data, formatting the minimum-spend tag and the validity
 * range through Resources and LocaleUtil. There are two parallel paths. Plain Coupon lists are
 * mapped in full, while OrderCoupon lists are first filtered down to one CouponGroup by status.
 * Both build their view data in the same field order, but the order version carries appliedToOrder
 * and discountId where the plain version has shareableCouponId.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.Coupon
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.MembershipLevel
import cn.dravotro.opti.android.domain.model.OrderCoupon
import cn.dravotro.opti.android.ui.model.CouponViewData
import cn.dravotro.opti.android.ui.model.OrderCouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.toYearMonthDayFormat

import javax.inject.Inject

class CouponMapper @Inject constructor(
    val resources: Resources,
    val localeUtil: LocaleUtil
) {
    fun getCouponListViewDataByGroup(
        coupons: List<Coupon>
    ): List<CouponViewData> {
        // Despite the name, no grouping or filtering happens: every coupon is mapped, in input
        // order.
        return coupons.map { getCouponViewData(it) }
    }

    private fun getCouponViewData(coupon: Coupon): CouponViewData {
        return CouponViewData(
            coupon.id,
            coupon.name,
            coupon.discountAmount,
            coupon.discountPercentage,
            coupon.discountMinAmount?.let {
                resources.getString(
                    R.string.coupon_cell_min_price_tag,
                    localeUtil.discountNumberFormat(it.amount)
                )
            },
            coupon.disabledReason,
            coupon.transferrable,
            coupon.productType,
            resources.getString(
                R.string.order_promo_code_valid_date,
                coupon.startDate.toYearMonthDayFormat(),
                coupon.endDate.toYearMonthDayFormat()
            ),
            coupon.status,
            coupon.membershipLevel != MembershipLevel.NONE,
            coupon.shareableCouponId
        )
    }

    fun getOrderCouponListViewDataByGroup(
        coupons: List<OrderCoupon>,
        couponGroup: CouponGroup
    ): List<OrderCouponViewData> {
        // Each status is converted with toCouponGroup, and coupons outside the requested group are
        // dropped; order is kept, and an empty result is possible.
        return coupons.filter { it.status.toCouponGroup() == couponGroup }
            .map { getOrderCouponViewData(it) }
    }

    private fun getOrderCouponViewData(coupon: OrderCoupon): OrderCouponViewData {
        return OrderCouponViewData(
            coupon.id,
            coupon.name,
            coupon.discountAmount,
            coupon.discountPercentage,
            coupon.discountMinAmount?.let {
                // This builds the same minimum-spend tag as the plain coupon path, so both lists
                // show identical text.
                resources.getString(
                    R.string.coupon_cell_min_price_tag,
                    localeUtil.discountNumberFormat(it.amount)
                )
            },
            coupon.disabledReason,
            coupon.transferrable,
            coupon.productType,
            resources.getString(
                R.string.order_promo_code_valid_date,
                coupon.startDate.toYearMonthDayFormat(),
                coupon.endDate.toYearMonthDayFormat()
            ),
            coupon.status,
            coupon.membershipLevel != MembershipLevel.NONE,
            coupon.appliedToOrder,
            coupon.discountId
        )
    }
}
