/*
 * Drives a share sheet that offers WeChat friends and timeline as targets. start resolves the
 * incoming Intent into share data once, then fills a two-item list, or emits FallBack when no data
 * resolves or WeChat is not installed. A click stores the chosen scene. URL and video shares are
 * sent at once; image shares emit LoadImage and continue when the view calls onBitmapLoaded.
 * Sharing runs on the background scheduler and is observed on the foreground one. Success emits
 * FallBack, errors go to handleError, and subscriptions are held in compositeDisposable.
 */
package cn.dravotro.opti.android.ui.share

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.domain.model.WeChatShareViewData
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.domain.usecase.WeChatSharingUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.model.WeChatShareItemViewData
import cn.dravotro.opti.android.util.FileUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class WeChatShareViewModel @Inject constructor(
    useCases: UseCases,
    private val resources: Resources,
    private val outerResolver: IntentResolver.Outer,
    private val fileUtil: FileUtil,
    private @ForBackground val backgroundScheduler: Scheduler,
    private @ForForeground val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val weChatUseCase: WeChatSharingUseCase = useCases.weChatSharingUseCase

    /**
     * Assigned only in start when share data resolves and WeChat is installed; onShareItemClicked
     * and onBitmapLoaded read it, so they must follow such a start.
     */
    private lateinit var shareData: ShareViewData

    /**
     * Overwritten on every click and read again by onBitmapLoaded, which is how an image share
     * keeps the scene picked before its bitmap loaded.
     */
    private var weChatScene: Int = SendMessageToWX.Req.WXSceneSession

    /**
     * A PublishProcessor does not replay, so the view has to subscribe before start or the
     * FallBack and GrantPermission emissions are lost.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    val listViewData = MutableLiveData<List<WeChatShareItemViewData>>()

    fun start(intent: Intent) {
        // A populated list means start already ran for this view model, so a repeated call neither
        // resolves the Intent again nor re-emits actions.
        if (listViewData.value == null) {
            val data = outerResolver.resolveShareData(intent)
            if (data != null && weChatUseCase.isWeChatInstalled()) {
                shareData = data

                listViewData.value = listOf(
                    WeChatShareItemViewData(resources.getString(R.string.share_wechat_friends), R.drawable.ic_wechat_share_friends),
                    WeChatShareItemViewData(resources.getString(R.string.share_wechat_timeline), R.drawable.ic_wechat_share_timeline)

                )

                if (data.shareType == ShareType.VIDEO && data.url.startsWith("content://")) {
                    action.onNext(Action.GrantPermission(data.url))
                }
            } else {
                action.onNext(Action.FallBack)
            }
        }
    }

    /**
     * Uses listViewData.value!!, so this is only valid once start has filled the list.
     */
    fun onShareItemClicked(itemViewData: WeChatShareItemViewData) {
        // First item shares to friends (scene 0), any other to the timeline (scene 1)
        weChatScene = if (listViewData.value!!.indexOf(itemViewData) == 0) SendMessageToWX.Req.WXSceneSession
        else SendMessageToWX.Req.WXSceneTimeline

        when (shareData.shareType) {
            // These types need no bitmap, so the share is launched straight away with just the
            // scene and the launcher-icon logo.
            ShareType.URL, ShareType.VIDEO -> shareToWeChat(shareData.toWeChatShareViewData(weChatScene, logo = buildLogo()))
            // Image shares stop here; the share resumes in onBitmapLoaded with the stored
            // weChatScene.
            ShareType.IMAGE -> action.onNext(Action.LoadImage(shareData.url))
            else -> {
            }
        }
    }

    fun onBitmapLoaded(bitmap: Bitmap) {
        shareToWeChat(shareData.toWeChatShareViewData(weChatScene, bitmap, buildLogo()))
    }

    private fun shareToWeChat(shareViewData: WeChatShareViewData) {
        weChatUseCase.launchWeChatSharing(shareViewData)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { action.onNext(Action.FallBack) }
            ).addTo(compositeDisposable)
    }

    /**
     * The result may be null and is passed on as the optional logo.
     */
    private fun buildLogo(): Bitmap? {
        return fileUtil.getBitmapFromDrawable(resources.getDrawable(R.drawable.ic_launcher_round, null))
    }
}
