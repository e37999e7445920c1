/*
 * Backs a screen listing recommended frames. It turns the frames passed to refresh into list
 * items, sends analytics, and drives navigation through one-shot actions. refresh replaces the
 * list and clears the frames cache. onResume runs the AR support check once and merges cached
 * frame updates into the list. Click handlers set clickedItem and then route to frame details,
 * virtual try-on or a favorite toggle. The AR path sends the host a camera permission request or
 * an installation check, and the host reports the outcome through arInstalled,
 * arInstallationDeclined, arInstallRequested and cameraPermissionUpdated.
 */
package cn.dravotro.opti.android.ui.main.framelist

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FrameListParamsViewData
import cn.dravotro.opti.android.domain.model.FrameListType
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.ArUseCase
import cn.dravotro.opti.android.domain.usecase.FavoriteUseCase
import cn.dravotro.opti.android.domain.usecase.FramesToUpdateUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.extensions.toggleFavorite
import cn.dravotro.opti.android.ui.extensions.updateFrame
import cn.dravotro.opti.android.ui.model.FeatureRecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * Background runs use-case work and foreground receives the results before they touch state or
 * LiveData. Timer is handed only to the AR support check.
 */
class FrameListViewModel @Inject constructor(
  useCases: UseCases,
  startIntentResolver: IntentResolver.StartLogin,
  frameDetailsIntentResolver: IntentResolver.FrameDetails,
  vtoIntentResolver: IntentResolver.VirtualTryOn,
  @ForBackground backgroundScheduler: Scheduler,
  @ForTimer timerScheduler: Scheduler,
  @ForForeground foregroundScheduler: Scheduler
): BaseViewModel() {

  // private member properties
  private val startIntentResolver: IntentResolver.StartLogin
  private val frameDetailsIntentResolver: IntentResolver.FrameDetails
  private val vtoIntentResolver: IntentResolver.VirtualTryOn

  private val backgroundScheduler: Scheduler
  private val timerScheduler: Scheduler
  private val foregroundScheduler: Scheduler

  private val analyticsUseCase: AnalyticsUseCase
  private val favoriteUseCase: FavoriteUseCase
  private val framesToUpdateUseCase: FramesToUpdateUseCase
  private val arUseCase: ArUseCase

  // exposed properties
  val listItemsViewData: MutableLiveData<List<BaseListItem>>
  val loadingViewData: MutableLiveData<Boolean>
  val resetListPositionViewData: MutableLiveData<Boolean>
  val arSupportedViewData: MutableLiveData<Boolean>
  /**
   * One-shot commands for the host: navigation, camera permission, AR installation check and
   * re-login. A PublishProcessor delivers only to current subscribers, so an action emitted while
   * nothing subscribes is not replayed.
   */
  val action: PublishProcessor<Action>

  // private properties
  private var frameListType: FrameListType? = null
  private var frameModelType: FrameModelType
  /**
   * Always replaced with a new list from updateFrame or toggleFavorite rather than changed in
   * place here; setListItems must run after each replacement for the view to see it.
   */
  private var frameViewDataList: List<FrameViewData>
  /**
   * Must be set before launchVto or launchFrameDetails reads it; openVto, onItemClicked and
   * onArClicked set it.
   */
  private lateinit var clickedItem: FrameViewData
  private var arIsSupported: Boolean = false

  /**
   * Set by arInstallRequested and consumed on the next onResume, which triggers one new
   * installation check after the user returns.
   */
  private var shouldCheckArInstallation: Boolean = false
  /**
   * True only for the first installation check sent to the host; requestCheckArInstallation clears
   * it after that first use.
   */
  private var shouldRedirectToArInstallation: Boolean
  /**
   * Guards the once-per-instance AR support check and the Viewed event, even across many onResume
   * calls.
   */
  private var arSupportRequested: Boolean = false

  init {
    // initializations
    this.startIntentResolver = startIntentResolver
    this.frameDetailsIntentResolver = frameDetailsIntentResolver
    this.vtoIntentResolver = vtoIntentResolver

    this.backgroundScheduler = backgroundScheduler
    this.timerScheduler = timerScheduler
    this.foregroundScheduler = foregroundScheduler

    analyticsUseCase = useCases.analyticsUseCase
    favoriteUseCase = useCases.favoriteUseCase
    framesToUpdateUseCase = useCases.framesToUpdateUseCase
    arUseCase = useCases.arUseCase

    listItemsViewData = MutableLiveData()
    loadingViewData = MutableLiveData()
    resetListPositionViewData = MutableLiveData()
    arSupportedViewData = MutableLiveData()
    action = PublishProcessor.create()

    shouldRedirectToArInstallation = true
    frameViewDataList = emptyList()
    frameModelType = FrameModelType.UNKNOWN
  }

  companion object {
    private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
    private val PAGE: OptiPage = OptiPage.FrameList
  }

  /**
   * Publishes the new list with needRefresh true so the view resets its scroll position. The
   * frames cache is cleared because it held updates for the previous list.
   */
  @MainThread fun refresh(params: FrameListParamsViewData) {
    // set properties
    frameModelType = params.frameModelType
    frameListType = params.frameListType
    frameViewDataList = params.frameViewDataList

    // set viewdata
    clearFramesCache()
    setListItems(true)
  }

  @MainThread fun onResume() {
    if (shouldCheckArInstallation) {
      // reset the flag before requesting the check
      shouldCheckArInstallation = false
      requestCheckArInstallation()
    }

    // Analytics and the AR support check run once, on the first resume.
    if (!arSupportRequested) {
      arSupportRequested = true
      loadIsArSupported()
      trackEvent(OptiAnalyticsEvent.Viewed)
    }

    // With an empty list there are no frames to patch, so the cached updates are left for a later
    // resume.
    if (!frameViewDataList.isEmpty()) {
      // update frames that exist in cache AFTER frames are set
      updateFramesFromCache()
    }
  }

  /**
   * Opens VTO for the first frame that supports it
   */
  @MainThread fun openVto() {
    if (arIsSupported) {

      // Picks the first frame in list order with unitySupported; if none qualifies, nothing
      // happens.
      val frameViewDataToUse = frameViewDataList.find { it.unitySupported }
      if (frameViewDataToUse != null) {
        clickedItem = frameViewDataToUse
        launchVto()
      }
    }
  }

  /**
   * Checks if the device supports AR
   */
  @MainThread
  private fun loadIsArSupported() {
    // Once the result arrives, arIsSupported changes what frameSupportsAr returns, so items built
    // earlier are rebuilt without resetting the scroll position.
    arUseCase.isArSupported(timerScheduler)
      .subscribeOn(backgroundScheduler)
      .observeOn(foregroundScheduler)
      .subscribeBy(
        onError = ::handleError,
        onSuccess = {
          arIsSupported = it
          arSupportedViewData.value = arIsSupported
          // A list that came before the check is shown again with its VTO buttons.
          if (frameViewDataList.isNotEmpty()) setListItems(false)
          if (it) trackEvent(OptiAnalyticsEvent.ArSupported)
          else trackEvent(OptiAnalyticsEvent.ArNotSupported)
        }
      )
      .addTo(compositeDisposable = compositeDisposable)
  }

  /**
   * Requests a check of the AR installation on the device
   */
  @MainThread
  private fun requestCheckArInstallation() {
    // Example: the first check sends CheckArInstallation(true); every later check sends false.
    action.onNext(Action.CheckArInstallation(shouldRedirectToArInstallation))
    shouldRedirectToArInstallation = false
  }

  @MainThread
  private fun requestCameraPermission() {
    action.onNext(Action.RequestCameraPermission)
  }

  @MainThread
  private fun launchVto() {
    // handle frames to update cache
    framesToUpdateUseCase.addRecommendedFrames(frameViewDataList.filter { it.unitySupported })
      .subscribeOn(backgroundScheduler)
      .observeOn(foregroundScheduler)
      .subscribeBy(
        onError = ::handleError,
        onComplete = {
          action.onNext(Action.StartNext(vtoIntentResolver.getDestination(
              emptyList(), clickedItem)))
        }
      )
      .addTo(compositeDisposable)
  }

  @MainThread
  private fun launchFrameDetails() {
    // The arSupported flag is computed as in frameSupportsAr, so details offer AR only when both
    // the device and the frame allow it.
    action.onNext(Action.StartNext(
        frameDetailsIntentResolver.getDestination(
            RecommendedFrameViewData(clickedItem,
                arIsSupported && clickedItem.unitySupported))))
  }

  @MainThread
  private fun setListItems(needRefresh: Boolean) {
    // Featured frames get the feature layout type. Example: with arIsSupported false, every item
    // has arSupported false even when unitySupported is true.
    listItemsViewData.value = frameViewDataList.map {
      if (it.featured) {
        FeatureRecommendedFrameViewData(frame = it, arSupported = frameSupportsAr(it))
      } else {
        RecommendedFrameViewData(frame = it, arSupported = frameSupportsAr(it))
      }
    }

    // Only ever set to true here; false for needRefresh leaves the value untouched.
    if (needRefresh) resetListPositionViewData.value = true
  }

  /*****************************************************************************
   * Click Handlers
   */

  @MainThread fun onItemClicked(item: FrameViewData) {
    clickedItem = item
    launchFrameDetails()

    // Featured and plain frames produce different event types carrying the same fields.
    val analyticsEvent = if (item.featured)
      OptiAnalyticsEvent.FrameFeaturedSelected(item.id, item.getMaterial().id, item.index, item.rank,
        frameListType, frameModelType)
    else OptiAnalyticsEvent.FrameSelected(item.id, item.getMaterial().id, item.index, item.rank,
        frameListType, frameModelType)

    trackEvent(analyticsEvent)
    trackAction(OptiUserAction.ClickFrameCardOnFrameListPage(item.id, item.getMaterial().id))
  }

  @MainThread fun cameraPermissionUpdated() {
    // Granted access continues to the installation check; denied access falls back to frame
    // details instead of try-on.
    arUseCase.isCameraSupported().subscribeBy(onSuccess = { hasCameraAccess ->
      if (hasCameraAccess) {
        trackEvent(OptiAnalyticsEvent.CameraAccessGranted)
        requestCheckArInstallation()
      } else {
        trackEvent(OptiAnalyticsEvent.CameraAccessDenied)
        launchFrameDetails()
      }
    }).addTo(compositeDisposable = compositeDisposable)
  }

  @MainThread fun onArClicked(item: FrameViewData) {
    clickedItem = item

    // A frame without AR support, or a device without it, opens details instead. The VTO click is
    // tracked in every case.
    if (frameSupportsAr(item)) {
      arUseCase.isCameraSupported().subscribeBy(onSuccess = {
        if (it) requestCheckArInstallation() else requestCameraPermission()
      }).addTo(compositeDisposable = compositeDisposable)
    } else {
      launchFrameDetails()
    }

    trackEvent(
        OptiAnalyticsEvent.FrameVTOButtonClicked(item.id, item.getMaterial().id, item.index,
        item.rank, frameListType, frameModelType))
    trackAction(OptiUserAction.ClickVTOButton(item.id, item.getMaterial().id))
  }

  @MainThread fun onFavoriteClicked(item: FrameViewData) {

    // The list is toggled first for an immediate update. The branch then reads item as passed by
    // the caller, so a favorite value of true sends the unfavorite request.
    negateFavorite(item)

    if (item.getMaterial().favorite) {
      sendUnFavorite(item)
      trackEvent(OptiAnalyticsEvent.UnFavoriteClicked(item.id, item.getMaterial().id, item.index,
          item.rank, frameListType, frameModelType))
      trackAction(OptiUserAction.RemoveFrameFromFavorite(item.id, item.getMaterial().id))
    } else {
      sendFavorite(item)
      trackEvent(OptiAnalyticsEvent.FavoriteClicked(item.id, item.getMaterial().id, item.index,
          item.rank, frameListType, frameModelType))
      trackAction(OptiUserAction.AddToFavorite(item.id, item.getMaterial().id))
    }
  }

  /*****************************************************************************
   * Frames Cache Handling
   */

  @MainThread private fun clearFramesCache() {
    // andThen starts the second clear only after the first completes. An error in either goes to
    // handleError, and completion needs no follow-up.
    framesToUpdateUseCase.clearFramesToBeUpdated()
        .andThen(framesToUpdateUseCase.clearRecommendedFrames())
        .subscribeOn(backgroundScheduler)
        .observeOn(foregroundScheduler)
        .subscribeBy(
            onError = ::handleError,
            onComplete = {}
        )
        .addTo(compositeDisposable)
  }

  /**
   * Each cached entry's frame is merged into the current list. The cache is then cleared so the
   * same updates are not applied again on the next resume. The view is refreshed without moving
   * the scroll position.
   */
  @MainThread private fun updateFramesFromCache() {
    //fetch the frames in cache
    framesToUpdateUseCase.getFramesToBeUpdated()
        .subscribeOn(backgroundScheduler)
        .observeOn(foregroundScheduler)
        .subscribeBy(
          onError = ::handleError,
          onSuccess = {
            for (item in it) {
              // Each call returns a new list, so later entries build on the result of earlier
              // ones.
              frameViewDataList = frameViewDataList.updateFrame(item.frame)
            }

            // remove frames from cache
            clearFramesCache()

            // update views
            setListItems(false)
          }
        )
        .addTo(compositeDisposable)
  }

  /*****************************************************************************
   * Favorite Handling
   */

  @MainThread private fun negateFavorite(item: FrameViewData) {
    // negate favorite (optimistically assume it will succeed)
    frameViewDataList = frameViewDataList.toggleFavorite(item)

    // update views
    setListItems(false)
  }

  /**
   * The list already shows the new state; only an error undoes it, through favoriteError.
   */
  @MainThread private fun sendFavorite(item: FrameViewData) {
    // call api
    favoriteUseCase.favoriteMaterial(item.getMaterial().id)
        .subscribeOn(backgroundScheduler)
        .observeOn(foregroundScheduler)
        .subscribeBy(
            onError = { favoriteError(item, it)},
            onSuccess = ::favoriteSuccess
        )
        .addTo(compositeDisposable)
  }

  /**
   * Mirrors sendFavorite with the unfavorite request; an error is reverted the same way.
   */
  @MainThread private fun sendUnFavorite(item: FrameViewData) {
    // call api
    favoriteUseCase.unFavoriteMaterial(item.getMaterial().id)
        .subscribeOn(backgroundScheduler)
        .observeOn(foregroundScheduler)
        .subscribeBy(
            onError = { favoriteError(item, it) },
            onSuccess = ::favoriteSuccess
        )
        .addTo(compositeDisposable)
  }

  /**
   * An ExpiredToken response asks the host to log in again. No response received here reverts the
   * list; only the error path does.
   */
  @MainThread private fun favoriteSuccess(result: FavoriteResponse) {
    if (result is FavoriteResponse.ExpiredToken) {
      action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
    }
  }

  /**
   * Toggling the same item a second time restores its earlier favorite state before the error is
   * reported.
   */
  @MainThread private fun favoriteError(item: FrameViewData, throwable: Throwable) {
    // revert favorite
    negateFavorite(item)

    // handle error
    handleError(throwable)
  }

  /*****************************************************************************
   * Util Methods
   */

  @MainThread private fun trackEvent(event: OptiAnalyticsEvent) {
    // Every event from this screen is tagged with the same SCREEN and PAGE values.
    analyticsUseCase.trackEvent(SCREEN, PAGE, event)
  }

  @MainThread private fun trackAction(action: OptiUserAction) {
    analyticsUseCase.trackAction(action)
  }

  /**
   * Called by the host after a successful installation check and continues into try-on for
   * clickedItem.
   */
  @MainThread fun arInstalled() {
    trackEvent(OptiAnalyticsEvent.ArInstalled)
    launchVto()
  }

  /**
   * Falls back to frame details for clickedItem when the user declines installation.
   */
  @MainThread fun arInstallationDeclined() {
    trackEvent(OptiAnalyticsEvent.ArInstallationDeclined)
    launchFrameDetails()
  }

  /**
   * Only sets the flag; the installation is checked again on the next onResume.
   */
  @MainThread fun arInstallRequested() {
    trackEvent(OptiAnalyticsEvent.ArInstallationRequested)
    shouldCheckArInstallation = true
  }

  /**
   * Both the device result from loadIsArSupported and the frame's own flag must hold; before that
   * check returns, this is false for every frame.
   */
  private fun frameSupportsAr(frameViewData: FrameViewData): Boolean {
    return arIsSupported && frameViewData.unitySupported
  }
}
