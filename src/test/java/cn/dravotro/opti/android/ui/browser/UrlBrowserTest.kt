package cn.dravotro.opti.android.ui.browser

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.PopupDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UrlBrowserTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the popup and the banners of Home, My Vision and Me open their pages, and a page shares its link`() {
        rule.returningUser()
        val host = Host().signIn(rule.backend).launch().click(R.id.welcome_progress_bar)
        // Up to five rounds of settling, stopping as soon as the popup is showing.
        repeat(5) { if (host.dialog() !is PopupDialog) host.settle() }
        // The static pages sit next to the api path, so the trailing "api/" of the base URL is
        // replaced.
        val static = rule.backend.baseUrl().removeSuffix("api/") + "static/"
        // The browser's WebView is the container's first child, and its shadow records the last
        // URL loaded.
        fun page() = shadowOf(host.view<ViewGroup>(R.id.web_view_container).getChildAt(0) as WebView).lastLoadedUrl

        host.click(R.id.dialog_popup_image)
        assertEquals(static + "popup.html", page())
        host.menu(R.id.url_browser_share)
        // The share goes out as a chooser intent; its wrapped intent carries the page's URL as
        // EXTRA_TEXT.
        assertEquals(static + "popup.html", host.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        for ((tab, banner) in listOf(R.id.tab_action_recommendations to "rec", R.id.tab_action_my_vision to "vision", R.id.tab_action_me to "me")) {
            // Back closes the browser; then the tab is opened and its banner clicked.
            host.back().click(tab).click(R.id.multi_images_image)
            assertEquals(static + "$banner.html", page())
        }
    }
}
