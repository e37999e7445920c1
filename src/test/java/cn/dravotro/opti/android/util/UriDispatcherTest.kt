/*
 * Feeds deep-link URIs to a UriDispatcher whose delegate records every destination it is sent,
 * then compares that record with the expected list. An empty list means the link was dropped
 * before it reached the delegate. A list of [Unknown] means it was passed on as unknown.
 */
package cn.dravotro.opti.android.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URI

class UriDispatcherTest {

    /**
     * Shared by every dispatch in a test; dispatch clears it first.
     */
    private val destinations = mutableListOf<DeepLinkDestination>()

    /**
     * setDelegate returns the dispatcher itself, so the chained call keeps it.
     */
    private val dispatcher = UriDispatcher().setDelegate(object : UriDispatcherDelegate {
        override fun navigateTo(destination: DeepLinkDestination) {
            destinations += destination
        }
    })

    /**
     * Returns the live list rather than a copy, so it must be compared before the next dispatch.
     */
    private fun dispatch(link: String): List<DeepLinkDestination> {
        destinations.clear()
        dispatcher.handleUri(URI(link))
        return destinations
    }

    @Test
    fun `campaign paths go to their destinations with their query`() {
        val campaign = "opteyes://cn.opteyes.campaign"
        assertEquals(listOf(DeepLinkDestination.FrameDetail("f1")), dispatch("$campaign/frame-detail?id=f1"))
        assertEquals(listOf(DeepLinkDestination.LensDetail("l1")), dispatch("$campaign/lens-detail?id=l1"))
        assertEquals(listOf(DeepLinkDestination.MyVision), dispatch("$campaign/my-vision"))
        assertEquals(listOf(DeepLinkDestination.RedeemCoupon("C-1")), dispatch("$campaign/coupon-redeem?coupon-code=C-1"))
        // With no query, the coupon destination still arrives, carrying null.
        assertEquals(listOf(DeepLinkDestination.RedeemCoupon(null)), dispatch("$campaign/coupon-redeem"))
        // The whole raw query, "a=1&b=2", is kept as one string.
        assertEquals(listOf(DeepLinkDestination.WeChatPage("a=1&b=2")), dispatch("$campaign/wechat-page?a=1&b=2"))
    }

    @Test
    fun `a detail link without an id and an unknown path go nowhere`() {
        assertEquals(listOf(DeepLinkDestination.Unknown), dispatch("opteyes://cn.opteyes.campaign/frame-detail"))
        // An empty id counts the same as a missing one.
        assertEquals(listOf(DeepLinkDestination.Unknown), dispatch("opteyes://cn.opteyes.campaign/frame-detail?id="))
        assertEquals(listOf(DeepLinkDestination.Unknown), dispatch("opteyes://cn.opteyes.campaign/elsewhere"))
    }

    @Test
    fun `links of another scheme or host are dropped`() {
        // Dropped links cause no delegate call at all, unlike the Unknown results above.
        assertEquals(emptyList<DeepLinkDestination>(), dispatch("https://cn.opteyes.campaign/my-vision"))
        assertEquals(emptyList<DeepLinkDestination>(), dispatch("opteyes://elsewhere/my-vision"))
    }
}
