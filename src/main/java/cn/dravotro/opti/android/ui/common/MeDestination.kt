/*
 * Opens MainActivity on the ME section.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.HomeScreenSections

internal object MeDestination : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        return Intent(it, MainActivity::class.java).apply {
            // This uses the same HOME_EXTRAS_KEY as HomeDestination and MyVisionDestination, and
            // only the enum value differs.
            putExtra("HOME_EXTRAS_KEY", HomeScreenSections.ME)
        }
    }
}
