/*
 * Checks that the feature-flags item in Main's menu opens only once the buildType system property
 * is staging. Leaving the flags screen then returns to Main on the recommendations tab. The @After
 * method clears the property, so the staging value cannot carry over into later tests in the same
 * JVM.
 */
package cn.dravotro.opti.android.ui.feature_flags

import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    @get:Rule
    val rule = BackendRule()

    @After
    fun buildTypeBack() {
        System.clearProperty("buildType")
    }

    @Test
    fun `only a staging build's Main menu opens the feature flags, which restart to Home`() {
        val host = Host().signedInHome(rule.backend)
        // Before the property is set, menu throws IllegalStateException, which the test takes to
        // mean the item is absent.
        assertThrows(IllegalStateException::class.java) { host.menu(R.id.feature_flags) }

        System.setProperty("buildType", "staging")
        host.menu(R.id.feature_flags)
        assertEquals(FeatureFlagsActivity::class.java, host.activity.javaClass)
        // Back from the flags screen restarts the app to Home, with recommendations selected.
        host.back()
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        assertEquals(R.id.tab_action_recommendations,
            host.activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId)
    }
}
