/*
 * Opens the lens-detail deep link for id ln-156 as a view intent over the signed-in home. It
 * checks that LensDetailActivity shows that lens's name, index, thickness, coating and series.
 * Closing the sheet must finish the activity, so that none is left among the host's activities.
 */
package cn.dravotro.opti.android.ui.lens.detail

import android.content.Intent
import android.net.Uri
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LensDetailTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the lens-detail link shows the lens's details in a sheet, and closing it ends the screen`() {
        val host = Host().signedInHome(rule.backend)
            .launch(Intent(Intent.ACTION_VIEW, Uri.parse("opteyes://cn.opteyes.campaign/lens-detail?id=ln-156")))
        assertTrue(host.screen(), host.activity is LensDetailActivity &&
            host.texts().containsAll(listOf("VisioClear", "1.56", "Standard thickness", "HMC", "Hard multi-coating", "Visio lenses")))
        host.click(R.id.lens_detail_close)
        assertTrue(host.screen(), host.activities.none { it is LensDetailActivity })
    }
}
