/*
 * Tests the Me tab: logging out from its toolbar menu, and what it shows for a user with an order,
 * coupons, a quiz and an eye exam. A third test checks day counting and the daily popup in a UTC+8
 * zone. That test changes the JVM default time zone and the app preferences before the app starts,
 * and it restores the zone in finally.
 */
package cn.dravotro.opti.android.ui.main.me

import androidx.appcompat.widget.Toolbar
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.data.model.ApiProfileQuiz
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.common.PopupDialog
import cn.dravotro.opti.android.ui.login.LoginActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MeTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `logging out from Me's menu clears the stored user and shows Login`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_me)
        // The logout item is triggered through the toolbar's menu directly.
        host.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.profile_logout, 0)
        host.settle()
        // Only LoginActivity may remain, so every earlier screen must have been finished.
        assertEquals(listOf(LoginActivity::class.java), host.activities.map { it.javaClass })
        val userUseCase = OptizeApplication.applicationComponent.getUseCases().userUseCase
        // The stored user must be reset to CurrentUser.DEFAULT, and blockingGet reads it
        // synchronously.
        assertEquals(CurrentUser.DEFAULT, userUseCase.getCurrentUser().blockingGet())
    }

    @Test
    fun `Me shows the name, phone, latest order, available coupons and the quiz and exam status`() {
        val store = rule.backend.store
        // The lambda edits the seeded profile to mark the quiz as taken before the app loads it.
        val host = Host().signedInHome(rule.backend) { it.copy(quiz = ApiProfileQuiz(true, "2024-05-10T08:00:00Z")) }
        // An order created directly in the store is unpaid and becomes the latest order shown on
        // Me.
        store.createOrder(store.user("13800000001")!!, JsonObject().apply { addProperty("material_set_id", "ms-1001-a"); addProperty("lens_id", "ln-156") })
        host.click(R.id.tab_action_me)
        assertTrue(host.screen(), host.texts().containsAll(listOf("Li Lei", "13800000001", "1 available", "Last eye exam")))
        assertTrue(host.screen(), "Lumen" in host.texts() && host.texts().any { it.endsWith(" days ago") } && host.texts().any { "Unpaid" in it } &&
            host.texts().any { it.startsWith("Taken on 2024.05.") })
    }

    @Test
    fun `at UTC+8 an eye exam taken 20 hours ago shows 0 days ago, and the daily popup shown 20 hours ago does not come back`() {
        val zone = TimeZone.getDefault()
        // The default zone is JVM-wide, so it is saved first and put back in finally to keep other
        // tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            val ago = Instant.now().minus(20, ChronoUnit.HOURS)
            // The popup's last-shown time is stored 20 hours back, so Home must not show the daily
            // popup again.
            OptizeApplication.applicationComponent.getMultiprocessSharedPreferences().putLong("marketing_banner_bn-popup", ago.toEpochMilli())
            rule.returningUser()
            rule.backend.store.user("13800000001")!!.apply { profile = profile.copy(eyeExam = profile.eyeExam!!.copy(date = ago.toString())) }
            val host = Host().signIn(rule.backend).launch().click(R.id.welcome_progress_bar)
            // Up to five extra settles give a late popup time to appear before the test asserts
            // that it did not.
            repeat(5) { if (host.dialog() !is PopupDialog) host.settle() }
            assertFalse(host.screen(), host.dialog() is PopupDialog)
            host.click(R.id.tab_action_me)
            // The 20 hours are less than a day, so the exam must show 0 days ago at whatever time
            // the test runs, even when that instant falls on the previous calendar day in UTC+8.
            assertTrue(host.screen(), "0 days ago" in host.texts())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
