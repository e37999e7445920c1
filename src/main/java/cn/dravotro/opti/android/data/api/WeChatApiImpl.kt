/*
 * Wraps the WeChat SDK's IWXAPI to check whether WeChat is installed, open a mini program, and
 * share a URL, image or video. Each launch method first builds an SDK request object, then passes
 * it to sendReq and turns its boolean result into an Rx Completable. The sharing path also shrinks
 * an optional logo into thumbnail bytes before the message is sent.
 */
package cn.dravotro.opti.android.data.api

import android.graphics.Bitmap

import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.WeChatShareViewData
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.util.FileUtil

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeChatApiImpl @Inject constructor(
    private val iwxApi: IWXAPI,
    private val buildConfiguration: BuildConfiguration,
    private val fileUtil: FileUtil
) : WeChatApi {
    override fun isWeChatInstalled(): Boolean {
        return iwxApi.isWXAppInstalled
    }

    override fun launchWeChatMiniProgram(path: String): Completable {
        // sendReq runs as soon as this method is called, not on subscription, so the request goes
        // out even if the returned Completable is never subscribed; the Completable only reports
        // the outcome.
        return if (iwxApi.sendReq(getRequest(path))) {
            Completable.complete()
        } else {
            // A false from sendReq becomes an error carrying a plain Throwable, so callers can
            // tell failure from success but learn nothing more about the cause.
            Completable.error(Throwable())
        }
    }

    private fun getRequest(path: String): WXLaunchMiniProgram.Req {
        return WXLaunchMiniProgram.Req().apply {
            userName = buildConfiguration.weChatUsername()
            this.path = path
            // Staging builds request the preview type and all other builds the release type, so
            // the same path resolves differently per build.
            miniprogramType =
                if (buildConfiguration.isStagingBuild()) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
    }

    override fun launchWeChatSharing(shareViewData: WeChatShareViewData): Completable {
        return if (iwxApi.sendReq(getWeChatSharingRequest(shareViewData))) {
            Completable.complete()
        } else {
            Completable.error(Throwable())
        }
    }

    private fun getWeChatSharingRequest(shareViewData: WeChatShareViewData): SendMessageToWX.Req {
        // As an expression, this when must cover every ShareType; URL and VIDEO both read
        // shareViewData.url, while IMAGE reads the bitmap.
        val mediaObject: WXMediaMessage.IMediaObject = when (shareViewData.shareType) {
            ShareType.URL -> WXWebpageObject(shareViewData.url)
            ShareType.IMAGE -> WXImageObject(shareViewData.bitmap)
            ShareType.VIDEO -> WXVideoObject().apply {
                videoUrl = shareViewData.url
            }
        }

        val msg = WXMediaMessage(mediaObject).apply {
            title = shareViewData.title
            description = shareViewData.description
            // The thumbnail is set only when a logo is present; scaleLogo may recycle that logo
            // bitmap, so callers should not draw it after sharing.
            shareViewData.logo?.let { thumbData = it.scaleLogo() }
        }

        return SendMessageToWX.Req().apply {
            message = msg
            scene = shareViewData.scene
        }
    }

    /**
     * Scales to a THUMB_SIZE square (150 by 150) whatever the aspect ratio, with filtering on.
     * createScaledBitmap can hand back the same instance when the size already matches, and the
     * identity check keeps that bitmap from being recycled before it is encoded; otherwise the
     * caller's original is recycled.
     */
    private fun Bitmap.scaleLogo(): ByteArray {
        val thumbBitmap = Bitmap.createScaledBitmap(this, THUMB_SIZE, THUMB_SIZE, true)
        if (thumbBitmap !== this) this.recycle()

        return fileUtil.bitmapToByteArray(thumbBitmap, true)
    }

    companion object {
        /**
         * Edge length in pixels, used for both thumbnail width and height.
         */
        const val THUMB_SIZE = 150
    }
}
