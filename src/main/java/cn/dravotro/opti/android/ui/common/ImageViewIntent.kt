/*
 * Builds a VIEW Intent that asks another app to show an image at a given URL.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class ImageViewIntent(private val imageUrl: String) : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // The flag gives the receiving app read access when the URI is a content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Uri.parse does not check the string, so a malformed URL fails only when it is
            // opened.
            setDataAndType(Uri.parse(imageUrl), "image/*")
        }
    }
}
