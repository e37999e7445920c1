/*
 * Opens CreateProfileActivity as the start of a fresh task.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity

internal object CreateProfileDestination : (Context) -> Intent {
    override fun invoke(it: Context) = Intent(it, CreateProfileActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK clears the existing task first, so Back cannot return to
        // earlier screens.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
