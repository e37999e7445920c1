package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.touchpoint.TouchPointActivity

/**
 * A stateless singleton that turns a Context into a plain explicit Intent for TouchPointActivity,
 * with no extras.
 */
internal object TouchPointDestination : (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        return Intent(context, TouchPointActivity::class.java)
    }
}
