/*
 * Drives the payment screen of a checkout through Robolectric against the backend held by
 * BackendRule, then reads the order back from the backend's store to check what the screen sent.
 * Each test first calls payment(), which signs in, creates an order with a delivery address in the
 * store and launches the payment screen for it. payment() also stores the Host in the host field,
 * which the later clicks and assertions rely on. The tests cover offline payment, the unpaid path
 * of WeChat Pay and Alipay, and the paid path that Pingpp.payResult selects.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toOrder
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.data.model.ApiDeliveryAddress
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity
import com.pingplusplus.android.Pingpp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @get:Rule
    val rule = BackendRule()

    /**
     * Set by payment(), so a test that touches host before calling payment() fails with an
     * uninitialized lateinit error.
     */
    private lateinit var host: Host

    /**
     * A getter, so each assertion reads the store's current order after the clicks. single()
     * throws on zero or several orders; it holds because payment() creates exactly one.
     */
    private val order get() = rule.backend.store.user("13800000001")!!.orders.single()

    /** The payment screen of a new order that has its delivery address, as Shipping opens it. */
    private fun payment(): Host {
        host = Host().signIn(rule.backend)
        val store = rule.backend.store
        val user = store.user("13800000001")!!
        // The order is created through the store rather than the UI, so the test starts right at
        // payment. The request goes through gson into a JsonObject because createOrder takes the
        // JSON body as the backend would receive it.
        val id = store.createOrder(user, rule.gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")).asJsonObject).id
        // setAddress returns the updated order, and that copy is the one mapped with toOrder, so
        // the screen gets an order that already has its address.
        val withAddress = store.setAddress(user, store.order(user, id), ApiDeliveryAddress("Li Lei", "13900000002", "河北省", "唐山市", "1 Jiefang Road"))
        // getDestination returns a function of Context; applying it to host.app gives the intent
        // to launch.
        return host.launch(IntentResolver.Payment().getDestination(withAddress.toOrder())(host.app))
    }

    @Test
    fun `offline payment tells its tip, confirms the order, and the confirmation links to its details and home`() {
        // The offline option raises a tip dialog, which must be closed with OK before checkout can
        // be clicked.
        payment().click(R.id.payment_option_offline)
        assertEquals("Offline payment", host.dialog()!!.findViewById<TextView>(R.id.dialog_title).text.toString())
        host.click(R.id.dialog_btn_ok).click(R.id.payment_button_checkout)
        // Offline checkout records the OFFLINE preference and moves the order straight to PENDING.
        assertEquals("OFFLINE" to "PENDING", order.paymentPreference to order.status)
        assertTrue(host.activity is PurchaseConfirmationActivity)
        assertTrue(host.texts().any { it.startsWith("Time left to pay") })
        host.click(R.id.purchase_confirmation_button_order_detail_fail)
        assertTrue(host.activity is OrderDetailActivity)
        host.back()
        // The settings menu item on the confirmation screen leads home; settle lets the launched
        // activity come up before the check.
        shadowOf(host.activity).clickMenuItem(R.id.purchase_confirmation_settings)
        host.settle()
        assertTrue(host.activity is MainActivity)
    }

    @Test
    fun `WeChat Pay and Alipay charge at the stand-in, the unpaid answer keeps the payment screen, and back asks before leaving`() {
        // Checkout with no option picked records WECHAT_PAY; Pingpp.payResult is fail here, so the
        // order stays CREATED.
        payment().click(R.id.payment_button_checkout)
        assertEquals("WECHAT_PAY" to "CREATED", order.paymentPreference to order.status)
        // Choosing Alipay and checking out again overwrites the preference on the same order.
        host.click(R.id.payment_option_ali_pay).click(R.id.payment_button_checkout)
        assertEquals("ALIPAY" to "CREATED", order.paymentPreference to order.status)
        assertTrue(host.activity is PaymentActivity)
        // Back asks first: cancel keeps the payment screen, and OK leaves it with Main and Orders
        // in the activity list.
        host.back().click(R.id.dialog_btn_cancel)
        assertTrue(host.activity is PaymentActivity)
        host.back().click(R.id.dialog_btn_ok)
        assertTrue(host.activities.map { it.javaClass.simpleName }.containsAll(listOf("MainActivity", "OrdersActivity")))
    }

    @Test
    fun `a paid answer hands the charge to the order and shows the confirmation`() {
        // payResult is global state, so the finally block puts fail back even if the click throws,
        // keeping the paid answer out of other tests.
        Pingpp.payResult = "success"
        try {
            payment().click(R.id.payment_button_checkout)
        } finally {
            Pingpp.payResult = "fail"
        }
        assertEquals("PENDING", order.status)
        assertTrue(order.chargeId != null && host.activity is PurchaseConfirmationActivity)
    }
}
