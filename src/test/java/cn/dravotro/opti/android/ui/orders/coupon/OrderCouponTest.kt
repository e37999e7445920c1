/*
 * Checks the coupon picker opened from an order. The order is created directly in the store, and
 * its screen is opened through IntentResolver with that order mapped to the app's model. Applying
 * and then removing the same coupon is checked twice: in the store's order and in the price the
 * order screen shows after going back.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toOrder
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.ui.common.IntentResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderCouponTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the order's coupons list, applying one lowers the price and removing it restores it`() {
        val host = Host().signIn(rule.backend)
        val user = rule.backend.store.user("13800000001")!!
        val order = rule.backend.store.createOrder(user, rule.gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")).asJsonObject)
        // toOrder maps the store's order to the model that OrderIntent takes; the coupon picker is
        // then opened from the order screen.
        host.launch(IntentResolver.OrderIntent().getDestination(order.toOrder())(host.app)).click(R.id.order_coupon)
        assertTrue(host.activity is OrderCouponActivity)
        // The Spring coupon is listed but shows its error view, so the list holds coupons that
        // cannot be used as well as usable ones.
        assertTrue(host.row(R.id.coupon_list, "Spring 2021: 50 off").findViewById<View>(R.id.coupon_error).isShown)
        val use = { host.row(R.id.coupon_list, "New customer: 20 off").findViewById<TextView>(R.id.coupon_use_button) }
        use().performClick()
        host.settle()
        // single() also checks that the user has exactly one order.
        assertEquals(user.coupons.first { it.name == "New customer: 20 off" }.id, user.orders.single().couponId)
        // The same button toggles: once the coupon is applied it reads Remove, and pressing it
        // again later takes the coupon off.
        assertEquals("Remove", use().text.toString())
        host.back()
        val total = { host.view<TextView>(R.id.order_price_total).text.toString() }
        // ¥1078 is the ¥1098 base total less the ¥20 coupon; removing the coupon brings the total
        // back to ¥1098.
        assertEquals("-¥20" to "¥1078", host.view<TextView>(R.id.order_price_coupon_discount).text.toString() to total())
        host.click(R.id.order_coupon)
        use().performClick()
        host.settle().back()
        assertNull(user.orders.single().couponId)
        assertEquals("¥1098", total())
    }
}
