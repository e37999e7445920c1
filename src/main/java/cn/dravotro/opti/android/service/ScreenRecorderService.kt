/*
 * A foreground service holds a MediaProjection and mirrors the screen through a virtual display
 * into either a MediaRecorder for video or a one-image ImageReader for a screenshot. Callers start
 * it with the intent from getStartIntent, which carries the screen-capture permission data;
 * onStartCommand enters the foreground and builds the projection from it. Clients then bind, take
 * the instance from LocalBinder and call startVideoRecorder and stopVideoRecorder, or
 * takeScreenShot. Both capture paths share the virtualDisplay field, so each releases the existing
 * display before it creates its own. onDestroy releases the recorder and display and stops the
 * projection.
 */
package cn.dravotro.opti.android.service

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity
import java.io.IOException
import timber.log.Timber

class ScreenRecorderService : Service() {

    /**
     * Set by startVideoRecorder and cleared to null when prepare fails.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null

    /**
     * Stays null when the start intent had no projection data; startVideoRecorder then creates no
     * display, and takeScreenShot throws on its non-null assertion.
     */
    private var mediaProjection: MediaProjection? = null
    /**
     * Bound clients receive this instance directly and call its public methods in-process.
     */
    override fun onBind(intent: Intent): IBinder? {
        return LocalBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before getMediaProjection because recent Android versions require a running
        // foreground service before a projection can be obtained.
        startMyForeground()

        // A null intent or a missing extra skips projection setup entirely.
        val mediaProjectionData = intent?.getParcelableExtra<Intent>(EXTRAS_KEY_PROJECTION_DATA)
        mediaProjectionData?.let {
            val mediaProjectionManager =
                getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            // The result code is fixed at RESULT_OK, so the data must be the intent returned by an
            // approved screen-capture request.
            mediaProjection = mediaProjectionManager.getMediaProjection(
                Activity.RESULT_OK,
                mediaProjectionData
            )
            // Android 14 captures only for a projection with a callback registered.
            mediaProjection?.registerCallback(object : MediaProjection.Callback() {}, null)
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun startMyForeground() {
        val channelId = CHANNEL_ID
        val notificationManager: NotificationManager?
        val notificationPendingIntent = PendingIntent.getActivity(
            baseContext, 1,
            Intent(baseContext, VirtualTryOnActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_ar_home)
            .setContentText(resources.getString(R.string.vto_recording_service_content))
            .setContentIntent(notificationPendingIntent)

        // Notification channels exist only from Android O; older versions ignore the builder's
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

            // IMPORTANCE_LOW shows the ongoing recording notification without sound.
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        startForeground(MEDIA_PROJECTION_NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Width and height set both the encoded video size and the mirrored display size. Duration is
     * passed to setMaxDuration in milliseconds, so 15000 ends the recording after 15 seconds.
     */
    fun startVideoRecorder(
        filePath: String,
        width: Int,
        height: Int,
        densityDpi: Int,
        duration: Int
    ) {
        mediaRecorder = getMediaRecorder(width, height, duration)
        mediaRecorder?.setOutputFile(filePath)
        try {
            // On failure the recorder is released and nulled, and no display is created, so
            // nothing is captured.
            mediaRecorder?.prepare()
        } catch (e: IllegalStateException) {
            Timber.e(e)
            mediaRecorder?.release()
            mediaRecorder = null
            return
        } catch (e: IOException) {
            Timber.e(e)
            mediaRecorder?.release()
            mediaRecorder = null
            return
        }
        virtualDisplay?.release()

        // The recorder's input surface exists only after prepare, so the display must be created
        // here rather than earlier.
        virtualDisplay = mediaProjection?.createVirtualDisplay(
            VOTO_VIDEO_RECORD_VIRTUAL_DISPLAY_NAME,
            width, height, densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            mediaRecorder?.surface, null, null
        )

        try {
            // A start failure is only logged; the recorder and display stay assigned.
            mediaRecorder?.start()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * MediaRecorder needs the source set before the output format, and the format before the
     * encoder and its parameters; any other order throws IllegalStateException. The bit rate is in
     * bits per second: 5242880 is 5 × 1024 × 1024.
     */
    private fun getMediaRecorder(width: Int, height: Int, duration: Int): MediaRecorder {
        return MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoSize(width, height)
            this.setVideoFrameRate(VIDEO_FRAME_RATE)
            setMaxDuration(duration)
            setVideoEncodingBitRate(VIDEO_ENCODING_BIT_RATE)
            setOrientationHint(VIDEO_ORIENTATION_HINT)
        }
    }

    fun stopVideoRecorder() {
        // Releasing the display first stops frames before the recorder stops.
        virtualDisplay?.release()
        mediaRecorder?.setOnErrorListener(null)
        mediaRecorder?.setOnInfoListener(null)
        mediaRecorder?.setPreviewDisplay(null)
        try {
            // stop throws when no valid frames were received, for example when recording ends too
            // soon; the error is only logged.
            mediaRecorder?.stop()
        } catch (exceptions: Exception) {
            Timber.e(exceptions)
        }
        mediaRecorder?.reset()
        mediaRecorder?.release()
    }

    /**
     * With a null handler, the listener runs on the calling thread's Looper. The Image is closed
     * as soon as onSuccess returns, so the callback must copy its pixels before returning.
     */
    fun takeScreenShot(width: Int, height: Int, densityDpi: Int, onSuccess: (Image) -> Unit) {
        virtualDisplay?.release()
        // maxImages is 1 because only the first frame is kept.
        val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
        virtualDisplay = mediaProjection!!.createVirtualDisplay(
            VOTO_SCREENSHOT_VIRTUAL_DISPLAY_NAME,
            width,
            height,
            densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            imageReader.surface,
            null,
            null
        )
        imageReader.setOnImageAvailableListener({ reader ->
            // Deliver the first available frame, then tear down the display and reader
            val image = reader.acquireLatestImage()
            image?.let {
                virtualDisplay?.release()
                onSuccess(it)
                it.close()
                imageReader.close()
            }
        }, null)
    }

    override fun onDestroy() {
        mediaRecorder?.release()
        virtualDisplay?.release()
        mediaProjection?.stop()
        super.onDestroy()
    }


    class LocalBinder(private val service: ScreenRecorderService) : Binder() {
        fun getScreenRecorderService(): ScreenRecorderService {
            return service
        }
    }

    companion object {
        private const val CHANNEL_ID = "vto_recorder_channel_id"
        private const val EXTRAS_KEY_PROJECTION_DATA = "EXTRAS_KEY_PROJECTION_DATA"
        private const val MEDIA_PROJECTION_NOTIFICATION_ID = 110
        private const val VOTO_VIDEO_RECORD_VIRTUAL_DISPLAY_NAME = "video"
        private const val VOTO_SCREENSHOT_VIRTUAL_DISPLAY_NAME = "screenshot"
        private const val VIDEO_FRAME_RATE = 30
        private const val VIDEO_ENCODING_BIT_RATE = 5242880
        private const val VIDEO_ORIENTATION_HINT = 0

        fun getStartIntent(context: Context, mediaProjectionData: Intent): Intent =
            Intent(context, ScreenRecorderService::class.java)
                .putExtra(
                    EXTRAS_KEY_PROJECTION_DATA,
                    mediaProjectionData
                )
    }
}
