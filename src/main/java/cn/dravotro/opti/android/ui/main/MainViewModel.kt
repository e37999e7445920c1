/*
 * Drives the home screen: it switches between sections, shows marketing popups, launches the
 * WeChat touch point and keeps the shopping cart badge count current. Navigation requests go out
 * as Action values on the action processor. Section, popup, status bar color and cart count are
 * exposed as LiveData. start turns the launch intent into a section, and every section click emits
 * an action, sets selectSection and then checks for a popup matching that section. All async work
 * subscribes on the background scheduler, delivers results on the foreground scheduler and is
 * added to compositeDisposable.
 */
package cn.dravotro.opti.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.AppSharedData
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.PopupFrequency
import cn.dravotro.opti.android.domain.model.PopupTrigger
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper
import cn.dravotro.opti.android.ui.model.HomeScreenSections
import cn.dravotro.opti.android.ui.model.MarketingPopViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class MainViewModel @Inject constructor(
    useCase: UseCases,
    private val appSharedData: AppSharedData,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val featureFlagsResolver: IntentResolver.FeaturesFlags,
    private val homeResolver: IntentResolver.HomeScreen,
    private val touchPointResolver: IntentResolver.TouchPoint,
    private val urlIntentResolver: IntentResolver.UrlBrowser,
    private val marketingBannerMapper: MarketingBannerMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val analyticsUseCase = useCase.analyticsUseCase
    private val touchPointUseCase = useCase.touchPointUseCase
    private val marketingBannerUseCase = useCase.marketingBannerUseCase
    private val shoppingCartUseCase = useCase.shoppingCartUseCase

    /**
     * PublishProcessor passes items only to current subscribers, so an action emitted while
     * nothing is subscribed is not replayed later.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create<Action>()
    val selectSection = MutableLiveData<HomeScreenSections>()
    val popupViewData = MutableLiveData<MarketingPopViewData>()

    val statusBarColorViewData = MutableLiveData<Int>()
    /**
     * This is the same LiveData instance as appSharedData.shoppingCartCount, so when
     * refreshShoppingCart writes through appSharedData, observers of this field see the new count.
     */
    val shoppingCartCountViewData: MutableLiveData<Int> = appSharedData.shoppingCartCount

    /**
     * This list stays empty until loadPopupMarketingBanners succeeds, so updateBannerViewData
     * shows nothing before then.
     */
    private var popupViewDataList = listOf<MarketingPopViewData>()
    fun start(intent: Intent, isNewIntent: Boolean = false) {
        val (section, filters) = homeResolver.resolveIntent(intent)
        // A null section means this is the first start; later calls change the section only when
        // isNewIntent is true. Popup banners are requested only on the first start, even if a new
        // intent arrives later.
        if (selectSection.value == null || isNewIntent) {
            if (selectSection.value == null) {
                loadPopupMarketingBanners()
            }
            // Sections not listed here leave the current selection unchanged.
            when (section) {
                HomeScreenSections.COLLECTIONS -> collectionsClicked(filters)
                HomeScreenSections.MY_VISION, HomeScreenSections.UNKNOWN -> myVisionClicked()
                HomeScreenSections.FAVORITES -> favoritesClicked()
                HomeScreenSections.ME -> meClicked()
                HomeScreenSections.SHOPPING_CART -> shoppingCartClicked()
                else -> { }
            }
        }
        // The cart is refreshed on every start call, whether or not the section changed.
        refreshShoppingCart()
    }

    fun collectionsClicked() {
        collectionsClicked(emptyList())
    }

    private fun collectionsClicked(filterList: List<RecommendationFilter>) {
        // putParcelableArrayList needs an ArrayList, so the filter list is copied into one under
        // the key "PARAM_FILTERS".
        val bundle = Bundle().apply { putParcelableArrayList("PARAM_FILTERS", ArrayList(filterList)) }
        action.onNext(Action.LoadCollections(bundle))
        // selectSection must be set before updateBannerViewData, because popups are matched
        // against the current value.
        selectSection.value = HomeScreenSections.COLLECTIONS
        updateBannerViewData()
        statusBarColorViewData.value = R.color.whiteText
    }

    fun meClicked() {
        action.onNext(Action.LoadMeFragment)
        selectSection.value = HomeScreenSections.ME
        updateBannerViewData()
        statusBarColorViewData.value = R.color.primaryLight
    }

    fun myVisionClicked() {
        action.onNext(Action.LoadMyVisionFragment)
        selectSection.value = HomeScreenSections.MY_VISION
        updateBannerViewData()
        statusBarColorViewData.value = R.color.whiteText
    }

    fun shoppingCartClicked() {
        // Unlike the other sections, this one skips updateBannerViewData; no popup trigger maps to
        // the shopping cart.
        action.onNext(Action.LoadShoppingCartFragment)
        selectSection.value = HomeScreenSections.SHOPPING_CART
        statusBarColorViewData.value = R.color.whiteText
        analyticsUseCase.trackEvent(
            OptiScreen.MyRecommendation,
            OptiPage.Home,
            OptiAnalyticsEvent.ShoppingCartClicked
        )
    }

    fun favoritesClicked() {
        action.onNext(Action.LoadFavorites)
        selectSection.value = HomeScreenSections.FAVORITES
        updateBannerViewData()
        statusBarColorViewData.value = R.color.whiteText
    }

    fun touchPointClicked() {
        // The !! requires that start has already selected a section, because a null value throws
        // here.
        when (selectSection.value!!) {
            HomeScreenSections.COLLECTIONS -> analyticsUseCase.trackEvent(
                OptiScreen.MyRecommendation,
                OptiAnalyticsEvent.TouchPointButtonClicked
            )
            HomeScreenSections.MY_VISION, HomeScreenSections.UNKNOWN -> analyticsUseCase.trackEvent(
                OptiScreen.MyVision,
                OptiAnalyticsEvent.TouchPointButtonClicked
            )
            HomeScreenSections.ME -> analyticsUseCase.trackEvent(OptiScreen.Me, OptiAnalyticsEvent.TouchPointButtonClicked)
            else -> { }
        }
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when {
                        // On a successful navigation nothing else is needed, since WeChat has
                        // taken over.
                        it == WeChatResponse.WeChatNavigated -> { }
                        // If WeChat fails to navigate, the touch point falls back to the
                        // destination from touchPointResolver.
                        it == WeChatResponse.WeChatNavigateError -> {
                            action.onNext(
                                Action.StartNext(
                                    touchPointResolver.getDestination()
                                )
                            )
                        }
                        // An expired token sends the user back to login through
                        // startIntentResolver.
                        it == WeChatResponse.ExpiredToken -> {
                            action.onNext(
                                Action.ReLogin(
                                    startIntentResolver.destination
                                )
                            )
                        }
                        // Any other response is ignored because the when has no else branch.
                        it == WeChatResponse.WeChatNotInstalled -> action.onNext(Action.WeChatNotInstalled)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun menuItemClicked(item: MenuItem) {
        when (item.itemId) {
            // Only the feature flags item is handled, so other menu ids do nothing.
            R.id.feature_flags -> action.onNext(Action.StartNext(featureFlagsResolver.getDestination()))
        }
    }

    private fun loadPopupMarketingBanners() {
        marketingBannerUseCase
            .getPopupMarketingBanners()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {},
                onSuccess = {
                    if (it is MarketingBannersResponse.Success) {
                        // The load is asynchronous and usually finishes after start has already
                        // selected a section. Calling updateBannerViewData here shows that
                        // section's popup once data arrives. A failure or a non-Success response
                        // leaves the list empty.
                        popupViewDataList = marketingBannerMapper.getMarketingPopViewDataList(it.marketingBanners)
                        updateBannerViewData()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    // Shows the first popup triggered by the current section; every-session popups only once per session
    private fun updateBannerViewData() {
        // Only the first matching popup in list order is shown. For example, with two
        // FIRST_TIME_ENTER_ME popups, only the earlier one appears when ME is selected.
        popupViewDataList.firstOrNull {
            // With no section selected yet, no popup matches.
            when (selectSection.value ?: return@firstOrNull false) {
                HomeScreenSections.MY_VISION -> it.trigger == PopupTrigger.FIRST_TIME_ENTER_MY_VISION
                HomeScreenSections.COLLECTIONS -> it.trigger == PopupTrigger.FIRST_TIME_ENTER_RECOMMENDATION
                HomeScreenSections.ME -> it.trigger == PopupTrigger.FIRST_TIME_ENTER_ME
                else -> false
            }
        }?.let {
            // A popup is shown if its id is not yet recorded, or if its frequency is anything
            // other than EVERY_SESSION. For example, an EVERY_SESSION popup for MY_VISION appears
            // on the first entry and is skipped on later entries. A popup with another frequency
            // is shown again each time its section is entered.
            if (!appSharedData.marketingBannerIds.contains(it.id) || it.frequency != PopupFrequency.EVERY_SESSION) {
                popupViewData.value = it
                // Recording the id in appSharedData lets the check above skip EVERY_SESSION popups
                // on later section changes.
                appSharedData.marketingBannerIds.add(it.id)
                setBannerViewed(it.id)
            }
        }
    }

    private fun setBannerViewed(id: String) {
        // Stores the display date for this single banner id. Both the result and any error are
        // discarded.
        marketingBannerUseCase.setShowBannersDate(listOf(id))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {},
                onSuccess = {}
            )
            .addTo(compositeDisposable)
    }

    fun onPopupClicked(viewData: MarketingPopViewData) {
        // A popup with a blank actionUrl does nothing when clicked.
        if (viewData.media.actionUrl.isNotBlank()) {
            action.onNext(Action.StartNext(urlIntentResolver.getDestination(viewData.media.actionUrl)))
        }
    }

    private fun refreshShoppingCart() {
        shoppingCartUseCase.fetchCart()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when {
                        // The badge shows the number of entries in items. For example, three cart
                        // lines give 3, whatever their quantities.
                        it is FetchCartResponse.Success -> appSharedData.shoppingCartCount.value = it.items.size
                        // An expired token triggers re-login. Other responses leave the count
                        // unchanged.
                        it is FetchCartResponse.ExpiredToken ->
                            action.onNext(Action.ReLogin(startIntentResolver.destination))
                    }
                }
            )
            .addTo(compositeDisposable)
    }
}
