/*
 * Checks the favourite heart on frame cards and in the details toolbar against the user's
 * favourites in the rule's store. It also checks that the list, details and similar frames agree
 * after changes. A second test shuts the backend down and expects a tapped heart to turn back off.
 * heart finds a card's heart by the frame's title within a list, and tapHeart clicks it and lets
 * the work settle.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.View
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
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

    /**
     * A getter, so each read sees the store's current list.
     */
    private val favourites get() = rule.backend.store.user("13800000001")!!.favourites

    /** The heart on the card of the frame in the list. */
    private fun Host.heart(list: Int, frame: String): View = row(list, frame).findViewById(R.id.favorite_view)

    private fun Host.tapHeart(list: Int, frame: String) = heart(list, frame).performClick().let { settle() }

    @Test
    fun `the heart adds and removes a frame in the favourites, on the list, the details and the similar frames`() {
        val host = Host().signedInHome(rule.backend)
        host.tapHeart(R.id.frame_list, "Light and round")
        assertEquals(listOf("ms-1001-a"), favourites)
        assertTrue(host.heart(R.id.frame_list, "Light and round").isSelected)

        host.click("Light and round")
        assertTrue(host.view<View>(R.id.frame_detail_menu_favorite).isSelected)
        // The heart on a similar frame adds ms-1002-a, then the toolbar heart removes the frame on
        // screen, leaving only the similar one.
        host.tapHeart(R.id.frame_details_list_similar_frames, "Pure titanium").click(R.id.frame_detail_menu_favorite)
        assertEquals(listOf("ms-1002-a"), favourites)
        assertEquals(false to true, host.view<View>(R.id.frame_detail_menu_favorite).isSelected to
            host.heart(R.id.frame_details_list_similar_frames, "Pure titanium").isSelected)

        // Back on the list, the hearts must reflect the changes made on the details screen.
        host.back()
        assertEquals(false to true, listOf("Light and round", "Pure titanium").map { host.heart(R.id.frame_list, it).isSelected }.let { it[0] to it[1] })
    }

    @Test
    fun `a heart the stand-in never gets turns back`() {
        val host = Host().signedInHome(rule.backend)
        // With the backend down the favourite call cannot succeed, so the heart must revert and
        // the store must stay empty.
        rule.backend.shutdown()
        host.tapHeart(R.id.frame_list, "Light and round")
        assertFalse(host.heart(R.id.frame_list, "Light and round").isSelected)
        assertEquals(emptyList<String>(), favourites)
    }
}
