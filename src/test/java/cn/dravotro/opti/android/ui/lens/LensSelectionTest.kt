/*
 * Covers the lens selection screen reached from a frame's checkout: its lens list and price, the
 * lens detail sheet, adding frame and lens to the cart, and buying them at once. Each test starts
 * from lenses(), which readies a signed-in user with a complete profile, opens frame fr-1001, taps
 * checkout and confirms the colour. Assertions then read the rule's store through user.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.checkout.OrderActivity
import cn.dravotro.opti.android.ui.common.IntentResolver
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LensSelectionTest {

    @get:Rule
    val rule = BackendRule()

    private val phone = "13800000001"

    /**
     * A getter, so each read fetches the user again from the store and sees the carts and orders
     * made during the test.
     */
    private val user get() = rule.backend.store.user(phone)!!

    /** A returning user (complete profile) opens the frame, taps checkout and confirms its colour. */
    private fun lenses(): Host {
        // Filling in name and gender in the store gives the user a complete profile before the app
        // signs in.
        rule.backend.store.run { signIn(phone); user(phone)!!.apply { profile = profile.copy(name = "Li Lei", gender = "MALE") } }
        val host = Host().signIn(rule.backend)
        host.launch(IntentResolver.FrameDetails().getDestination("fr-1001")(host.app))
        // Checkout on the frame opens the colour sheet, and confirming it leads to
        // LensSelectionActivity.
        return host.click(R.id.frame_details_button_checkout).click(R.id.frame_color_confirm_button)
    }

    @Test
    fun `the colour sheet opens the lenses for the frame's type, each with its details`() {
        val host = lenses()
        assertTrue(host.activity is LensSelectionActivity)
        val list = host.view<RecyclerView>(R.id.lenses_recycler_view)
        // The RecyclerView lays out only the rows in view, so each position is scrolled to and
        // settled before its texts are gathered.
        val texts = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); host.settle().texts() }
        assertTrue(texts.containsAll(listOf("VisioScreen", "VisioClear")))
        assertFalse("a sunglasses lens", "VisioSun" in texts)
        // The frame (599) with the first lens (499).
        assertEquals("¥1098", host.view<TextView>(R.id.lenses_text_price).text.toString())
        host.row(R.id.lenses_recycler_view, "VisioClear").performClick()
        host.settle()
        // Choosing VisioClear replaces the first lens: 599 for the frame plus 299 for this lens
        // gives 898.
        assertEquals("¥898", host.view<TextView>(R.id.lenses_text_price).text.toString())
        // The detail link inside the row, not the row itself, opens the dialog with the lens's
        // specifications.
        host.row(R.id.lenses_recycler_view, "VisioClear").findViewById<View>(R.id.lens_detail_text).performClick()
        host.settle()
        assertTrue(host.texts().containsAll(listOf("Standard thickness", "Hard multi-coating")))
        host.click(R.id.lens_detail_close)
        // Closing the sheet dismisses the dialog but keeps the lens screen open.
        assertTrue(host.activity is LensSelectionActivity && host.dialog() == null)
    }

    @Test
    fun `add to cart sends the frame and lens, and the cart badges count the group`() {
        val host = lenses().click(R.id.lenses_button_shopping_cart)
        // With no lens chosen, the cart gets the frame's material set and the first lens, ln-160b,
        // as two separate entries.
        assertEquals(listOf("ms-1001-a", "ln-160b"), user.cart.map { it.productId })
        // The badge counts the frame and lens as one group, so two entries read 1.
        assertEquals("1", host.view<TextView>(R.id.frame_detail_menu_shopping_cart_count).text.toString())
        // Relaunching the app and passing the welcome screen reaches the main screen, whose bottom
        // navigation must show the same count.
        host.launch().click(R.id.welcome_progress_bar)
        // Child 0 of the BottomNavigationView holds the tab views, and the tab at index 2 carries
        // the badge checked here.
        val tabs = host.view<BottomNavigationView>(R.id.main_bottom_navigation).getChildAt(0) as ViewGroup
        assertEquals("1", tabs.getChildAt(2).findViewById<TextView>(R.id.badge).text.toString())
    }

    @Test
    fun `buy now creates the order of the frame and lens and shows its review and price`() {
        val host = lenses().click(R.id.lenses_button_checkout)
        assertTrue(host.activity is OrderActivity)
        // Buying at once must create exactly one order, since single() fails otherwise, holding
        // one group of the same frame and lens.
        assertEquals(listOf("ms-1001-a" to "ln-160b"), user.orders.single().groups.map { it.materialSetId to it.lensId })
        // List prices 699 + 599, less 200 of sale prices.
        assertEquals(listOf("¥1298", "-¥200", "¥1098"),
            listOf(R.id.order_price_subtotal, R.id.order_price_discount, R.id.order_price_total).map { host.view<TextView>(it).text.toString() })
    }
}
