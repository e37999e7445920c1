/*
 * Follows a frame from Home into its details and switches its colour. It then checks that the
 * details, the recorded view action and the colour-confirm screen all follow that choice, also
 * after the app has been in the background. The last check reads the lens-selection intent back
 * through IntentResolver to get the material id that confirm passes on.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.common.IntentResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FrameColorConfirmTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `another colour changes the frame shown, and checkout confirms the chosen colour, also after the app was in the background`() {
        val host = Host().signedInHome(rule.backend).click("Light and round").click("Tortoise")
        // A local helper that reads the text of a TextView on the current screen by its id.
        fun text(id: Int) = host.view<TextView>(id).text.toString()
        assertEquals("LUM-1001-02" to "¥699", text(R.id.product_cover_frame_image_tv) to host.texts(R.id.price_view_price).first())
        // Viewing a colour records a view_material_set action for its material set in the store.
        assertTrue(rule.backend.store.user("13800000001")!!.actions.any { it.actionKey == "view_material_set" && it.materialSetId == "ms-1001-b" })

        host.click(R.id.frame_details_button_checkout)
        // The brand view joins the brand, the frame code and the colour on separate lines.
        assertEquals("Lumen\nLUM-1001-02\nTortoise", text(R.id.frame_color_brand))
        host.click("Black")
        assertEquals("Lumen\nLUM-1001-01\nBlack", text(R.id.frame_color_brand))
        host.background()
        assertEquals("Lumen\nLUM-1001-01\nBlack", text(R.id.frame_color_brand))
        host.click(R.id.frame_color_confirm_button)
        // Confirm passes ms-1001-a, the Black material picked last, not ms-1001-b from the
        // Tortoise colour first viewed.
        assertEquals("ms-1001-a", IntentResolver.LensSelection().resolveIntent(host.activity.intent)!!.materialId)
    }
}
