package cn.dravotro.opti.android.ui.main.framelist

import android.view.View
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FavouriteHeartTest {

    @get:Rule
    val rule = BackendRule()

    private val favourites get() = rule.backend.store.user("13800000001")!!.favourites

    private fun Host.heart(near: String) = view(R.id.favorite_view, near).isSelected

    @Test
    fun `the heart adds and removes a frame in the favourites, on the list, the details and the similar frames`() {
        val host = Host().home(rule.backend).click(R.id.dialog_popup_close)
        host.click(R.id.favorite_view, near = "Light and round")
        assertEquals(listOf("ms-1001-a"), favourites)
        assertTrue(host.heart("Light and round"))

        host.click("Light and round")
        assertTrue(host.view<View>(R.id.frame_detail_menu_favorite).isSelected)
        host.click(R.id.favorite_view, near = "Pure titanium").click(R.id.frame_detail_menu_favorite)
        assertEquals(listOf("ms-1002-a"), favourites)
        assertEquals(false to true, host.view<View>(R.id.frame_detail_menu_favorite).isSelected to host.heart("Pure titanium"))

        host.back()
        assertEquals(false to true, host.heart("Light and round") to host.heart("Pure titanium"))
    }

    @Test
    fun `a heart the stand-in never gets turns back`() {
        val host = Host().home(rule.backend).click(R.id.dialog_popup_close)
        rule.backend.shutdown()
        host.click(R.id.favorite_view, near = "Light and round")
        assertFalse(host.heart("Light and round"))
        assertEquals(emptyList<String>(), favourites)
    }
}
