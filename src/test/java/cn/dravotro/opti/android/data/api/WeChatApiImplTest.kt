/*
 * Checks that a share reaches the WeChat SDK as the right SendMessageToWX request, and that the
 * SDK's answer becomes a WeChatResponse. The `sdk` proxy stands in for IWXAPI: it records each
 * request in `sent` and answers `sendReq` with `accepted`. Setting `accepted` to false therefore
 * makes every later share a refused one. Robolectric runs the test so that `Bitmap.createBitmap`
 * works.
 */
package cn.dravotro.opti.android.data.api

import android.graphics.Bitmap
import cn.dravotro.opti.android.data.provider.WechatProvider
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.util.FileUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WeChatApiImplTest {

    /**
     * Requests in the order `sendReq` received them; the assertions read index 0 as the image
     * share and index 1 as the page share.
     */
    private val sent = mutableListOf<SendMessageToWX.Req>()

    /**
     * Returned by `sendReq`; it stays true until the last step turns it off.
     */
    private var accepted = true

    /** The SDK as WeChat, installed, takes a request: sendReq is where the app's share ends. */
    private val sdk = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
        when (method.name) {
            "isWXAppInstalled" -> true
            "sendReq" -> accepted.also { sent += args[0] as SendMessageToWX.Req }
            else -> null
        }
    } as IWXAPI

    /**
     * The real WeChatApiImpl sits between the provider and the proxy, so the requests checked here
     * are the ones the implementation builds.
     */
    private val provider = WechatProvider(WeChatApiImpl(sdk, BuildConfiguration(), FileUtil()))

    @Test
    fun `a share goes to WeChat as an image for friends or a page for moments, and a refused one is an error`() {
        val logo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // The first argument to toWeChatShareViewData becomes the request's scene: 0, the chat
        // scene, here and 1, the moments scene, for the page below. The last bitmap is passed as
        // the logo.
        val card = ShareViewData("http://127.0.0.1/card.png", "Lumen", "LUM-1001-01", ShareType.IMAGE)
            .toWeChatShareViewData(0, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), logo)
        assertEquals(WeChatResponse.WeChatNavigated, provider.launchWeChatSharing(card).blockingGet())
        // Only the request this share sends matters, so its result is not asserted.
        provider.launchWeChatSharing(ShareViewData("http://127.0.0.1/page", "Page", "", ShareType.URL).toWeChatShareViewData(1)).blockingGet()
        assertEquals(listOf(0 to WXImageObject::class.java, 1 to WXWebpageObject::class.java), sent.map { it.scene to it.message.mediaObject.javaClass })
        // The image request takes the name and code as its title and description and gets a
        // thumbnail; the page request, built without bitmaps, has none.
        assertEquals(listOf("Lumen", "LUM-1001-01", true, true), sent.map { it.message }.let { (image, page) ->
            listOf(image.title, image.description, image.thumbData != null, page.thumbData == null) })

        accepted = false
        // With sendReq returning false, the same card maps to WeChatNavigateError instead of
        // WeChatNavigated.
        assertEquals(WeChatResponse.WeChatNavigateError, provider.launchWeChatSharing(card).blockingGet())
    }
}
