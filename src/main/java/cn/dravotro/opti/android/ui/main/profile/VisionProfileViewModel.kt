/*
 * Runs the vision profile screen. start() shows a title state, loads the profile off the caller's
 * thread through the profile use case and logs a view event. A successful result is kept in
 * visionProfile and mapped to current and suggested visual acuity plus lens view data. An expired
 * token produces a relogin state instead. Clicks and menu items push navigation states through the
 * single viewState LiveData and log one analytics event each, with every subscription held in the
 * inherited compositeDisposable.
 */
package cn.dravotro.opti.android.ui.main.profile

import android.view.MenuItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.VisionProfile
import cn.dravotro.opti.android.domain.model.VisionProfileResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.LensMapper
import cn.dravotro.opti.android.ui.mapper.VisionProfileMapper

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * The two schedulers split the work. Use case calls run on backgroundScheduler, and their
 * callbacks, which write _viewState, run on foregroundScheduler.
 */
class VisionProfileViewModel @Inject constructor(
    useCases: UseCases,
    private val profileDetailsResolver: IntentResolver.ProfileDetails,
    private val vpsLoginResolver: IntentResolver.VpsQrCode,
    private val startLoginResolver: IntentResolver.StartLogin,
    private val contactResolver: IntentResolver.Contact,
    private val visionProfileMapper: VisionProfileMapper,
    private val lensMapper: LensMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {

        /**
         * Every analytics event sent from this view model is tagged with this screen.
         */
        private val SCREEN = OptiScreen.VisionProfile
    }

    /**
     * Stays null until a Success response arrives. An ExpiredToken response or an error leaves it
     * unchanged.
     */
    private var visionProfile: VisionProfile? = null

    private val profileUseCase = useCases.profileUseCase

    private val userUseCase = useCases.userUseCase

    private val analyticsUseCase = useCases.analyticsUseCase

    private val _viewState = MutableLiveData<ViewState>()

    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * The Initial state is set before the request starts, so the loaded result replaces it later.
     * Each call reloads the profile and logs another Viewed event.
     */
    fun start() {
        _viewState.value = ViewState.Initial(R.string.vision_profile_title)
        requestVisionProfile()
        analyticsUseCase.trackEvent(
            screen = SCREEN,
            event = OptiAnalyticsEvent.Viewed
        )
    }

    fun viewDetailsClicked() {
        // Does nothing, and logs nothing, while no profile has been loaded.
        visionProfile?.let {
            _viewState.value = ViewState.StartNext(profileDetailsResolver.getDestination(it))
            analyticsUseCase.trackEvent(
                screen = SCREEN,
                event = OptiAnalyticsEvent.ExamDetailsButtonClicked
            )
        }
    }

    fun browseFramesClicked() {
        _viewState.value = ViewState.ShowCollections
        analyticsUseCase.trackEvent(
            screen = SCREEN,
            event = OptiAnalyticsEvent.ShowListButtonClicked
        )
    }

    private fun requestVisionProfile() {
        // Errors go to handleError, and Success and ExpiredToken outcomes go to
        // retrieveVisionProfileSuccess.
        profileUseCase.visionProfile()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::retrieveVisionProfileSuccess
            ).addTo(compositeDisposable)
    }

    fun menuItemClicked(item: MenuItem) {
        // Ids that match none of the three branches are ignored, with no state change and no
        // event.
        when (item.itemId) {
            R.id.profile_vps_login -> {
                _viewState.value = ViewState.StartNext(vpsLoginResolver.getDestination())
                analyticsUseCase.trackEvent(
                    screen = SCREEN,
                    event = OptiAnalyticsEvent.VpsLoginClicked
                )
            }

            R.id.profile_contact -> {
                _viewState.value = ViewState.StartNext(contactResolver.getDestination())
                analyticsUseCase.trackEvent(
                    screen = SCREEN,
                    event = OptiAnalyticsEvent.ContactClicked
                )
            }

            R.id.profile_logout -> {
                // Relogin is only emitted once logout completes. A failed logout goes to
                // handleError and leaves the state as it was.
                userUseCase.logout()
                    .subscribeOn(backgroundScheduler)
                    .observeOn(foregroundScheduler)
                    .subscribeBy(
                        onError = ::handleError,
                        onComplete = {
                            _viewState.value =
                                    ViewState.Relogin(startLoginResolver.getDestination())
                        }
                    ).addTo(compositeDisposable)

                // This event is logged right after the logout is subscribed, before it finishes,
                // so it is recorded even when logout fails.
                analyticsUseCase.trackEvent(
                    screen = SCREEN,
                    event = OptiAnalyticsEvent.LogOutButtonClicked
                )
            }
        }
    }

    private fun retrieveVisionProfileSuccess(visionProfileResponse: VisionProfileResponse) {
        when (visionProfileResponse) {
            is VisionProfileResponse.Success -> {
                visionProfile = visionProfileResponse.visionProfile
                // Both acuity values come from the same examResults.visualAcuity. The !! means a
                // null from toRecommendedLensViewData throws inside onSuccess.
                _viewState.value = ViewState.VisualAcuity(
                    visionProfileMapper.toCurrentVisualAcuity(visionProfileResponse.visionProfile.examResults.visualAcuity),
                    visionProfileMapper.toSuggestedVisualAcuity(visionProfileResponse.visionProfile.examResults.visualAcuity),
                    lensMapper.toRecommendedLensViewData(visionProfileResponse.visionProfile.recommendedLens)!!
                )
            }

            VisionProfileResponse.ExpiredToken -> {
                // Reuses the same login destination as logout, so an expired session and a manual
                // logout end in the same state.
                _viewState.value = ViewState.Relogin(startLoginResolver.getDestination())
            }
        }
    }
}
