/*
 * Callback that receives the text of a QR code the scan view has read.
 */
package cn.dravotro.opti.android.ui.qrcode

interface OnQrCodeReadListener {

    fun onQRCodeRead(text: String)
}
