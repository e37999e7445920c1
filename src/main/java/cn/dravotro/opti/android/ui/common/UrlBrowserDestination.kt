/*
 * Chooses where a URL opens. A URL whose scheme equals the app's deep-link scheme resource becomes
 * a generic ACTION_VIEW intent; any other URL opens UrlBrowserActivity with the raw URL and a
 * title resource id.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity

internal class UrlBrowserDestination(private val url: String, private val titleRes: Int): (Context) -> Intent{
    override fun invoke(context: Context): Intent {
        val uri= Uri.parse(url)
        // App deep links are opened directly, anything else goes to the in-app browser
        return if(uri.scheme== context.getString(R.string.deep_link_schema)){
            Intent(Intent.ACTION_VIEW, uri)
            }else{
                Intent(context, UrlBrowserActivity::class.java)
                        .putExtra("KEY_URL", url)
                        .putExtra("KEY_TITLE", titleRes)
            }
    }
}
