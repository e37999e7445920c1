/*
 * Wraps a GET_CONTENT request for any image type in a system chooser.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

internal class ImagePickIntent(private val title: String) : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        // The title is shown on the chooser; the Context argument is not used.
        return Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), title)
    }
}
