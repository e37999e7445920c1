/*
 * Checks where the Welcome screen leads against the backend seeded through BackendRule. One test
 * lengthens the splash banner, waits for its image and taps it. The other removes splash banners
 * and launches Host signed out, signed in, and after returningUser, checking which activity each
 * launch ends on. Each test edits rule.backend.store.seed in place, so those edits must come
 * before Host().launch().
 */
package cn.dravotro.opti.android.ui.welcome

import android.widget.ImageView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity
import cn.dravotro.opti.android.ui.login.LoginActivity
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * JUnit makes a new instance of the class, and with it a new BackendRule, for each test method.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the splash ad shows its image and countdown, and a tap opens its page above the next screen`() {
        // A long ad, so that it still shows while its image loads.
        (rule.backend.store.seed.banners as MutableList).replaceAll { if (it.type == "SPLASH") it.copy(skipItDuration = 30) else it }
        val host = Host().launch()
        val image = host.view<ImageView>(R.id.welcome_image)
        // The image can take several settle rounds to load, so this settles only while the
        // drawable is still null and gives up after 10 rounds. The next assertion fails if the
        // image never arrived.
        repeat(10) { if (image.drawable == null) host.settle() }
        assertNotNull(image.drawable)
        // Exactly one text must be on screen, a countdown such as "Skip 30"; single() throws if
        // there are none or several.
        assertTrue(host.texts().single().matches(Regex("Skip \\d+")))
        host.click(R.id.welcome_image)
        // With no signed-in user, Welcome has already moved on to Login, so the tapped page opens
        // as a second activity above it.
        assertEquals(listOf(LoginActivity::class.java, UrlBrowserActivity::class.java), host.activities.map { it.javaClass })
        // single() also asserts that the seed holds exactly one SPLASH banner.
        val page = rule.backend.store.seed.banners.single { it.type == "SPLASH" }.promoPageLink
        // The top activity's intent must resolve, through IntentResolver.UrlBrowser, to that
        // banner's link.
        assertEquals(page, IntentResolver.UrlBrowser().resolveIntentUrl(host.activity.intent))
    }

    @Test
    fun `without a splash banner Welcome forwards at once to Login, to CreateProfile while the gender is missing, else to Main`() {
        (rule.backend.store.seed.banners as MutableList).removeAll { it.type == "SPLASH" }
        // Each Host() is a separate launch; signed out, the first activity reached is Login.
        assertEquals(LoginActivity::class.java, Host().launch().activity.javaClass)
        // A user who has only just signed in is expected on CreateProfile.
        assertEquals(CreateProfileActivity::class.java, Host().signIn(rule.backend).launch().activity.javaClass)
        rule.returningUser()
        // The cast itself fails the test if any other activity came up.
        val main = Host().signIn(rule.backend).launch().activity as MainActivity
        // The home destination opens Main on Collections (HomeFragment).
        assertEquals(HomeFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass)
    }
}
