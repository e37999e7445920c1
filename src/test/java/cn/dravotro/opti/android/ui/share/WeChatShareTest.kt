/*
 * Shares a frame card from frame details twice. The first time WeChat is absent and the share goes
 * to the system chooser with the card image. The second time a package the WeChat SDK accepts as
 * WeChat is installed, and the app's own share screen lists the WeChat targets.
 */
package cn.dravotro.opti.android.ui.share

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WeChatShareTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `a frame card goes to the system chooser, or to the WeChat screen once WeChat is installed`() {
        // The frame named "Light and round" on Home opens its details, and its share menu item is
        // pressed.
        val host = Host().signedInHome(rule.backend).click("Light and round").click(R.id.frame_detail_menu_share)
        // The card URL is the backend's base URL without its "api/" suffix, plus the card's static
        // path.
        val card = rule.backend.baseUrl().removeSuffix("api/") + "static/ms-1001-a-card.png"
        // The last external intent is the chooser, and EXTRA_INTENT holds the send intent inside
        // it.
        val send = host.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*" to Uri.parse(card), send.type to send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // WeChat as the SDK checks it: the package com.tencent.mm signed with WeChat's certificate
        val signature = ReflectionHelpers.getStaticField<String>(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")
        // The package is installed with the signature read from the SDK itself, so the SDK's
        // installed check passes.
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        host.click(R.id.frame_detail_menu_share)
        // Exactly two targets are listed, in this order.
        assertEquals(listOf("WeChat friends", "WeChat Moments"), host.texts(R.id.share_name))
        host.click("WeChat friends")
        // Picking a target leaves FrameDetailsActivity as the current screen.
        assertEquals(FrameDetailsActivity::class.java, host.activity.javaClass)
    }
}
