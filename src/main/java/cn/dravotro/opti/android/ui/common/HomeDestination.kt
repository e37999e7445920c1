/*
 * Opens MainActivity and picks its section through an extra.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.HomeScreenSections

internal object HomeDestination : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        return Intent(it, MainActivity::class.java).apply {
            // HOME_EXTRAS_KEY carries the section; MeDestination and MyVisionDestination use the
            // same key with ME and MY_VISION.
            putExtra("HOME_EXTRAS_KEY", HomeScreenSections.COLLECTIONS)
        }
    }
}
