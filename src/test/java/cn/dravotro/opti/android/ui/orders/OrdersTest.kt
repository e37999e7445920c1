/*
 * Drives the My Orders screen under Robolectric against the backend that BackendRule holds. Orders
 * are seeded straight into the backend's store and the list is launched through IntentResolver
 * afterwards. Each check finds a list row by its order number through Host. The first test covers
 * each row's status and pay countdown, the details and Payment screens, and cancelling. The second
 * advances the main looper's clock past the time to pay, and the third renders OrderCountDownView
 * on its own.
 */
package cn.dravotro.opti.android.ui.orders

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.data.model.ApiDeliveryAddress
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity
import cn.dravotro.opti.android.ui.views.OrderCountDownView
import cn.dravotro.opti.android.ui.views.OrderCountDownViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @get:Rule
    val rule = BackendRule()

    /** An unpaid order of one frame with its lens, as checkout creates it. */
    private fun createOrder(user: stub.backend.User): stub.backend.Order {
        val store = rule.backend.store
        // The request is turned into a JsonObject with the rule's Gson because the store's
        // createOrder takes JSON. The id it returns is then looked up with store.order to get the
        // stub Order itself.
        return store.order(user, store.createOrder(user, rule.gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")).asJsonObject).id)
    }

    @Test
    fun `orders list with their status and countdown, cancel asks first, an unpaid one opens Payment, any opens its details`() {
        val host = Host().signIn(rule.backend)
        val store = rule.backend.store
        val user = store.user("13800000001")!!
        val unpaid = createOrder(user)
        val offline = createOrder(user)
        // The second order is given a promo code, a coupon and an address, then charged with
        // "OFFLINE". That last step is what the list later shows as "Awaiting offline payment".
        store.setPromo(user, offline, "SUMMER50")
        // first throws if the seeded user has no coupon of that name, so the test depends on the
        // store's seed data.
        store.applyCoupon(user, offline, user.coupons.first { it.name == "New customer: 20 off" }.id)
        store.setAddress(user, offline, ApiDeliveryAddress("Li Lei", "13900000002", "河北省", "唐山市", "1 Jiefang Road"))
        store.charge(user, offline, "OFFLINE")
        host.launch(IntentResolver.MyOrders().getDestination()(host.app))
        // Rows are found by the order number's text, so each lambda finds the row again on every
        // call instead of holding a stale view.
        val row = { o: stub.backend.Order -> host.row(R.id.orders_list, o.number) }
        val status = { o: stub.backend.Order -> row(o).findViewById<TextView>(R.id.order_main_status).text.toString() }
        assertEquals("Unpaid" to "Awaiting offline payment", status(unpaid) to status(offline))
        // The regex accepts 00:20:00 through 00:30:59, for example 00:29:58 read a couple of
        // seconds after the order was created.
        assertTrue(row(unpaid).findViewById<TextView>(R.id.order_main_pay_time_left).text.matches(Regex("00:(2\\d|30):\\d\\d")))
        // The pay button stays hidden for the order that is already charged offline.
        assertFalse(row(offline).findViewById<View>(R.id.order_main_status_button_pay).isShown)

        row(offline).performClick()
        host.settle()
        assertTrue(host.activity is OrderDetailActivity)
        // The total ¥1028 is the ¥1098 that OrderCouponTest shows for this frame and lens, less
        // the ¥50 promo and the ¥20 coupon.
        assertTrue(host.texts().containsAll(listOf("Li Lei", "13900000002", "河北省 唐山市 1 Jiefang Road", "LUM-1001-01",
            "SUMMER50", "-¥50", "New customer: 20 off：", "-¥20", "-¥200", "¥1028")))
        host.back()

        // Only the unpaid row's pay button is pressed; it leads to PaymentActivity rather than to
        // the details.
        row(unpaid).findViewById<View>(R.id.order_main_status_button_pay).performClick()
        host.settle()
        assertTrue(host.activity is PaymentActivity)
        // Backing out of Payment brings up a dialog, and OK on it leaves the screen.
        host.back().click(R.id.dialog_btn_ok)
        // The list is launched again before the unpaid row is looked up.
        host.launch(IntentResolver.MyOrders().getDestination()(host.app))
        row(unpaid).findViewById<View>(R.id.order_main_status_button_cancel).performClick()
        // Cancel asks first; only after OK on the dialog does the store mark the order CANCELLED.
        host.settle().click(R.id.dialog_btn_ok)
        assertEquals("CANCELLED", unpaid.status)
        // A cancelled order no longer appears anywhere on the screen.
        assertFalse(unpaid.number in host.texts())
    }

    @Test
    fun `orders whose time to pay runs out one after another all leave the list`() {
        val host = Host().signIn(rule.backend)
        val user = rule.backend.store.user("13800000001")!!
        val orders = List(2) { createOrder(user) }
        host.launch(IntentResolver.MyOrders().getDestination()(host.app))
        // The clock moves in two 31-minute steps. Each step is longer than the widest window the
        // first test accepts (00:30:59), so both orders have run out by the end.
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31)) }
        host.settle()
        // host.screen() is the failure message, so a failing run prints what the list still shows.
        assertTrue(host.screen(), orders.none { it.number in host.texts() })
    }

    @Test
    fun `a countdown that runs out shows no time left`() {
        val countdown = OrderCountDownView(RuntimeEnvironment.getApplication())
        // The 3000 is used up by 3 seconds of idle time, so the count is in milliseconds: 3000 ms
        // minus 3 s reads 00:00:00.
        countdown.render(OrderCountDownViewData(R.string.payment_time_left_countdown, 3000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Time left to pay: 00:00:00", countdown.text.toString())
    }
}
