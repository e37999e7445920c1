package cn.dravotro.opti.android.ui.deeplink

import android.content.Intent
import android.net.Uri
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.coupon.CouponListActivity
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import cn.dravotro.opti.android.ui.lens.detail.LensDetailActivity
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroActivity
import cn.dravotro.opti.android.ui.theme.ThemeDetailsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    @get:Rule
    val rule = BackendRule()

    /** Opens the link as a browser or another app does, and tells the screen that shows. */
    private fun follow(path: String): Host =
        Host().launch(Intent(Intent.ACTION_VIEW, Uri.parse("opteyes://cn.opteyes.campaign/$path")))

    @Test
    fun `each campaign link opens its screen, a WeChat one needs WeChat and an unknown or malformed one just closes`() {
        // Only the sign-in matters here; the returned Host is not kept.
        Host().signIn(rule.backend)
        val screens = mapOf(
            "frame-detail?id=fr-1001" to FrameDetailsActivity::class.java,
            "lens-detail?id=ln-156" to LensDetailActivity::class.java,
            "theme-detail?id=th-1" to ThemeDetailsActivity::class.java,
            "vision-quiz" to QuizIntroActivity::class.java,
            "coupon" to CouponListActivity::class.java,
            "coupon-redeem" to CouponListActivity::class.java,
        )
        // The path is the assertion message, so a failure names the link.
        for ((path, screen) in screens) assertEquals(path, screen, follow(path).activity.javaClass)
        for ((path, tab) in mapOf("home-recommendation" to R.id.tab_action_recommendations, "my-vision" to R.id.tab_action_my_vision)) {
            val host = follow(path)
            assertEquals(path, MainActivity::class.java, host.activity.javaClass)
            assertEquals(path, tab, host.activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId)
        }
        for (path in listOf("wechat-customer-service", "wechat-page?a=1")) {
            // The reset makes the toast read below come from this link and not from the one
            // before.
            ShadowToast.reset()
            // No activity is left: the link closes right after the toast.
            assertEquals(path, 0, follow(path).activities.size)
            assertEquals(path, "WeChat is not installed", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(0, follow("elsewhere").activities.size)
        // A space in the id value makes the link malformed, so nothing opens.
        assertEquals(0, follow("frame-detail?id=fr 1001").activities.size)
        // A parameter with no = is also treated as malformed.
        assertEquals(0, follow("frame-detail?id=fr-1001&ref").activities.size)
    }
}
