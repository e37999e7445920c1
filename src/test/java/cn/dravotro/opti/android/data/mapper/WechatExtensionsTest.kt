/*
 * Checks the mini program paths that WeChatConfig maps to for reservations and coupon transfers.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.WeChatConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class WechatExtensionsTest {

    @Test
    fun `the reservation page gets the user and token, the coupon page the shareable coupon`() {
        assertEquals("pages/reservation/reservation?userId=u-1&token=t-1", WeChatConfig(userId = "u-1", token = "t-1").toReservation())
        // Without a token the whole query is left off, including the userId.
        assertEquals("pages/reservation/reservation", WeChatConfig(userId = "u-1").toReservation())
        // The coupon path carries only the shareable coupon's id.
        assertEquals("pages/coupon/show?id=sc-3", WeChatConfig(userId = "u-1", shareableCouponId = "sc-3").toCouponTransfer())
    }
}
