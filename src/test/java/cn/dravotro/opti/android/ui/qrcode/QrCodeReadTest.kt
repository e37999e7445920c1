/*
 * Drives the QR scanner screen three ways: a picture picked from the gallery, a picked file that
 * is not an image, and camera preview frames fed straight to the camera's callback. Codes are
 * drawn with ZXing's QRCodeWriter at the shared size, and frameTag builds tag text in the layout
 * the parser reads. The MediaImages shadow replaces Robolectric's MediaStore getBitmap so that a
 * picked picture's bytes are really decoded. Those bytes are registered on the shadow content
 * resolver before the pick result is replied.
 */
package cn.dravotro.opti.android.ui.qrcode

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.provider.MediaStore
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QrCodeReadTest.MediaImages::class])
class QrCodeReadTest {

    @get:Rule
    val rule = BackendRule()

    /**
     * One size is used for the QR matrix, the PNG and the camera's preview size, so the preview
     * bytes line up pixel for pixel with the matrix.
     */
    private val size = 240

    private fun qr(text: String): BitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)

    private fun scanner(): Host {
        val host = Host().signedInHome(rule.backend)
        // Camera permission is granted before the scanner opens, so no permission prompt comes up.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        // The scanner is reached from the Me tab through its QR code menu item.
        return host.click(R.id.tab_action_me).menu(R.id.profile_qr_code)
    }

    @Test
    fun `a frame tag in a picture opens that frame`() {
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val matrix = qr(frameTag("fr-1002", "ms-1002-a"))
        // Pixels where the matrix bit is set are black and all others are white.
        for (x in 0 until size) for (y in 0 until size) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val picture = Uri.parse("content://media/external/images/media/7")

        val host = scanner()
        // The stream is registered before the reply because getBitmap opens this uri as soon as
        // the pick result arrives.
        shadowOf(host.app.contentResolver).registerInputStream(picture, png.inputStream())
        // The reply plays the gallery returning the picked picture's uri.
        host.click(R.id.qr_code_scan_photo_image).reply(Activity.RESULT_OK, Intent().setData(picture))
        assertTrue(host.screen(), host.activity is FrameDetailsActivity && "LUM-1002-01" in host.texts())
    }

    @Test
    fun `a picked file that is not a picture leaves the scanner open`() {
        // Errors that reach RxJava's global handler are collected, so the test also fails if the
        // bad file raises an error nobody handles.
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // As Android's, the decoder makes no bitmap of what is not an image.
            ShadowBitmapFactory.setAllowInvalidImageData(false)
            val file = Uri.parse("content://media/external/images/media/8")
            val host = scanner()
            shadowOf(host.app.contentResolver).registerInputStream(file, "not a picture".byteInputStream())
            host.click(R.id.qr_code_scan_photo_image).reply(Activity.RESULT_OK, Intent().setData(file))
            assertTrue("${host.screen()} $errors", errors.isEmpty() && host.activity is QrCodeReadActivity)
        } finally {
            // The global handler is reset so it does not leak into later tests.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun `the scanner reads tags from the camera's frames, shows why one isn't a frame, and opens a frame`() {
        val host = scanner()
        val view = host.view<QrCodeReadView>(R.id.qr_code_scan_view)
        // Robolectric's fake surface holder does not call its callbacks on its own, so
        // surfaceCreated is called here; this sets the view's camera field before it is read next.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.holder) }
        val camera = ReflectionHelpers.getField<Camera>(view, "camera")
        // The preview size matches the frame built below, which is size × size.
        camera.parameters.setPreviewSize(size, size)
        fun show(text: String) {
            val matrix = qr(text)
            // A preview frame in NV21: the luminance plane, then the colour plane.
            val frame = ByteArray(size * size * 3 / 2) { i -> if (i >= size * size || matrix[i % size, i / size]) 0 else -1 }
            shadowOf(camera).invokePreviewCallback(frame)
            host.settle()
        }
        // Each code is shown in turn while the scanner stays open and gives its message. Only the
        // last, a known frame in a colour that is in stock, opens FrameDetailsActivity.
        show("https://example.com/not-a-tag")
        assertTrue(host.screen(), "This QR code is not a frame tag" in host.texts())
        show(frameTag("fr-9999", "ms-9999-a"))
        assertTrue(host.screen(), "This frame could not be found" in host.texts())
        show(frameTag("fr-1001", "ms-9999-a"))
        assertTrue(host.screen(), "This frame colour is out of stock" in host.texts())
        show(frameTag("fr-1001", "ms-1001-b"))
        assertTrue(host.screen(), host.activity is FrameDetailsActivity && "LUM-1001-02" in host.texts())
    }

    /** Android's MediaStore.Images.Media.getBitmap, which decodes the picture's content (Robolectric's makes an empty bitmap). */
    @Implements(MediaStore.Images.Media::class)
    class MediaImages {
        companion object {
            /**
             * The !! fails the call when the resolver has nothing registered for the uri.
             * decodeStream gives null for data it cannot decode once invalid image data is
             * disallowed, which is what the second test relies on.
             */
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap? = resolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
        }
    }

    /**
     * frameTag sits in the companion so that QrCodeParserTest can import it. The inner encode
     * yields bytes, and the outer one turns those bytes into the final string.
     */
    companion object {
        /** A frame tag as the shop prints it: JSON, Base64-encoded twice. */
        fun frameTag(frameId: String, materialId: String): String =
            "{\"frame_id\":\"$frameId\",\"material_id\":\"$materialId\"}".let { json ->
                Base64.getEncoder().encodeToString(Base64.getEncoder().encode(json.toByteArray()))
            }
    }
}
