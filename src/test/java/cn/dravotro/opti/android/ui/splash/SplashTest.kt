/*
 * Checks where an app launch leads. On a first launch the welcome screen with its countdown shows,
 * and only Login remains once the clock has idled. With the backend shut down, the launch lands on
 * Main directly.
 */
package cn.dravotro.opti.android.ui.splash

import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.ui.login.LoginActivity
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `a first launch shows the splash ad, then Login when its countdown ends`() {
        val host = Host().launch()
        assertEquals(WelcomeActivity::class.java, host.activity.javaClass)
        // Two quiet seconds on the clock let the splash countdown finish.
        host.settle(quiet = Duration.ofSeconds(2))
        // The list holds only Login, so the welcome screen has finished rather than staying behind
        // it.
        assertEquals(listOf(LoginActivity::class.java), host.activities.map { it.javaClass })
    }

    @Test
    fun `when the splash banners can't be had the app goes straight to Main`() {
        // The backend is shut down before launch, so the request for the banners fails.
        rule.backend.shutdown()
        assertEquals(MainActivity::class.java, Host().launch().activity.javaClass)
    }
}
