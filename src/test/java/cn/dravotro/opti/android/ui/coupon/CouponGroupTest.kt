/*
 * Checks that CouponGroup.toCouponStatus and CouponStatus.toCouponGroup agree for each of the
 * three tab groups, and that PENDING maps to UNKNOWN.
 */
package cn.dravotro.opti.android.ui.coupon

import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.CouponStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class CouponGroupTest {

    @Test
    fun `each tab asks for the statuses that group back into it, and a pending coupon is in none`() {
        for (group in listOf(CouponGroup.AVAILABLE, CouponGroup.UNAVAILABLE, CouponGroup.TRANSFERRED)) {
            // distinct().single() throws if a group's statuses map back to more than one group or
            // to none.
            assertEquals(group, group.toCouponStatus().map { it.toCouponGroup() }.distinct().single())
        }
        // The order is checked too: EXPIRED comes before PAID.
        assertEquals(listOf(CouponStatus.EXPIRED, CouponStatus.PAID), CouponGroup.UNAVAILABLE.toCouponStatus())
        assertEquals(CouponGroup.UNKNOWN, CouponStatus.PENDING.toCouponGroup())
    }
}
