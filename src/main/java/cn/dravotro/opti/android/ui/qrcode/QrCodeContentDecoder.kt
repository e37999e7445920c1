/*
 * Decodes QR content that was Base64-encoded twice, giving the inner text or null.
 */
package cn.dravotro.opti.android.ui.qrcode

import android.util.Base64
import javax.inject.Inject

class QrCodeContentDecoder @Inject constructor() {

  /**
   * 从二维码中解码出可能包含的参数
   *
   * @param qrContent 原始二维码内容
   * @return 成功返回可能是JSON格式的字符串，失败返回null
   */
  fun decode(qrContent: String): String? {
    return try {
      var data = qrContent.toByteArray()

      // Two decoding rounds in a row; if either round fails, the whole result is null.
      for (i in 0..1) {
        data = Base64.decode(data, Base64.DEFAULT)
      }
      // String(data) uses the platform default charset.
      String(data)

    } catch (ignored: IllegalArgumentException) {
      null
    }
  }
}
