/*
 * Checks that both ways into customer service, the touch-point button on Main and the contact page
 * under Me, stop with a WeChat-not-installed dialog under Robolectric. It then launches the
 * touch-point screen on its own and saves the QR code there. After granting the permission that
 * saving raises, it expects the success message.
 */
package cn.dravotro.opti.android.ui.contact

import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.common.IntentResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `customer service from Main and Me's contact page needs WeChat, and its fallback saves the QR code`() {
        val host = Host().signedInHome(rule.backend).click(R.id.main_btn_touch_point)
        // The not-installed message is the first text of the dialog that shows.
        assertEquals("WeChat is not installed", host.texts().first())
        host.dialog()!!.dismiss()
        host.click(R.id.tab_action_me).menu(R.id.profile_contact)
        assertEquals(ContactActivity::class.java, host.activity.javaClass)
        host.click(R.id.contact_customer_service_button)
        assertEquals("WeChat is not installed", host.texts().first())
        host.dialog()!!.dismiss()

        // A second Host opens the touch-point screen directly, using the first host's application
        // as Context.
        val fallback = Host().launch(IntentResolver.TouchPoint().getDestination()(host.app))
        // permit answers the permission request that the save button raises, so the save can
        // complete.
        fallback.click(R.id.touch_point_save_button).permit()
        assertTrue(fallback.texts().contains(host.app.getString(R.string.touch_point_save_result_success)))
    }
}
