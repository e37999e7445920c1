/*
 * Checks the intents that IntentResolver builds for opening pages and for sharing, without
 * launching them. UrlBrowser sends an ordinary web page to UrlBrowserActivity under the KEY_URL
 * extra, but turns an opteyes link into a plain ACTION_VIEW intent with the link as its data.
 * Outer's share intent targets the WeChat share screen when its second argument is true. When the
 * argument is false, it builds a chooser over a text/plain send of the URL.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Intent
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity
import cn.dravotro.opti.android.ui.share.WeChatShareActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShareAndUrlDestinationsTest {

    /**
     * The Robolectric application is the Context that each destination function is applied to.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `a page opens in the browser unless it is a deep link of the app`() {
        val page = IntentResolver.UrlBrowser().getDestination("https://example.com/a")(context)
        assertEquals(UrlBrowserActivity::class.java.name to "https://example.com/a", page.component?.className to page.getStringExtra("KEY_URL"))
        val link = IntentResolver.UrlBrowser().getDestination("opteyes://cn.opteyes.campaign/coupon")(context)
        assertEquals(Intent.ACTION_VIEW to "opteyes://cn.opteyes.campaign/coupon", link.action to link.dataString)
    }

    @Test
    fun `a share goes to the WeChat screen with its data when WeChat is installed, else a link is sent as text`() {
        val data = ShareViewData("https://example.com/a", "Title", "", ShareType.URL)
        val weChat = IntentResolver.Outer().getShareIntent(data, true)(context)
        // resolveShareData reads the data back out of the intent, so the equality shows it
        // survives the trip through the extras.
        assertEquals(WeChatShareActivity::class.java.name to data, weChat.component?.className to IntentResolver.Outer().resolveShareData(weChat))
        val chooser = IntentResolver.Outer().getShareIntent(data, false)(context)
        // The chooser carries the send intent in its EXTRA_INTENT extra.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, "text/plain", data.url), listOf(chooser.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }
}
