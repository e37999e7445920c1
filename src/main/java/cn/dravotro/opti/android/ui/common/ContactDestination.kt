/*
 * Maps any Context to a bare ContactActivity Intent with no extras or flags, from one shared
 * object.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.contact.ContactActivity

internal object ContactDestination : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        return Intent(it, ContactActivity::class.java)
    }
}
