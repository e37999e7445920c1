/*
 * Exercises the coupon list reached from Me and from coupon-redeem links, against the user seeded
 * in the backend's store. Tests read that user through the user getter, add a coupon to it
 * directly, or shut the backend down to check how a failure is handled. Redemption is covered both
 * from the dialog on the list and from links built by link(), with valid, unknown and empty codes.
 * A redeemed code shows both in the list and in the store.
 */
package cn.dravotro.opti.android.ui.coupon

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponListTest {

    @get:Rule
    val rule = BackendRule()

    /**
     * A getter, so each read returns the store's current user after the UI has changed it.
     */
    private val user get() = rule.backend.store.user("13800000001")!!

    /**
     * The query is appended as is, so an empty value gives a coupon-code= parameter with nothing
     * after it.
     */
    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("opteyes://cn.opteyes.campaign/coupon-redeem?$query"))

    @Test
    fun `the coupons from Me are listed by status, and the rules page opens`() {
        val host = Host().signedInHome(rule.backend)
        // Copies the first seeded coupon under a new id and the TRANSFERRED status, so the
        // Transferred tab has an entry.
        user.coupons.add(user.coupons[0].copy(id = "c-gift", name = "Gifted: 30 off", status = "TRANSFERRED"))
        host.click(R.id.tab_action_me).click(R.id.me_my_tools_item_coupon_container)
        // The first tab holds the new-customer coupon, and the spring coupon appears only under
        // Unavailable.
        assertTrue(host.screen(), "New customer: 20 off" in host.texts() && "Spring 2021: 50 off" !in host.texts())
        host.click("Unavailable")
        assertTrue(host.screen(), "Spring 2021: 50 off" in host.texts() && "New customer: 20 off" !in host.texts())
        host.click("Transferred")
        assertTrue(host.screen(), host.texts().contains("Gifted: 30 off") && "Spring 2021: 50 off" !in host.texts())
        host.click("Coupon rules")
        assertTrue(host.screen(), host.activity is UrlBrowserActivity)
        // The rules URL is built on the backend's base URL, so the check follows whatever address
        // the backend serves from.
        assertEquals(rule.backend.baseUrl() + "public/coupon/intro", host.activity.intent.getStringExtra("KEY_URL"))
    }

    @Test
    fun `a code redeems a coupon, an empty one can't be sent and an unknown one is refused`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_me).click(R.id.me_my_tools_item_coupon_container)
            .click(R.id.coupons_list_convert_button)
        // Redeem is disabled while the input is empty, so an empty code can't be sent.
        assertFalse(host.view<View>(R.id.coupon_redeem_dialog_button).isEnabled)
        host.type(R.id.coupon_redeem_dialog_input, "NOPE").click(R.id.coupon_redeem_dialog_button)
        // An unknown code leaves the dialog open with the refusal shown, which is why the next
        // code can be typed into the same input.
        assertTrue(host.screen(), "This code cannot be redeemed" in host.texts())
        host.type(R.id.coupon_redeem_dialog_input, "LENS10").click(R.id.coupon_redeem_dialog_button)
        // A valid code closes the dialog, adds the coupon to the list and shows a toast.
        assertTrue(host.screen(), host.dialog() == null && "10% off lenses" in host.texts())
        assertEquals("Coupon redeemed", ShadowToast.getTextOfLatestToast())
        assertTrue(user.coupons.any { it.discountId == "d-lens10" })
    }

    @Test
    fun `a code sent while the server can't be reached stops the spinner`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_me).click(R.id.me_my_tools_item_coupon_container)
            .click(R.id.coupons_list_convert_button)
        // The shutdown comes after the dialog is open, so only the redeem request fails.
        rule.backend.shutdown()
        host.type(R.id.coupon_redeem_dialog_input, "LENS10").click(R.id.coupon_redeem_dialog_button)
        // The list's refresh spinner must stop even though the request failed.
        assertFalse(host.view<SwipeRefreshLayout>(R.id.coupons_list_container).isRefreshing)
    }

    @Test
    fun `the coupon-redeem link redeems its code, refuses an unknown one and asks for an empty one`() {
        // The link opens the coupon list and redeems its code there.
        val host = Host().signedInHome(rule.backend).launch(link("coupon-code=LENS10"))
        assertTrue(host.screen(), host.activity is CouponListActivity && "10% off lenses" in host.texts())
        host.launch(link("coupon-code=NOPE"))
        assertEquals("This code cannot be redeemed", ShadowToast.getTextOfLatestToast())
        // An empty code opens the redeem dialog instead of sending a request.
        host.launch(link("coupon-code="))
        assertTrue(host.screen(), "Redeem a coupon code" in host.texts())
        // The count is the seeded coupons plus the one LENS10 added; the unknown and empty links
        // add nothing.
        assertEquals(3, user.coupons.size)
    }

    @Test
    fun `giving a coupon away needs WeChat`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_me).click(R.id.me_my_tools_item_coupon_container)
            .click("Give away")
        // Without WeChat, giving a coupon away stops at the not-installed message.
        assertTrue(host.screen(), "WeChat is not installed" in host.texts())
    }
}
