/*
 * A stateless singleton that turns a Context into a plain explicit Intent for QrCodeReadActivity,
 * with no extras.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadActivity

internal object QrCodeReadDestination : (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        return Intent(context, QrCodeReadActivity::class.java)
    }
}
