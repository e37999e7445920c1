/*
 * Declares WeChat operations: an installation check, plus mini-program launch and sharing as
 * Completables.
 */
package cn.dravotro.opti.android.data.api

import cn.dravotro.opti.android.domain.model.WeChatShareViewData

import io.reactivex.Completable

interface WeChatApi {
    fun launchWeChatMiniProgram(path: String): Completable

    fun isWeChatInstalled(): Boolean

    fun launchWeChatSharing(shareViewData: WeChatShareViewData): Completable
}
