/*
 * Builds an explicit Intent for WelcomeActivity that carries the current user and, when present,
 * the marketing splash data.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.ui.model.MarketingSplashViewData
import cn.dravotro.opti.android.ui.welcome.WelcomeActivity

internal class WelcomeDestination(private val marketingBannerViewData: MarketingSplashViewData?, private val currentUser: CurrentUser): (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        val welcomeIntent= Intent(context, WelcomeActivity::class.java)
        // A null banner leaves WELCOME_EXTRAS_KEY absent, so the receiver must read a missing key
        // as no splash; the user extra is always written.
        marketingBannerViewData?.let { welcomeIntent.putExtra("WELCOME_EXTRAS_KEY", it) }
        welcomeIntent.putExtra("WELCOME_EXTRAS_KEY_USER", currentUser)
        return welcomeIntent
    }
}
