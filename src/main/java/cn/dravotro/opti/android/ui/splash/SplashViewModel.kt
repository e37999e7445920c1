/*
 * Picks where the splash screen leads. start loads the current user, and only on success does
 * loadSplashBanners fetch splash marketing banners. Both run on backgroundScheduler, are observed
 * on foregroundScheduler and are held in compositeDisposable. An error in either step, or a banner
 * response other than Success, emits StartNext toward the home destination. A Success emits
 * StartNext toward the welcome destination, built from the first mapped banner and the user.
 */
package cn.dravotro.opti.android.ui.splash

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.usecase.MarketingBannerUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.domain.usecase.UserUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    userCases: UseCases,
    private val welcomeIntent: IntentResolver.Welcome,
    private val homeIntent: IntentResolver.HomeScreen,
    private val marketingBannerMapper: MarketingBannerMapper,
    private @ForBackground val backgroundScheduler: Scheduler,
    private @ForForeground val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val marketingBannerUseCase: MarketingBannerUseCase = userCases.marketingBannerUseCase
    private val userUseCase: UserUseCase = userCases.userUseCase

    val action: PublishProcessor<Action> = PublishProcessor.create()

    fun start() {
        // On error the home navigation is emitted before handleError, so the splash still moves on
        // when the user cannot be loaded.
        userUseCase
            .getCurrentUser()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    action.onNext(Action.StartNext(homeIntent.getHomeDestination()))
                    handleError(it)
                },
                onSuccess = this::loadSplashBanners
            ).addTo(compositeDisposable)
    }

    /**
     * Reached only from a successful user load, so currentUser is always the value just fetched.
     */
    private fun loadSplashBanners(currentUser: CurrentUser) {
        marketingBannerUseCase
            .getSplashMarketingBanners()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    action.onNext(Action.StartNext(homeIntent.getHomeDestination()))
                    handleError(it)
                },
                onSuccess = {
                    if (it is MarketingBannersResponse.Success) {
                        // firstOrNull passes null to getDestination when the mapped list is empty;
                        // when several banners map, only the first is used.
                        action.onNext(
                            Action.StartNext(
                                welcomeIntent.getDestination(
                                    marketingBannerMapper.getMarketingSplashViewDataList(it.marketingBanners).firstOrNull(),
                                    currentUser
                                )
                            )
                        )
                    } else {
                        // Any non-Success response goes home with no banner and ignores
                        // currentUser.
                        action.onNext(Action.StartNext(homeIntent.getHomeDestination()))
                    }
                }
            ).addTo(compositeDisposable)
    }
}
