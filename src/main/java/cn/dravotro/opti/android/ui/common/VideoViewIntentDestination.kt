package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class VideoViewIntentDestination(private val videoUrl: String) : (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Data and type are set together because setting them separately would make each call
            // clear the other.
            setDataAndType(Uri.parse(videoUrl), "video/*")
        }
    }
}
