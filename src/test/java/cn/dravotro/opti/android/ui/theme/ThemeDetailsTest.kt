/*
 * Checks Home's brand and theme lists and the theme details screen that a theme image opens,
 * including its title, its story text and its frames, all from the backend's seeded data.
 */
package cn.dravotro.opti.android.ui.theme

import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ThemeDetailsTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `Home shows the brands and themes, and a theme opens with its story and its frames`() {
        val host = Host().signedInHome(rule.backend)
        // childCount counts only the rows that are laid out; the 2000dp-tall screen gives both
        // lists room to lay out every row.
        assertEquals(2, host.view<RecyclerView>(R.id.home_brands_recycler_view).childCount)
        assertEquals(2, host.view<RecyclerView>(R.id.home_themes_recycler_view).childCount)

        // Clicks the first theme image on Home, which belongs to "Everyday classics".
        host.click(R.id.frame_list_theme_image)
        assertEquals("Everyday classics", host.view<CollapsingToolbarLayout>(R.id.theme_detail_toolbar_container).title)
        assertTrue(host.screen(), "Frames for every day" in host.texts())
        // The theme's frames are listed in this order.
        assertEquals(listOf("Pure titanium", "Light and round"), host.texts(R.id.recommendation_text_highlight))
    }
}
