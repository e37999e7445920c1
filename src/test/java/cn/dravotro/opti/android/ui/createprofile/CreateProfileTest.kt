/*
 * Covers profile creation for a freshly signed-in user: launching the app, tapping the welcome
 * progress bar to reach the form, then entering a name and picking a gender. The first test
 * follows Next to Main and reads the saved name and gender from the backend's store. The second
 * sends the app to the background and back, then checks that the form kept its text, its selection
 * and its enabled Next button.
 */
package cn.dravotro.opti.android.ui.createprofile

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateProfileTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `a new user's name and gender go to the backend, then Main shows`() {
        // Clicking the welcome progress bar moves from the welcome screen on to the profile form.
        val host = Host().signIn(rule.backend).launch().click(R.id.welcome_progress_bar)
            .type(R.id.create_profile_name_edit_text, "Li Lei")
        // A name alone is not enough: Next stays disabled until a gender is chosen.
        assertFalse(host.view<Button>(R.id.create_profile_next_button).isEnabled)
        host.click(R.id.create_profile_gender_female_button).click(R.id.create_profile_next_button)
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        val profile = rule.backend.store.user("13800000001")!!.profile
        // The gender reaches the backend as the string FEMALE.
        assertEquals("Li Lei" to "FEMALE", profile.name to profile.gender)
    }

    @Test
    fun `the name and gender entered stay when the user leaves the app and comes back`() {
        val host = Host().signIn(rule.backend).launch().click(R.id.welcome_progress_bar)
            .type(R.id.create_profile_name_edit_text, "Li Lei").click(R.id.create_profile_gender_female_button)
            .background()
        assertEquals("Li Lei", host.view<EditText>(R.id.create_profile_name_edit_text).text.toString())
        assertTrue(host.view<TextView>(R.id.create_profile_gender_female_button).isSelected)
        // Next is enabled only when both name and gender are set, so this checks the restored
        // state as a whole.
        assertTrue(host.view<Button>(R.id.create_profile_next_button).isEnabled)
    }
}
