/*
 * Turns a deep-link URI into Actions for the hosting activity to perform. start parses the string
 * and hands it to the UriDispatcher with this object as delegate, and the dispatcher reports back
 * through navigateTo. navigateTo maps each destination to an intent builder from the injected
 * resolvers, to FallBack, or to a WeChat launch. WeChat launches run the touch-point use case on
 * the background scheduler, then map the WeChatResponse to an Action on the foreground one. Every
 * result goes out through the single action processor.
 */
package cn.dravotro.opti.android.ui.deeplink

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.util.DeepLinkDestination
import cn.dravotro.opti.android.util.UriDispatcher
import cn.dravotro.opti.android.util.UriDispatcherDelegate
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

class DeepLinkViewModel @Inject constructor(
    useCases: UseCases,
    private val dispatcher: UriDispatcher,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val homeResolver: IntentResolver.HomeScreen,
    private val frameDetailResolver: IntentResolver.FrameDetails,
    private val lensDetailResolver: IntentResolver.LensDetail,
    private val themeDetailResolver: IntentResolver.ThemeDetail,
    private val quizResolver: IntentResolver.Quiz,
    private val couponResolver: IntentResolver.Coupon,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel(), UriDispatcherDelegate {
    /**
     * A hot stream with no replay: anything emitted before the activity subscribes is dropped,
     * which is why the activity subscribes before calling start.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    private val analyticsUseCase = useCases.analyticsUseCase
    private val touchPointUseCase = useCases.touchPointUseCase

    /**
     * A null URI falls back at once. A malformed string also falls back,
     * skipping the analytics call.
     */
    fun start(uri: String?) {
        if (uri != null) {
            val parsed = try {
                URI(uri)
            } catch (e: URISyntaxException) {
                action.onNext(Action.FallBack)
                return
            }
            // The delegate is set first so that the dispatcher can report the chosen destination
            // back through navigateTo.
            dispatcher.setDelegate(this)
                .handleUri(parsed)

            // This runs after handleUri returns, with the raw string, so it fires for every URI
            // that parses, whatever destination follows, including Unknown.
            analyticsUseCase.trackEvent(
                SCREEN,
                PAGE,
                OptiAnalyticsEvent.DeepLinkSuccess(uri)
            )
        } else {
            action.onNext(Action.FallBack)
        }
    }

    /**
     * Each screen branch wraps one builder in StartNext, so the activity starts exactly one
     * intent. The WeChat branches emit nothing here and defer their Action until an asynchronous
     * response arrives.
     */
    override fun navigateTo(destination: DeepLinkDestination) {
        when (destination) {
            is DeepLinkDestination.FrameDetail -> {
                action.onNext(Action.StartNext(
                    listOf(frameDetailResolver.getDestination(destination.frameId))
                ))
            }
            is DeepLinkDestination.LensDetail -> {
                action.onNext(Action.StartNext(
                    listOf(lensDetailResolver.getDestination(destination.lensId))
                ))
            }
            is DeepLinkDestination.RedeemCoupon -> {
                // A missing coupon code becomes an empty string, so this still calls the overload
                // that takes a code rather than the plain list used for CouponList.
                action.onNext(Action.StartNext(
                    listOf(couponResolver.getCouponListDestination(destination.couponCode.orEmpty()))
                ))
            }
            DeepLinkDestination.CouponList -> {
                action.onNext(Action.StartNext(
                    listOf(couponResolver.getCouponListDestination())
                ))
            }
            is DeepLinkDestination.ThemeDetail -> {
                action.onNext(Action.StartNext(
                    listOf(themeDetailResolver.getDestination(destination.themeId))
                ))
            }
            DeepLinkDestination.HomeRecommendation -> {
                action.onNext(Action.StartNext(
                    listOf(homeResolver.getHomeDestination())
                ))
            }
            DeepLinkDestination.MyVision -> {
                action.onNext(Action.StartNext(
                    listOf(homeResolver.getMyVisionDestination())
                ))
            }
            DeepLinkDestination.VisionQuiz -> {
                action.onNext(Action.StartNext(
                    listOf(quizResolver.getQuizIntroDestination())
                ))
            }

            // Links the dispatcher could not resolve only close the activity.
            DeepLinkDestination.Unknown -> {
                action.onNext(Action.FallBack)
            }
            is DeepLinkDestination.WeChatCustomerService -> {
                launchWeChatTouchPoint()
            }
            is DeepLinkDestination.WeChatPage -> {
                launchWeChatPage(destination.passParameters)
            }
        }
    }

    /**
     * The response arrives later on the foreground scheduler. Errors go to handleError and no
     * Action is emitted from this method for them.
     */
    private fun launchWeChatTouchPoint() {
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::onLaunchWeChatResponse
            )
            .addTo(compositeDisposable)
    }

    /**
     * passParameters is forwarded unchanged.
     */
    private fun launchWeChatPage(passParameters: String) {
        touchPointUseCase.launchWeChatPage(passParameters)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::onLaunchWeChatResponse
            )
            .addTo(compositeDisposable)
    }

    /**
     * Navigation success and navigation error both just close the activity. An expired token sends
     * the user to the start-login destination. A missing WeChat app gets its own Action so the
     * activity can show a toast before closing.
     */
    private fun onLaunchWeChatResponse(response: WeChatResponse) {
        when (response) {
            WeChatResponse.WeChatNavigated -> {
                action.onNext(Action.FallBack)
            }
            WeChatResponse.WeChatNavigateError -> {
                action.onNext(Action.FallBack)
            }
            WeChatResponse.ExpiredToken -> {
                action.onNext(Action.StartNext(listOf(startIntentResolver.getDestination())))
            }
            WeChatResponse.WeChatNotInstalled -> {
                action.onNext(Action.WeChatNotInstalled)
            }
        }
    }

    /**
     * Fixed screen and page tags attached to the deep-link success event.
     */
    companion object {
        private val SCREEN: OptiScreen = OptiScreen.Marketing
        private val PAGE: OptiPage = OptiPage.DeepLinkCallBack
    }
}
