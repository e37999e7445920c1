/*
 * Turns raw QR text into a QrCodeResultFrame. Text equal to the last one seen gives DUPLICATE.
 * Other text is decoded by QrCodeContentDecoder and then read as JSON by Gson, and any failure
 * gives INVALID.
 */
package cn.dravotro.opti.android.ui.qrcode

import cn.dravotro.opti.android.ui.model.QrCodeResultFrame
import com.google.gson.Gson
import javax.inject.Inject

class QrCodeParser @Inject constructor(private val gson: Gson) {

  @Inject
  lateinit var decoder: QrCodeContentDecoder

  /** 内存缓存上一次读取的二维码文字 */
  private var cachedQrContent: String = ""

  /**
   * 解析二维码
   *
   * @param qrContent 输入原始二维码
   * @return 返回解析结果数据结构
   */
  fun parseFrameJson(qrContent: String): QrCodeResultFrame {

    // Only the latest text is remembered, so A, B, A is not a duplicate. The cache is updated
    // before decoding, so an invalid code scanned twice gives DUPLICATE the second time.
    if (cachedQrContent != qrContent) {
      cachedQrContent = qrContent
    } else {
      return QrCodeResultFrame.DUPLICATE
    }

    val decoded = decoder.decode(qrContent) ?: return QrCodeResultFrame.INVALID

    return try {
      // Gson returns null for empty input, which is mapped to INVALID as well.
      gson.fromJson(decoded, QrCodeResultFrame::class.java) ?: QrCodeResultFrame.INVALID
    } catch (e: Exception) {
      QrCodeResultFrame.INVALID
    }
  }
}
