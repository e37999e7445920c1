/*
 * Runs the splash screen shown on welcome. start reads the splash data from the incoming intent,
 * publishes the background URL and duration through LiveData, starts a countdown and records the
 * banner as shown. Skip clicks, splash clicks and the end of the countdown all lead to
 * goToNextPage. It loads the current user, picks login, profile creation or home, and emits the
 * intents on action. Each Rx subscription is added to compositeDisposable, so the subscriptions
 * share the lifetime of the view model.
 */
package cn.dravotro.opti.android.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.Gender
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.model.MarketingSplashViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WelcomeViewModel @Inject constructor(
        userCases: UseCases,
        private val homeIntent: IntentResolver.HomeScreen,
        private val startLoginIntent: IntentResolver.StartLogin,
        private val createProfileIntent: IntentResolver.CreateProfile,
        private val welcomeIntent: IntentResolver.Welcome,
        private val urlIntentResolver: IntentResolver.UrlBrowser,
        @ForBackground private val backgroundScheduler: Scheduler,
        @ForForeground private val foregroundScheduler: Scheduler,
        @ForTimer private val timerScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Hot stream with no replay: a StartNext emitted before the view subscribes is lost.
     */
    val action = PublishProcessor.create<Action>()

    private val userUseCase = userCases.userUseCase
    private val timerUseCase = userCases.timerUseCase
    private val marketingBannerUseCase = userCases.marketingBannerUseCase

    private var countDownTimer: CountDownTimer? = null

    private var isGoingToNextPage = false

    val bgUrlViewData = MutableLiveData<String>()
    val totalTimeViewData = MutableLiveData<Long>()

    /**
     * Set only by start when splash data resolves, so onSplashClicked needs start to have found
     * data first.
     */
    private lateinit var bannerViewData: MarketingSplashViewData

    fun start(intent: Intent?) {
        // When the intent carries no splash data, nothing is published, no timer runs and no
        // banner is marked.
        welcomeIntent.resolveSplashData(intent)?.let {
            bannerViewData = it
            totalTimeViewData.value = it.skipItDuration.toLong()
            bgUrlViewData.value = it.media.url
            startTimer()
            setBannerViewed(it.id)
        }
    }

    // Returns null when the splash has to be shown, otherwise the page to open directly.
    fun checkIfHasViewData(intent: Intent?): (Context.() -> Intent)? {
        val data = welcomeIntent.resolveSplashData(intent)
        val user = welcomeIntent.resolveIntentUser(intent)
        // The splash is kept only when data exists and its duration is positive. For example, a
        // duration of 0 falls through to the user route, and a missing user goes to login.
        return if (data != null && data.skipItDuration > 0) null
        else user?.let { getDestination(it) } ?: startLoginIntent.destination
    }

    fun onSkipClicked() {
        goToNextPage()
    }

    fun onSplashClicked() {
        bannerViewData.media.actionUrl
                .takeIf { it.isNotBlank() }?.let {
                    goToNextPage(urlIntentResolver.getDestination(it))
                }
    }

    private fun startTimer() {
        timerUseCase
                .countdownTimer(bannerViewData.skipItDuration + 1L, timerScheduler)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(onError = this::handleError) {
                    // Only the emission equal to 1 navigates, and every other tick is ignored.
                    if (it == 1L) {
                        goToNextPage()
                    }
                }
                .addTo(compositeDisposable)
    }

    private fun goToNextPage(withIntent: (Context.() -> Intent)? = null) {
        countDownTimer?.cancel()
        (userUseCase
                .getCurrentUser()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler))
                .subscribeBy(onError = this::handleError) {
                    // The skip click, the splash click and the timer can each start a user lookup.
                    // This flag lets only the first result emit StartNext, so the next screen
                    // cannot open twice.
                    if (isGoingToNextPage) return@subscribeBy
                    isGoingToNextPage = true
                    setIntentList(getDestination(it), withIntent)
                }
                .addTo(compositeDisposable)
    }

    private fun getDestination(user: CurrentUser) =
            when {
                user == CurrentUser.DEFAULT -> startLoginIntent.destination
                isProfileInfoMissing(user) -> createProfileIntent.getDestination()
                else -> homeIntent.homeDestination
            }

    private fun setBannerViewed(id: String) {
        marketingBannerUseCase.setShowBannersDate(listOf(id))
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(onError = {}, onSuccess = {})
                .addTo(compositeDisposable)
    }

    private fun setIntentList(baseIntent: Context.() -> Intent, withIntent: (Context.() -> Intent)? = null) {
        // listOfNotNull drops a missing URL intent. The user's destination always comes first,
        // followed by the browser intent when there is one.
        action.onNext(Action.StartNext(listOfNotNull(baseIntent, withIntent)))
    }

    /**
     * Only gender is checked. Any value other than UNKNOWN counts as a complete profile.
     */
    private fun isProfileInfoMissing(user: CurrentUser) = user.gender == Gender.UNKNOWN
}
