/*
 * Declares WeChat integration: a synchronous installed check, and launching a mini program by path
 * or a share, each reporting a WeChatResponse.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.model.WeChatShareViewData

import io.reactivex.Single

interface WechatContract {
    fun isWeChatInstalled(): Boolean
    fun launchMiniProgram(path: String): Single<WeChatResponse>
    fun launchWeChatSharing(shareViewData: WeChatShareViewData): Single<WeChatResponse>
}
