/*
 * Tests the My Vision tab: what it shows from the seeded eye exam, diagnoses, optometrist and
 * lenses, and that a lens card opens the lens details. It also checks that MyVisionStatusView
 * clears the diagnoses from an earlier render when rendered again with fewer.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.view.View
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.model.DiagnoseViewData
import cn.dravotro.opti.android.ui.model.OptometristViewData
import cn.dravotro.opti.android.ui.model.UserVisionStatusViewData
import cn.dravotro.opti.android.util.ImageLoader
import com.bumptech.glide.Glide
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyVisionTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `My Vision shows the eye info, vision status, lenses and fitting frames, and a lens card opens its details`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_my_vision)
        assertTrue(host.screen(), host.texts().containsAll(listOf("-2.25", "Myopia", "Mild myopia", "Dr. Wang",
            "VisioScreen", "VisioClear", "2 frames picked for your face", "Detail report", "See frames")))
        // Only the fixed start of the greeting and the user's name at its end are checked.
        assertTrue(host.screen(), host.texts().any { it.startsWith("Good ") && it.endsWith(", Li Lei") } &&
            host.texts().any { it.startsWith("Eye exam on 2024.03.0") })
        host.click("VisioScreen")
        assertTrue(host.screen(), host.texts().containsAll(listOf("Visio lenses", "Filters blue light")))
    }

    @Test
    fun `a vision status rendered again without urgent or other diagnoses no longer shows the ones it showed before`() {
        val host = Host().signedInHome(rule.backend).click(R.id.tab_action_my_vision)
        val status = host.view<MyVisionStatusView>(R.id.my_vision_status)
        // The view is rendered by hand, with a Glide-backed loader tied to the activity.
        val loader = ImageLoader(Glide.with(host.activity))
        // The status has one urgent diagnosis and an empty list of other diagnoses.
        val urgent = UserVisionStatusViewData(listOf(DiagnoseViewData("dg-glaucoma", "Glaucoma risk", "See a doctor soon", "")),
            emptyList(), OptometristViewData("op-1", "Dr. Wang", "Senior optometrist", ""), null, hasEyeExam = true)
        status.render(loader, urgent, View.OnClickListener {})
        // The first render replaces the seeded status: the urgent diagnosis shows and the seeded
        // mild myopia is gone.
        assertTrue(host.screen(), "Glaucoma risk" in host.settle().texts() && "Mild myopia" !in host.texts())
        // The same view is rendered again with no urgent diagnoses, and it must drop the one it
        // showed before.
        status.render(loader, urgent.copy(urgentDiagnoses = emptyList()), View.OnClickListener {})
        assertFalse(host.screen(), "Glaucoma risk" in host.settle().texts())
    }
}
