/*
 * Checks launchMiniProgram on a WechatProvider built over WeChatApiImpl. `provider` gives it an
 * IWXAPI proxy that can report WeChat as not installed or refuse requests. Each case maps to its
 * own WeChatResponse, and the request the accepted launch sends is checked for its path and user
 * name.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.WeChatApiImpl
import cn.dravotro.opti.android.data.mapper.toCustomerService
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.WeChatConfig
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.util.FileUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class WechatProviderTest {

    /**
     * Shared by every provider one test makes, so it holds all requests sent, in order.
     */
    private val requests = mutableListOf<BaseReq>()

    /** The provider over the SDK, with WeChat installed or not, and taking requests or not. */
    private fun provider(installed: Boolean, takes: Boolean): WechatProvider {
        // The proxy answers only these two methods; any other call returns null.
        val weChat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> installed
                "sendReq" -> takes.also { requests += args[0] as BaseReq }
                else -> null
            }
        } as IWXAPI
        return WechatProvider(WeChatApiImpl(weChat, BuildConfiguration(), FileUtil()))
    }

    @Test
    fun `customer service opens its mini program in WeChat, and a launch WeChat refuses is the error that falls back`() {
        val path = WeChatConfig(phoneNumber = PhoneNumber("13800000001")).toCustomerService()
        assertEquals(WeChatResponse.WeChatNotInstalled, provider(installed = false, takes = true).launchMiniProgram(path).blockingGet())
        // When WeChat is not installed, no request is sent at all.
        assertEquals(0, requests.size)
        assertEquals(WeChatResponse.WeChatNavigateError, provider(installed = true, takes = false).launchMiniProgram(path).blockingGet())
        assertEquals(WeChatResponse.WeChatNavigated, provider(installed = true, takes = true).launchMiniProgram(path).blockingGet())
        // The refused launch was recorded too, so the last request is the accepted one.
        val request = requests.last() as WXLaunchMiniProgram.Req
        assertEquals("pages/customerService/customerService?phoneNumber=13800000001", request.path)
        // The mini program's user name comes from BuildConfiguration.
        assertEquals(BuildConfiguration().weChatUsername(), request.userName)
    }
}
