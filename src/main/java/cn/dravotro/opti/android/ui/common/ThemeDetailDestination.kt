/*
 * Builds an explicit Intent for ThemeDetailsActivity that carries the theme id as a String extra.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.theme.ThemeDetailsActivity

internal class ThemeDetailDestination(private val themeId: String): (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        return Intent(context, ThemeDetailsActivity::class.java)
                .putExtra("KEY_THEME_ID", themeId)
    }
}
