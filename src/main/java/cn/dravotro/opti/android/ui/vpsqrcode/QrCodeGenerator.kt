/*
 * Turns a string into a black-and-white QR code bitmap. The ZXing writer first encodes the text
 * into a bit matrix requested at 600 by 600. Then each matrix cell is copied to one pixel.
 */
package cn.dravotro.opti.android.ui.vpsqrcode

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import javax.inject.Inject

class QrCodeGenerator @Inject constructor() {
    fun generate(string: String): Bitmap {
        val matrix = createBitMatrix(string)
        return createBitmap(matrix)
    }

    private fun createBitMatrix(string: String): BitMatrix =
        QRCodeWriter().encode(string, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)

    private fun createBitmap(bitMatrix: BitMatrix): Bitmap {
        // The size follows the matrix rather than the requested constant, and RGB_565 has no
        // alpha, which a two-colour image does not need.
        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height,
            Bitmap.Config.RGB_565)

        for (x in 0 until bitMatrix.width) {
            for (y in 0 until bitMatrix.height) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) BLACK else WHITE)
            }
        }

        return bitmap
    }

    companion object {
        private const val QR_CODE_SIZE = 600
    }
}
