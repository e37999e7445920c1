/*
 * Exercises the frame list's filter screen opened from the home header: its options, the live
 * count on the show button, applying the filter to Home, and resetting the choices.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
class RecommendationFilterTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the filters count the matching frames as they are chosen, and Home then lists those frames`() {
        val host = Host().signedInHome(rule.backend).click(R.id.frame_list_header_filters)
        assertTrue(host.screen(), host.texts().containsAll(listOf("Lumen", "ROUND", "SQUARE", "OVAL", "¥399", "¥899")))
        // The second row of the filter list holds its options in a nested RecyclerView, which must
        // lay out four of them.
        val colours = host.view<RecyclerView>(R.id.recommendation_filter_list).getChildAt(1)
            .findViewById<RecyclerView>(R.id.recommendation_filter_list_item_filter_option_list)
        assertEquals(4, colours.childCount)

        host.click("ROUND")
        // Only one seeded frame is ROUND, so the button counts 1.
        assertEquals("Show 1 frames", host.view<TextView>(R.id.button_filter_items).text.toString())
        // Adding OVAL widens the filter, and the show button applies it and returns to Home, which
        // lists the two matching frames and marks the filter header selected.
        host.click("OVAL").click(R.id.button_filter_items)
        assertEquals(listOf("Light and round", "Soft oval"), host.texts(R.id.recommendation_text_highlight))
        assertTrue(host.view<View>(R.id.frame_list_header_filters).isSelected)
    }

    @Test
    fun `resetting the chosen filters hides the reset and show buttons again`() {
        val host = Host().signedInHome(rule.backend).click(R.id.frame_list_header_filters).click("ROUND")
        // The reset and show buttons are shown once a choice is made and hidden again after reset.
        assertTrue(host.screen(), host.view<View>(R.id.view_filter_buttons).isShown)
        host.click(R.id.button_reset)
        assertFalse(host.screen(), host.view<View>(R.id.view_filter_buttons).isShown)
    }
}
