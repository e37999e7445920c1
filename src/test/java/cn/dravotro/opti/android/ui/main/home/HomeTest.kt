/*
 * Checks the Collections list on Home: the default order of recommended frames with the fitting
 * ones counted, re-sorting by price, and switching to the sunglasses type.
 */
package cn.dravotro.opti.android.ui.main.home

import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `Collections lists the recommended frames, those that fit first, in the chosen order and type`() {
        val host = Host().signedInHome(rule.backend)
        // A local helper, so each check reads the titles laid out at that moment.
        fun frames() = host.texts(R.id.recommendation_text_highlight)
        assertEquals(listOf("Light and round", "Pure titanium", "Soft oval"), frames())
        // Two of the three listed frames fit the user's face.
        assertEquals("2 frames picked for your face", host.view<TextView>(R.id.frame_x_text_bottom).text.toString())

        host.click("Price: low to high")
        // Sorting by price moves Soft oval ahead of Pure titanium.
        assertEquals(listOf("Light and round", "Soft oval", "Pure titanium"), frames())
        host.click("Sunglasses")
        // The sunglasses type replaces the list with its own two frames.
        assertEquals(listOf("Polarised lenses", "Retro shape"), frames())
    }
}
