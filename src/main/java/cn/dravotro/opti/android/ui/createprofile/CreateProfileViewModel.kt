/*
 * Drives a create-profile screen: start loads the current user on the background scheduler and,
 * back on the foreground scheduler, builds an UpdateProfileConfig from the first user loaded and
 * pushes name, gender and Next-button state into LiveData. Name edits and gender taps replace the
 * config with edited copies, and gender taps are ignored until the first load has set it. Next
 * uploads the config while isUploading keeps the button off, then turns the response into an
 * Action: home on success, login on an expired token. start must have delivered a user before
 * onNextButtonClicked, which reads updateProfileConfig directly.
 */
package cn.dravotro.opti.android.ui.createprofile

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.Gender
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.UpdateProfileConfig
import cn.dravotro.opti.android.domain.model.UpdateProfileResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class CreateProfileViewModel @Inject constructor(
    useCases: UseCases,
    private val startLoginResolver: IntentResolver.StartLogin,
    private val homeScreenResolver: IntentResolver.HomeScreen,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private val SCREEN = OptiScreen.CreateProfile
    }

    private lateinit var currentUser: CurrentUser
    private lateinit var updateProfileConfig: UpdateProfileConfig
    /**
     * True from the start of an upload until either result arrives; while it is set,
     * enableNextButton does nothing, so a gender tap during the upload cannot turn Next back on.
     */
    private var isUploading = false

    val nameViewData = MutableLiveData<String>()
    val genderMaleSelectedViewData = MutableLiveData<Boolean>()
    val genderFemaleSelectedViewData = MutableLiveData<Boolean>()
    val isNextButtonEnabledViewData = MutableLiveData<Boolean>()
    /**
     * A PublishProcessor emits only to current subscribers, so an Action sent while nothing is
     * subscribed is not replayed later.
     */
    val action = PublishProcessor.create<Action>()

    private val userUseCase = useCases.userUseCase
    private val analyticsUseCase = useCases.analyticsUseCase

    fun start() {
        // The load runs on backgroundScheduler and its result is handled on foregroundScheduler,
        // so the LiveData value setters below run there; the subscription is added to
        // compositeDisposable from BaseViewModel.
        userUseCase.getCurrentUser()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::gotCurrentUser
            )
            .addTo(compositeDisposable)

        // Tracked as soon as start runs, without waiting for the user to load.
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    private fun gotCurrentUser(currentUser: CurrentUser) {
        // The order matters: setupViews reads updateProfileConfig, so initUpdateProfileConfig must
        // run before it.
        initCurrentUser(currentUser)
        initUpdateProfileConfig(currentUser)
        setupViews(currentUser)
    }

    private fun initCurrentUser(currentUser: CurrentUser) {
        // Only the first loaded user is stored. Later loads still call setupViews, which shows the
        // pending profile.
        if (!this::currentUser.isInitialized) {
            this.currentUser = currentUser
        }
    }

    // Keeps edits made before a repeated load
    private fun initUpdateProfileConfig(currentUser: CurrentUser) {
        if (!this::updateProfileConfig.isInitialized) {
            val name = currentUser.name
            val gender = currentUser.gender
            val areTermsAccepted = currentUser.areTermsAccepted
            updateProfileConfig = UpdateProfileConfig(name, areTermsAccepted, gender)
        }
    }

    /**
     * Reads only updateProfileConfig. Example: the first load has gender UNKNOWN, the user taps
     * male, and a later load still returns UNKNOWN; the kept config makes this show male with Next
     * enabled.
     */
    private fun setupViews(currentUser: CurrentUser) {
        nameViewData.value = updateProfileConfig.name

        when (updateProfileConfig.gender) {
            Gender.UNKNOWN -> {
                deselectGender()
                disableNextButton()
            }
            Gender.MALE -> {
                selectMale()
                enableNextButton()
            }
            Gender.FEMALE -> {
                selectFemale()
                enableNextButton()
            }
        }
    }

    private fun deselectGender() {
        genderMaleSelectedViewData.value = false
        genderFemaleSelectedViewData.value = false
    }

    /**
     * Does not write nameViewData, so typing is not echoed back into the field. Next depends only
     * on gender, so an empty name leaves it enabled. Edits made before the first load are dropped.
     */
    fun nameChanged(name: String) {
        if (this::updateProfileConfig.isInitialized) {
            updateProfileConfig = updateProfileConfig.copy(name = name)
        }
    }

    fun onGenderMaleButtonClicked() {
        if (!this::updateProfileConfig.isInitialized) return
        selectMale()
        enableNextButton()
    }

    fun onGenderFemaleButtonClicked() {
        if (!this::updateProfileConfig.isInitialized) return
        selectFemale()
        enableNextButton()
    }

    fun onNextButtonClicked() {
        // Next is switched off and isUploading is set before the request starts. On error the flag
        // is cleared before enableNextButton is called, which lets the button come back on. On
        // success the button stays off.
        isNextButtonEnabledViewData.value = false
        isUploading = true
        userUseCase.uploadUserProfile(updateProfileConfig)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    isUploading = false
                    enableNextButton()
                    handleError(it)
                },
                onSuccess = ::onUploadUserProfileSuccess
            )
            .addTo(compositeDisposable)

        // Tracks the name and gender that were sent, at tap time and before the upload result is
        // known.
        val name = updateProfileConfig.name
        val gender = updateProfileConfig.gender
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.CreateProfileNextButtonClicked(name, gender))
    }

    /**
     * Needs updateProfileConfig to be set, which happens only after the first load. The gender
     * buttons are ignored if tapped before that.
     */
    private fun selectMale() {
        updateProfileConfig = updateProfileConfig.copy(gender = Gender.MALE)
        genderMaleSelectedViewData.value = true
        genderFemaleSelectedViewData.value = false
    }

    /**
     * Like selectMale, it leaves exactly one gender flag true and stores the choice in the config.
     */
    private fun selectFemale() {
        genderMaleSelectedViewData.value = false
        genderFemaleSelectedViewData.value = true
        updateProfileConfig = updateProfileConfig.copy(gender = Gender.FEMALE)
    }

    private fun enableNextButton() {
        if (isUploading) return
        isNextButtonEnabledViewData.value = true
    }

    private fun disableNextButton() {
        isNextButtonEnabledViewData.value = false
    }

    private fun onUploadUserProfileSuccess(updateProfileResponse: UpdateProfileResponse) {
        // isUploading is cleared on both responses, but Next is not re-enabled; the screen moves
        // on through action instead.
        isUploading = false
        when (updateProfileResponse) {
            is UpdateProfileResponse.Success -> {
                action.onNext(Action.StartNext(homeScreenResolver.getHomeDestination()))
            }
            is UpdateProfileResponse.ExpiredToken -> {
                action.onNext(Action.Relogin(startLoginResolver.getDestination()))
            }
        }
    }
}
