/*
 * Builds a share Intent from ShareViewData in one of two ways. When fromWeChat is set, it opens
 * WeChatShareActivity with the whole data object. Otherwise it builds an ACTION_SEND intent whose
 * payload and MIME type follow data.shareType, then wraps that intent in the system chooser titled
 * data.title.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.ui.share.WeChatShareActivity

internal class ShareIntentDestination(
    private val fromWeChat: Boolean,
    private val data: ShareViewData
) : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        return if (fromWeChat) {
            Intent(context, WeChatShareActivity::class.java).apply {
                // The label is needed because, inside apply, a bare data would resolve to the
                // Intent's own data Uri property instead of this class's field.
                putExtra("KEY_SHARE_DATA", this@ShareIntentDestination.data)
            }
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND)
            when (data.shareType) {
                // Images and videos send data.url parsed as a Uri in EXTRA_STREAM; a URL share
                // sends the same string unparsed as plain text in EXTRA_TEXT.
                ShareType.IMAGE -> {
                    shareIntent.apply {
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(this@ShareIntentDestination.data.url))
                        type = "image/*"
                    }
                }
                ShareType.VIDEO -> {
                    shareIntent.apply {
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(this@ShareIntentDestination.data.url))
                        type = "video/*"
                    }
                }
                ShareType.URL -> {
                    shareIntent.apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, this@ShareIntentDestination.data.url)
                    }
                }
            }
            // The read-URI grant is set on the inner intent so the app picked in the chooser can
            // read the streamed Uri.
            Intent.createChooser(
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    data.title
            )
        }
    }
}
