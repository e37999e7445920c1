/*
 * Forwards WeChat availability checks and share requests to the injected WechatContract without
 * adding logic of its own, and as a singleton it gives every injection point the same instance.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.WechatContract
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.model.WeChatShareViewData
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeChatSharingUseCase @Inject constructor(
    private val wechatContract: WechatContract
) {
    fun isWeChatInstalled(): Boolean {
        return wechatContract.isWeChatInstalled()
    }

    /**
     * The Single comes straight from the contract, so when the share runs and how its errors
     * surface depend on that implementation.
     */
    fun launchWeChatSharing(shareViewData: WeChatShareViewData): Single<WeChatResponse> {
        return wechatContract.launchWeChatSharing(shareViewData)
    }
}
