/*
 * Drives the frame details screen through the Host against the rule's backend. The first test
 * opens a frame from the signed-in home list and checks its texts, covers, fit result, cart badge
 * and similar frames, then switches to a similar frame. The second test launches details for an id
 * the store lacks and expects a toast and a return to MainActivity.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.data.model.ApiAddToCartRequest
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The h2000dp qualifier gives a 2000dp-tall screen, so more list rows are laid out at once and can
 * be found by texts() and isShown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FrameDetailsTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `a frame shows its covers, price, brand, specifications, fit, similar frames and the cart badge`() {
        val host = Host().signedInHome(rule.backend)
        // One frame is put in the cart before the details open, which makes the toolbar badge read
        // 1 below.
        rule.backend.store.run { addToCart(user("13800000001")!!, listOf(ApiAddToCartRequest("FRAMES", "ms-1002-a"))) }
        host.click("Light and round")
        assertTrue(host.screen(), host.texts().containsAll(listOf("LUM-1001-01", "Lumen", "¥599", "¥699", "Acetate", "18g",
            "Everyday frames made in Wenzhou", "Five-barrel hinge", "Free delivery in 3 days")))
        assertTrue(host.view<View>(R.id.product_cover_images_rv).isShown)
        assertTrue(host.view<View>(R.id.frame_details_frame_x_result).isShown)
        assertEquals("1", host.view<TextView>(R.id.frame_detail_menu_shopping_cart_count).text.toString())
        assertEquals(listOf("Pure titanium", "Soft oval", "Polarised lenses", "Retro shape"), host.texts(R.id.recommendation_text_highlight))

        // Tapping a similar frame loads it in place: the cover label changes to the other frame's
        // code and the fit result is hidden.
        host.click("Pure titanium")
        assertEquals("LUM-1002-01", host.view<TextView>(R.id.product_cover_frame_image_tv).text.toString())
        assertFalse(host.view<View>(R.id.frame_details_frame_x_result).isShown)
    }

    @Test
    fun `a frame the stand-in doesn't know closes with a message`() {
        val host = Host().signedInHome(rule.backend)
        // The intent comes from the same resolver the app uses for frame details, built with an id
        // the store does not have.
        host.launch(IntentResolver.FrameDetails().getDestination("fr-404")(host.app))
        assertEquals(host.app.getString(R.string.qr_code_scan_error_frame_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java, host.activity.javaClass)
    }
}
