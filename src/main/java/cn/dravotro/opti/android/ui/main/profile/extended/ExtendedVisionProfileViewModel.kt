/*
 * Runs the vision profile screen. start() sets the toolbar and loads the extended profile on the
 * background scheduler. A Success result arrives on the foreground scheduler and is published as
 * avatar, welcome text and section list through LiveData. Navigation requests go out through the
 * action processor as StartNext, Relogin or ShowCollections for the view to handle. The stored
 * profile is state shared with item clicks, so start() must have loaded it before a click can open
 * a details screen. Each user action also records an analytics event under one screen value.
 */
package cn.dravotro.opti.android.ui.main.profile.extended

import android.view.MenuItem

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfile
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfileResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.ExtendedVisionProfileMapper
import cn.dravotro.opti.android.ui.model.ExtendedProfileSectionViewData
import cn.dravotro.opti.android.ui.model.ExtendedProfileSections
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class ExtendedVisionProfileViewModel @Inject constructor(
    useCases: UseCases,
    private val mapper: ExtendedVisionProfileMapper,
    private val startLoginResolver: IntentResolver.StartLogin,
    private val detailsResolver: IntentResolver.ExtendedVisionProfileDetails,
    private val vpsLoginResolver: IntentResolver.VpsQrCode,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val userUseCase = useCases.userUseCase
    private val profileUseCase = useCases.profileUseCase
    private val analyticsUseCase = useCases.analyticsUseCase
    /**
     * Set only in profileLoaded on a Success response. It stays uninitialized if loading fails or
     * the token has expired, which is why onItemClicked checks it before reading.
     */
    lateinit var profile: ExtendedVisionProfile

    /**
     * A PublishProcessor emits only to current subscribers, so an action sent while the view is
     * not subscribed is lost, not replayed.
     */
    val action = PublishProcessor.create<Action>()
    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val userAvatarViewData = MutableLiveData<Int>()
    val welcomeTextViewData = MutableLiveData<String>()
    val sectionsViewData = MutableLiveData<List<ExtendedProfileSectionViewData>>()

    fun start() {
        toolbarViewData.value = ToolbarViewData(R.string.vision_profile_title, false)
        loadProfile()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun onItemClicked(item: ExtendedProfileSectionViewData) {
        // The profile is needed as data for sub-screens. It is loaded in start(),
        // but that call can fail, so it may not be initialized.
        if (::profile.isInitialized) {
            // The clicked item's section chooses which part of the loaded profile the mapper turns
            // into details data for the next screen.
            val viewData = mapper.toProfileDetailsViewData(item.section, profile)
            action.onNext(Action.StartNext(detailsResolver.getDestination(viewData)))
        }

        // The when is used as an expression with no else, so it must cover every section. A new
        // section will not compile until it gets an event here. The event is tracked even when the
        // profile was not loaded and no navigation happened.
        val event = when (item.section) {
            ExtendedProfileSections.EYE_EXAM -> OptiAnalyticsEvent.SeeEyeExamClicked
            ExtendedProfileSections.PRESCRIPTION -> OptiAnalyticsEvent.SeePrescriptionClicked
            ExtendedProfileSections.LENSES -> OptiAnalyticsEvent.SeeLensesClicked
        }
        analyticsUseCase.trackEvent(SCREEN, event)
    }

    fun exploreClicked() {
        action.onNext(Action.ShowCollections)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ExploreFramesViewClicked)
    }

    fun menuItemClicked(item: MenuItem) {
        // Menu ids other than these two are ignored.
        when (item.itemId) {
            R.id.profile_logout -> {
                // Relogin is emitted only after logout completes on the foreground scheduler. An
                // error goes to handleError and causes no navigation. The analytics event below is
                // tracked at once, before logout finishes.
                userUseCase
                    .logout()
                    .subscribeOn(backgroundScheduler)
                    .observeOn(foregroundScheduler)
                    .subscribeBy(
                        onError = this::handleError,
                        onComplete = {
                            action.onNext(Action.Relogin(startLoginResolver.getDestination()))
                        }
                    ).addTo(compositeDisposable)
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.LogOutButtonClicked)
            }
            R.id.profile_vps_login -> {
                action.onNext(Action.StartNext(vpsLoginResolver.getDestination()))
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.VpsLoginClicked)
            }
        }
    }

    /**
     * The subscription joins compositeDisposable together with the logout one. Errors reach
     * handleError, and the LiveData then stays unset.
     */
    private fun loadProfile() {
        profileUseCase
            .extendedVisionProfile()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { profileLoaded(it) }
            ).addTo(compositeDisposable)
    }

    private fun profileLoaded(profileResponse: ExtendedVisionProfileResponse) {
        // ExpiredToken sends the user to login instead of filling the screen, so profile stays
        // uninitialized and item clicks only log analytics.
        when (profileResponse) {
            is ExtendedVisionProfileResponse.Success -> {
                profile = profileResponse.visionProfile
                userAvatarViewData.value = mapper.toUserAvatar(profile.user)
                welcomeTextViewData.value = mapper.toWelcomeText(profile.user)
                sectionsViewData.value = mapper.toSectionList(profile)
            }
            ExtendedVisionProfileResponse.ExpiredToken -> {
                action.onNext(Action.Relogin(startLoginResolver.getDestination()))
            }
        }
    }

    companion object {
        /**
         * Every analytics event from this view model is tagged with this one screen.
         */
        private val SCREEN = OptiScreen.VisionProfile
    }

}
