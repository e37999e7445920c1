package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeActivity

/**
 * A stateless singleton that turns a Context into a plain explicit Intent for VpsQrCodeActivity,
 * with no extras.
 */
internal object VpsQrCodeDestination : (Context)->Intent {
    override fun invoke(context: Context): Intent {
        return Intent(context, VpsQrCodeActivity::class.java)
    }
}
