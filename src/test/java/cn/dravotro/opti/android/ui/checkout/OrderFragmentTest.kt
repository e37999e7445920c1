package cn.dravotro.opti.android.ui.checkout

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toOrder
import cn.dravotro.opti.android.data.model.ApiAddToCartRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.ui.common.IntentResolver
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {

    @get:Rule
    val rule = BackendRule()

    private val phone = "13800000001"

    /**
     * A getter, so each assertion reads the store's current user and its latest orders and cart.
     */
    private val user get() = rule.backend.store.user(phone)!!

    /**
     * Set by each test before `text` or `apply` use it.
     */
    private lateinit var host: Host

    private fun text(id: Int) = host.view<TextView>(id).text.toString()

    @Test
    fun `the cart tab makes an order of the selected groups, selects all, deletes after asking, then shows its empty state`() {
        rule.backend.store.run {
            signIn(phone)
            user(phone)!!.apply { profile = profile.copy(name = "Li Lei", gender = "MALE") }
            // Each call adds one group of a frame and a lens. By the later assertion, the first
            // group's id is 1.
            addToCart(user, listOf(ApiAddToCartRequest("FRAMES", "ms-1001-a"), ApiAddToCartRequest("LENSES", "ln-156")))
            addToCart(user, listOf(ApiAddToCartRequest("FRAMES", "ms-1002-a"), ApiAddToCartRequest("LENSES", "ln-160b")))
        }
        host = Host().signIn(rule.backend).launch().click(R.id.welcome_progress_bar)
        // The cart tab is chosen by setting the selected item directly, and settling then lets the
        // screen load.
        host.view<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.tab_action_shopping_cart
        host.settle()
        // Checkout stays disabled while no group is selected.
        assertFalse(host.view<View>(R.id.order_button_checkout).isEnabled)
        // Selecting a row makes the screen create an order on the backend for the selected groups,
        // which the store's last order shows.
        host.row(R.id.order_selected_items, "LUM-1001-01").performClick()
        host.settle()
        assertEquals(listOf("ms-1001-a"), user.orders.last().groups.map { it.materialSetId })
        // ¥898 is the price of the first group alone; selecting all below raises it to ¥2296.
        assertEquals("¥898", text(R.id.order_price_total))
        host.click(R.id.order_button_check_all)
        assertEquals(listOf("ms-1001-a", "ms-1002-a"), user.orders.last().groups.map { it.materialSetId })
        assertEquals("¥2296", text(R.id.order_price_total))
        host.row(R.id.order_selected_items, "LUM-1002-01").findViewById<View>(R.id.frame_lens_item_delete).performClick()
        // The delete asks first; the dialog's OK button confirms it.
        host.settle().click(R.id.dialog_btn_ok)
        // Only the first group, id 1, is left in the cart.
        assertEquals(setOf(1), user.cart.map { it.groupId }.toSet())
        host.row(R.id.order_selected_items, "LUM-1001-01").findViewById<View>(R.id.frame_lens_item_delete).performClick()
        host.settle().click(R.id.dialog_btn_ok)
        // Once the cart is empty, the screen shows its empty state.
        assertTrue(user.cart.isEmpty() && host.view<View>(R.id.order_empty).isShown)
    }

    /** Signs in and opens the order screen of a new order for one frame and lens. */
    private fun openOrder() {
        host = Host().signIn(rule.backend)
        // The order is created straight in the store, not through the screens.
        val order = rule.backend.store.createOrder(user, rule.gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")).asJsonObject)
        // getDestination returns a function from a context to an Intent, which is applied to the
        // app to launch the order screen.
        host.launch(IntentResolver.OrderIntent().getDestination(order.toOrder())(host.app))
    }

    /** Types the code as a user does, one key then the rest, and applies it. */
    private fun apply(code: String) {
        // The code is typed in two steps: first its first character, then the whole code. The test
        // further down covers a whole code arriving in the empty field at once.
        host.type(R.id.promo_code_input_et, code.take(1)).type(R.id.promo_code_input_et, code)
        assertTrue(host.view<View>(R.id.promo_code_apply_button).isEnabled)
        host.click(R.id.promo_code_apply_button)
    }

    @Test
    fun `a known promo code lowers the order's price, an unknown one shows the code's error, and reset removes it`() {
        openOrder()
        apply("NOPE")
        assertEquals("This promo code is not valid", text(R.id.promo_code_error))
        // A rejected code leaves the total at ¥1098, the price of ms-1001-a with ln-160b.
        assertEquals("¥1098", text(R.id.order_price_total))
        host.click(R.id.promo_code_reset_button)
        assertFalse(host.view<View>(R.id.promo_code_error).isShown)
        apply("SUMMER50")
        // The discount's label, the minus line and the total, 1098 - 50 = 1048, all show the code.
        assertEquals(listOf("Summer: 50 off", "-¥50", "¥1048"),
            listOf(R.id.promo_code_discount_tv, R.id.order_price_promo_code_discount, R.id.order_price_total).map(::text))
        // The code is stored on the order in the backend, and resetting it clears it there as
        // well.
        assertEquals("SUMMER50", user.orders.single().promo?.code)
        host.click(R.id.promo_code_reset_button)
        assertEquals("¥1098", text(R.id.order_price_total))
        assertNull(user.orders.single().promo)
    }

    @Test
    fun `a promo code pasted into the empty field can be applied at once`() {
        openOrder()
        // The whole code arrives in one step, the way a paste does.
        host.type(R.id.promo_code_input_et, "SUMMER50")
        assertTrue(host.view<View>(R.id.promo_code_apply_button).isEnabled)
    }
}
