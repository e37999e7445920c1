/*
 * Drives a coupon list screen: start() fetches an intro link and then either loads available
 * coupons or redeems a code taken from the intent. Screen state goes out through the LiveData
 * fields, and one-off navigation goes out through the action processor. Each use-case call runs on
 * the background scheduler, delivers on the foreground scheduler, and adds its subscription to the
 * inherited compositeDisposable. Coupon loads also keep their own handle, so a tab change or a
 * redeem replaces the load in flight. Expired-token responses push a StartNext action to the login
 * destination.
 */
package cn.dravotro.opti.android.ui.coupon

import android.content.Intent
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.CouponIntroResponse
import cn.dravotro.opti.android.domain.model.CouponsResponse
import cn.dravotro.opti.android.domain.model.RedeemCouponResponse
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.CouponUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.CouponMapper
import cn.dravotro.opti.android.ui.model.CouponViewData
import cn.dravotro.opti.android.util.nowServerTime
import cn.dravotro.opti.android.util.FileUtil

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class CouponListViewModel @Inject constructor(
    useCases: UseCases,
    private val resources: Resources,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val urlIntentResolver: IntentResolver.UrlBrowser,
    private val homeIntentResolver: IntentResolver.HomeScreen,
    private val couponIntentResolver: IntentResolver.Coupon,
    private val couponMapper: CouponMapper,
    private val fileUtil: FileUtil,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {
    private val couponUseCase: CouponUseCase = useCases.couponUseCase

    val introVisibilityViewData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingViewData: MutableLiveData<Boolean> = MutableLiveData()
    val redeemResultViewData: MutableLiveData<Boolean> = MutableLiveData()
    val couponsViewData: MutableLiveData<List<CouponViewData>> = MutableLiveData()

    /**
     * A hot processor with no replay, so an action emitted before anyone subscribes is lost.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    /**
     * Holds the intro link and, while empty, marks the screen as not yet started.
     */
    private var introUrl: String = ""

    /**
     * Tracks only the latest coupon load, so loadCoupons can cancel it before starting another.
     */
    private var couponsDisposable: Disposable? = null

    fun start(intent: Intent) {
        // The guard stays open until an intro response sets a non-empty url. If the intro call
        // fails, returns an empty url, or has not answered yet, another start call runs every step
        // again.
        if (introUrl.isEmpty()) {
            loadCouponIntro()
            // An empty coupon code in the intent asks for the redeem dialog to be shown.
            when (val couponCode: String? = couponIntentResolver.resolveCouponCode(intent)) {
                // A null code (none in the intent) just loads the available group.
                null -> loadCoupons(CouponGroup.AVAILABLE)
                "" -> {
                    loadCoupons(CouponGroup.AVAILABLE)
                    action.onNext(Action.ShowRedeem)
                }
                else -> {
                    // Redeeming reloads the available group itself once a response arrives, so no
                    // separate load is made here.
                    redeemCouponCode(couponCode)
                }
            }
        }
    }

    private fun loadCouponIntro() {
        couponUseCase.getCouponIntro()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onError = { handleError(it) }, onSuccess = {
                when (it) {
                    is CouponIntroResponse.Success -> {
                        introUrl = it.url
                        // The intro link becomes visible only when a non-empty url arrived.
                        introVisibilityViewData.value = introUrl.isNotEmpty()
                    }
                }
            }).addTo(compositeDisposable)
    }

    private fun loadCoupons(couponGroup: CouponGroup) {
        // Disposing also fires the old chain's doFinally, which sets loading to false. That is why
        // loading is set to true only after the dispose.
        couponsDisposable?.dispose()
        loadingViewData.value = true
        val couponStatus: List<String> = couponGroup.toCouponStatus().map { it.name }
        // For example, AVAILABLE sends the current server time as endDate, while every other group
        // sends an empty string.
        val endDate: String = when (couponGroup) {
            CouponGroup.AVAILABLE -> nowServerTime()
            else -> ""
        }
        couponsDisposable = couponUseCase.getCoupons(couponStatus, endDate)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { loadingViewData.value = false }
            .subscribeBy(onError = { handleError(it) }, onSuccess = { loadCouponsSuccess(it) }).addTo(compositeDisposable)
    }

    private fun loadCouponsSuccess(couponsResponse: CouponsResponse) {
        when (couponsResponse) {
            is CouponsResponse.Success -> couponsViewData.value = couponMapper.getCouponListViewDataByGroup(couponsResponse.coupons)
            is CouponsResponse.ExpiredToken -> action.onNext(Action.StartNext(startIntentResolver.destination))
        }
    }

    fun onTabChanged(group: CouponGroup) {
        loadCoupons(group)
    }

    fun onIntroClicked() {
        // If the intro has not loaded yet, introUrl is still empty and is passed on as it is.
        action.onNext(Action.StartNext(urlIntentResolver.getDestination(introUrl)))
    }

    fun redeemCouponCode(couponCode: String) {
        // On error this flag is cleared here. Otherwise the loadCoupons call that follows a response
        // clears it in its doFinally.
        loadingViewData.value = true
        couponUseCase.redeemCouponCode(couponCode)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onError = {
                loadingViewData.value = false
                handleError(it)
            }, onSuccess = { response ->
                when (response) {
                    is RedeemCouponResponse.Success -> redeemResultViewData.value = true
                    is RedeemCouponResponse.NoContent -> redeemResultViewData.value = false
                    is RedeemCouponResponse.ExpiredToken -> action.onNext(Action.StartNext(startIntentResolver.destination))
                }
                loadCoupons(CouponGroup.AVAILABLE)
            }).addTo(compositeDisposable)
    }

    fun onCouponUseButtonClicked() {
        action.onNext(Action.StartNext(homeIntentResolver.homeDestination))
    }

    /**
     * The transfer neither sets nor clears the loading flag.
     */
    fun onCouponTransferButtonClicked(coupon: CouponViewData) {
        couponUseCase.transferCoupon(coupon.shareableCouponId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onError = { handleError(it) }, onSuccess = { response ->
                when (response) {
                    // Only these two responses lead to an action; every other response is ignored.
                    WeChatResponse.ExpiredToken -> action.onNext(Action.StartNext(startIntentResolver.destination))
                    WeChatResponse.WeChatNotInstalled -> action.onNext(Action.WeChatNotInstalled)
                    else -> Unit
                }
            }).addTo(compositeDisposable)
    }
}
