/*
 * Watches SMS content changes and, when READ_SMS is granted, reads the newest inbox message. If
 * that message contains the keyword and a run of six digits, the code is posted to the handler.
 * The same handler is given to ContentObserver, so onChange also runs on its thread.
 */
package cn.dravotro.opti.android.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.Telephony
import androidx.core.app.ActivityCompat
import java.util.regex.Pattern
import javax.inject.Singleton

/**
 * Observe SMS inbox to get the verification code.
 */
@Singleton
class SmsObserver(private val context: Context,
                  private val handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri) {
        super.onChange(selfChange)
        // Check permission READ_SMS
        if (!isSmsSupported()) return

        // Changes under the raw table are ignored; any other URI triggers the inbox query below.
        if (uri.toString().startsWith("content://sms/raw", true)) return

        val inboxUri: Uri = Telephony.Sms.Inbox.CONTENT_URI
        // Sorting by date descending makes the first row the newest message, so only that one is
        // examined.
        val cursor: Cursor? = context.contentResolver.query(
                inboxUri, null, null, null, "${Telephony.Sms.DATE} desc")
        cursor?.apply {
            if (moveToFirst()) {
                val body: String = getString(getColumnIndex(Telephony.Sms.BODY))

                if (!body.contains(MSG_KEY_NAME, ignoreCase = true)) {
                    close()
                    // The cursor is closed here because return@apply skips the close at the end of
                    // the block.
                    return@apply
                }

                // For a body of "Optize code 123456" the match is "123456"; in "1234567" the first
                // six digits match, because the pattern has no boundaries.
                val pattern = Pattern.compile("(\\d{6})")
                val matcher = pattern.matcher(body)
                if (matcher.find()) {
                    val message = Message.obtain()
                    message.what = MSG_TYPE_VERIFICATION_CODE
                    message.obj = matcher.group()
                    handler.sendMessage(message)
                }
            }
            close()
        }
    }

    private fun isSmsSupported() =
            PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)

    companion object {
        /**
         * 验证码中需要包含的关键字
         */
        const val MSG_KEY_NAME = "Optize"

        /**
         * 获取到验证码
         */
        const val MSG_TYPE_VERIFICATION_CODE = 0
    }
}
