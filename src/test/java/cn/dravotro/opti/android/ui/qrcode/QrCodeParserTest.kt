/*
 * Tests QrCodeParser's frame-tag decoding, using the app's own Gson and a QrCodeContentDecoder set
 * on the parser. The parser keeps state between calls: the same tag parsed twice in a row gives
 * DUPLICATE the second time, so the order of the assertions matters.
 */
package cn.dravotro.opti.android.ui.qrcode

import cn.dravotro.opti.android.di.ApplicationModule
import cn.dravotro.opti.android.ui.model.QrCodeResultFrame
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadTest.Companion.frameTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class QrCodeParserTest {

    @Test
    fun `a tag is JSON encoded twice in Base64, the same text twice in a row is a duplicate, anything else is invalid`() {
        val parser = QrCodeParser(ApplicationModule().providesGson()).apply { decoder = QrCodeContentDecoder() }
        val tag = frameTag("fr-1001", "ms-1001-a")
        assertEquals(QrCodeResultFrame("fr-1001", "ms-1001-a"), parser.parseFrameJson(tag))
        assertEquals(QrCodeResultFrame.DUPLICATE, parser.parseFrameJson(tag))
        // The same JSON Base64-encoded only once, which the parser has to reject.
        val once = Base64.getEncoder().encodeToString("{\"frame_id\":\"fr-1001\",\"material_id\":\"ms-1001-a\"}".toByteArray())
        // The three inputs are text that is not Base64, a single encoding, and a double encoding
        // of JSON that is an array rather than an object.
        for (text in listOf("not base64!", once, Base64.getEncoder().encodeToString(Base64.getEncoder().encode("[1, 2]".toByteArray())))) {
            // The input text is the failure message, so a failure names the case that broke.
            assertEquals(text, QrCodeResultFrame.INVALID, parser.parseFrameJson(text))
        }
    }
}
