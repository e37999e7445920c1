/*
 * A singleton that produces an Intent for LoginActivity; NEW_TASK with CLEAR_TASK wipes the
 * current task so that login becomes its only screen.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.login.LoginActivity

internal object StartLoginDestination : (Context)-> Intent {
    override fun invoke(context: Context): Intent {
        return Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
