/*
 * Opens the face-scan QR code screen from My Vision's prompt and checks two outcomes. The shown
 * bitmap, decoded with ZXing's reader, must give the login code the store holds for the user. Once
 * the session is expired in the store, the same click must lead to Login instead.
 */
package cn.dravotro.opti.android.ui.vpsqrcode

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.data.model.ApiProfileFaceScan
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.storedUser
import cn.dravotro.opti.android.ui.login.LoginActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VpsQrCodeTest {

    @get:Rule
    val rule = BackendRule()

    /** A signed-in user without a face scan, on the My Vision tab, which asks for one. */
    private fun myVisionWithFaceScanPrompt() =
        Host().signedInHome(rule.backend) { it.copy(faceScan = ApiProfileFaceScan(false, "")) }.click(R.id.tab_action_my_vision)

    @Test
    fun `My Vision's face scan prompt opens the QR code of the stand-in's login code`() {
        val host = myVisionWithFaceScanPrompt()
        host.click("Do a face scan to see frames that fit your face")
        assertTrue(host.screen(), host.activity is VpsQrCodeActivity)
        // The QR code is read back from the ImageView's bitmap, so the check covers what is
        // actually drawn.
        val bitmap = (host.view<ImageView>(R.id.vps_qr_code_image).drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row, which is the layout RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // PURE_BARCODE tells the reader the image holds only the code, unrotated, which suits a
        // generated bitmap.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The expected text is a fixed prefix followed by the user's vpsCode from the store.
        assertEquals("optize-vps:login?code=" + rule.backend.store.user("13800000001")!!.vpsCode, text)
    }

    @Test
    fun `a session that ended sends the QR code screen to Login`() {
        val host = myVisionWithFaceScanPrompt()
        // The stored user's access token is expired in the backend after My Vision has loaded, so
        // only the click that follows meets the ended session.
        rule.backend.store.expire(storedUser().accessToken.value)
        host.click("Do a face scan to see frames that fit your face")
        assertTrue(host.screen(), host.activity is LoginActivity)
    }
}
