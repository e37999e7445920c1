/*
 * Opens the detail report from the My Vision tab and checks both of its tabs. With the seeded
 * profile, the report shows the exam values and the latest prescription. The second test replaces
 * the profile through the lambda passed to signedInHome, dropping the eye exam and adding an exam
 * the user entered. The report then offers a booking, and the prescription tab shows what the user
 * entered.
 */
package cn.dravotro.opti.android.ui.detailreport

import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.data.model.ApiProfileEyeExam
import cn.dravotro.opti.android.signedInHome
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailReportTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the detail report shows the exam and the prescription in their tabs`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_my_vision).click("Detail report")
        assertTrue(host.screen(), host.activity is DetailReportActivity &&
            host.texts().containsAll(listOf("0.6", "0.8", "Sphere", "Questions about your eye exam? Contact us")))
        host.click("Prescription")
        assertTrue(host.screen(), host.texts().containsAll(listOf("Your latest prescription", "Sphere", "Check my solution")))
    }

    @Test
    fun `without an eye exam the report offers a booking, which needs WeChat`() {
        val host = Host().signedInHome(rule.backend) {
            // The lambda receives the seeded profile and returns the one used for the session;
            // with eyeExam null, the exam tab falls back to the booking offer.
            it.copy(eyeExam = null, userInputExam = ApiProfileEyeExam(true, false, false, true, "2024-05-01T08:00:00Z"))
        }.click(R.id.tab_action_my_vision).click("Detail report")
        assertTrue(host.screen(), host.texts().containsAll(listOf("You have no eye exam yet", "Book an eye exam")))
        host.click("Book an eye exam")
        // Booking goes through WeChat, so here it stops at the not-installed dialog, which is
        // dismissed before switching tabs.
        assertTrue(host.screen(), "WeChat is not installed" in host.texts())
        host.dialog()!!.dismiss()
        host.click("Prescription")
        assertTrue(host.screen(), host.texts().containsAll(listOf("The prescription you entered", "Find glasses for this prescription")))
    }
}
