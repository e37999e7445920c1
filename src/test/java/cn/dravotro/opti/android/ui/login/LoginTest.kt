/*
 * Drives the login screen end to end: requesting a code for a phone, having the code filled in
 * from an arriving SMS, and signing in. It also covers the refusals for bad numbers, too many
 * requests and a wrong code, and the return to Login when a later call is answered 401. SMS
 * arrival is simulated on Robolectric's content resolver by receiveSms. Codes, request counts and
 * token expiry are read and changed directly in the rule's store.
 */
package cn.dravotro.opti.android.ui.login

import android.Manifest
import android.provider.Telephony
import android.widget.Button
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.storedUser
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity
import cn.dravotro.opti.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val rule = BackendRule()

    private val phone = "13800000001"

    /**
     * A getter, so it always refers to the store of the current rule's backend.
     */
    private val store get() = rule.backend.store

    private fun Host.text(id: Int) = view<TextView>(id).text.toString()

    /** An SMS arrives: the device's inbox (Robolectric's content resolver) holds it as its newest. */
    private fun Host.receiveSms(body: String): Host {
        // Each call sets a fresh one-row cursor on the inbox URI, with only a body column,
        // replacing the previous message.
        shadowOf(app.contentResolver).setCursor(Telephony.Sms.Inbox.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(Telephony.Sms.BODY))
            setResults(arrayOf(arrayOf<Any>(body)))
        })
        // notifyChange wakes observers of the inbox URI so the screen can read it again, and
        // settle lets the resulting work run.
        app.contentResolver.notifyChange(Telephony.Sms.Inbox.CONTENT_URI, null)
        return settle()
    }

    @Test
    fun `the code sent to the phone, filled in from its SMS, signs in and goes on to CreateProfile`() {
        val host = Host()
        // READ_SMS is granted so the app may read the inbox that receiveSms fills.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_SMS)
        host.launch().click(R.id.welcome_progress_bar)
            .type(R.id.start_login_phone_number_input, phone).click(R.id.start_login_verification_code_bt)
        // A message that does not carry the app's code must leave the code field empty.
        host.receiveSms("Your bank's code is 123456")
        assertEquals("", host.text(R.id.start_login_verification_code_input))
        host.receiveSms("Optize: your code is ${store.loginCode(phone)}").click(R.id.start_login_button_sign_in)
        // A user signing in for the first time lands on CreateProfileActivity.
        assertEquals(CreateProfileActivity::class.java, host.activity.javaClass)
        // The access token stored on the device must belong to this phone in the store.
        assertEquals(phone, store.userByToken(storedUser().accessToken.value)!!.phone)
    }

    @Test
    fun `an empty or malformed number, too many code requests and a wrong code are refused`() {
        val host = Host().launch().click(R.id.welcome_progress_bar)
        val send = host.view<Button>(R.id.start_login_verification_code_bt)
        assertFalse(send.isEnabled)
        host.type(R.id.start_login_phone_number_input, "12")
        assertFalse(send.isEnabled)
        host.type(R.id.start_login_phone_number_input, "+123")
        // The button enables for "+123" even though sending it shows the validation error below,
        // so enabling and validation are separate checks.
        assertTrue(send.isEnabled)
        host.click(R.id.start_login_verification_code_bt)
        assertEquals("Please enter a valid phone number", host.text(R.id.start_login_phone_number_error))

        // Five requests made directly on the store use up this number's allowance, so the screen's
        // next request is refused.
        repeat(5) { store.requestCode(phone) }
        host.type(R.id.start_login_phone_number_input, phone).click(R.id.start_login_verification_code_bt)
        assertEquals("Too many requests. Please try again later.", host.text(R.id.start_login_phone_number_error))

        host.type(R.id.start_login_phone_number_input, "13800000002").click(R.id.start_login_verification_code_bt)
        // Picks a code that is certain to differ from the one the store issued.
        val wrong = if (store.loginCode("13800000002") == "000000") "111111" else "000000"
        host.type(R.id.start_login_verification_code_input, wrong).click(R.id.start_login_button_sign_in)
        assertEquals("The code is incorrect", host.text(R.id.start_login_verification_code_error))
        assertEquals(LoginActivity::class.java, host.activity.javaClass)

        host.click(R.id.start_login_text_privacy_policy)
        // The privacy link opens a browser intent, and its URL is read back through the same
        // resolver the app uses.
        assertEquals("http://www.vendor.example/en/privacy-policy/", IntentResolver.UrlBrowser().resolveIntentUrl(host.activity.intent))
    }

    @Test
    fun `a call answered 401 later sends the user back to Login`() {
        val host = Host().signedInHome(rule.backend, phone)
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        // Expiring the stored token in the store makes the next call, made from the Me tab, come
        // back 401.
        store.expire(storedUser().accessToken.value)
        host.click(R.id.tab_action_me)
        assertEquals(LoginActivity::class.java, host.activity.javaClass)
        // Login replaces the whole stack, so no MainActivity remains.
        assertFalse(host.activities.any { it is MainActivity })
    }
}
