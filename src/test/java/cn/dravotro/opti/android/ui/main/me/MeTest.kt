package cn.dravotro.opti.android.ui.main.me

import androidx.appcompat.widget.Toolbar
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `logging out from Me's menu clears the stored user and shows Login`() {
        rule.returningUser()
        val host = Host().signIn(rule.backend).launch().click(R.id.welcome_progress_bar).click(R.id.tab_action_me)
        host.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.profile_logout, 0)
        host.settle()
        assertEquals(listOf(LoginActivity::class.java), host.activities.map { it.javaClass })
        val userUseCase = OptizeApplication.applicationComponent.getUseCases().userUseCase
        assertEquals(CurrentUser.DEFAULT, userUseCase.getCurrentUser().blockingGet())
    }
}
