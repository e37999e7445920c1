/*
 * startCamera opens the camera and stopCamera releases it. The preview runs only while a camera
 * and a valid surface both exist, so whichever of startCamera and surfaceCreated comes second
 * starts it. Each preview frame, or a bitmap, becomes a LuminanceSource that a single decode step
 * reads, and only a successful read reaches the listener.
 */
package cn.dravotro.opti.android.ui.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import timber.log.Timber

/**
 * QR scanner: the camera preview frames, or a picture through parseBitmap, are decoded with ZXing
 * and the text is handed to the listener.
 */
@Suppress("DEPRECATION")
class QrCodeReadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null
    private var listener: OnQrCodeReadListener? = null

    init {
        holder.addCallback(this)
    }

    fun setOnQRCodeReadListener(listener: OnQrCodeReadListener) {
        this.listener = listener
    }

    fun startCamera() {
        // A second call while a camera is held does nothing, so the device is never opened twice.
        if (camera != null) return
        camera = try {
            // The rotation turns only what the surface shows; the bytes passed to onPreviewFrame
            // stay in the sensor's orientation.
            Camera.open()?.apply { setDisplayOrientation(90) }
        } catch (e: RuntimeException) {
            Timber.e(e)
            null
        }
        // If the surface already exists, surfaceCreated has fired before the camera was open, so
        // the preview has to start here.
        if (holder.surface?.isValid == true) startPreview()
    }

    fun stopCamera() {
        camera?.apply {
            // The callback is cleared before stopping and releasing, so no frame reaches a
            // released camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        // Cleared so that startCamera can open the camera again.
        camera = null
    }

    /**
     * Decodes a picture, e.g. one picked from the album; nothing is reported when it holds no QR
     * code.
     */
    fun parseBitmap(bitmap: Bitmap) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        // The luminance plane is the first width*height bytes of the frame, e.g. 1280*720 bytes;
        // the crop is the whole frame and false means no mirroring.
        val size = camera.parameters.previewSize
        data?.let { decode(PlanarYUVLuminanceSource(it, size.width, size.height, 0, 0, size.width, size.height, false)) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) = startPreview()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    /**
     * The camera stays open here, so a new surface restarts the preview through surfaceCreated.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    private fun startPreview() {
        camera?.apply {
            try {
                setPreviewDisplay(holder)
                // Routes every preview frame to onPreviewFrame.
                setPreviewCallback(this@QrCodeReadView)
                startPreview()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun decode(source: LuminanceSource) {
        val text = try {
            // HybridBinarizer turns the luminance into black and white for the reader.
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // Frames without a readable code end here with nothing reported.
            return
        }
        // Nothing filters repeats, so a code seen in several frames is reported once per frame.
        listener?.onQRCodeRead(text)
    }
}
