/*
 * Wraps WeChatApi behind WechatContract and guards both launch methods with an installation check.
 * When WeChat is absent, WeChatNotInstalled is emitted without calling the launch method.
 * Otherwise, the launch's completion becomes WeChatNavigated and its errors are mapped to a
 * WeChatResponse.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.WeChatApi
import cn.dravotro.opti.android.data.mapper.toWeChatResponse
import cn.dravotro.opti.android.domain.contract.WechatContract
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.model.WeChatShareViewData
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WechatProvider @Inject constructor(
    private val weChatApi: WeChatApi,
) : WechatContract {

    override fun isWeChatInstalled(): Boolean {
        return weChatApi.isWeChatInstalled()
    }

    override fun launchMiniProgram(path: String): Single<WeChatResponse> {
        // The installation check runs once, when this method is called, not when the returned
        // Single is subscribed. A later subscription therefore reuses that earlier result.
        return if (weChatApi.isWeChatInstalled()) {
            weChatApi.launchWeChatMiniProgram(path)
                .toSingle<WeChatResponse> { WeChatResponse.WeChatNavigated }
                .onErrorReturn { it.toWeChatResponse() }
        } else Single.just(WeChatResponse.WeChatNotInstalled)
    }

    override fun launchWeChatSharing(shareViewData: WeChatShareViewData): Single<WeChatResponse> {
        // Sharing follows the same check-then-launch pattern as the mini-program launch above.
        return if (weChatApi.isWeChatInstalled()) {
            weChatApi.launchWeChatSharing(shareViewData)
                .toSingle<WeChatResponse> { WeChatResponse.WeChatNavigated }
                .onErrorReturn { it.toWeChatResponse() }
        } else Single.just(WeChatResponse.WeChatNotInstalled)
    }
}
