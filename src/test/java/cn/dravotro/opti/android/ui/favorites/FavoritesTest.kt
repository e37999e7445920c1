/*
 * Checks the Favorites tab's empty state, then adds two material ids to the user's favourites in
 * the store and opens the list from Me. The list shows the brands of both. Tapping a heart removes
 * that material from both the store's favourites and the list. Tapping the remaining brand then
 * opens its frame in the favourited colour.
 */
package cn.dravotro.opti.android.ui.favorites

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the Favorites tab and Me's favourites list the stand-in's favourites, an empty list says so`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_favorites)
        assertTrue(host.screen(), host.texts().containsAll(listOf("No favorites yet", "Go shopping")))

        // apply returns the user's own collection, so the assertion below reads it after the UI
        // has changed it.
        val favourites = rule.backend.store.user("13800000001")!!.favourites.apply { add("ms-1001-b"); add("ms-2002-a") }
        host.click(R.id.tab_action_me).click(R.id.me_my_tools_item_favorites_container)
        assertEquals(FavoritesActivity::class.java, host.activity.javaClass)
        assertEquals(listOf("Lumen", "Solis"), host.texts(R.id.recommendation_text_brand))
        host.row(R.id.favorites_list, "Solis").findViewById<View>(R.id.favorite_view).performClick()
        // settle lets the removal and the list update finish before the checks.
        host.settle()
        assertEquals(listOf("ms-1001-b") to listOf("Lumen"), favourites to host.texts(R.id.recommendation_text_brand))
        host.click("Lumen")
        // LUM-1001-02 is the code shown for ms-1001-b, so the frame opens in the favourited
        // colour.
        assertEquals("LUM-1001-02", host.view<TextView>(R.id.product_cover_frame_image_tv).text.toString())
    }
}
