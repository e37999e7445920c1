/*
 * Drives the frame details screen. It resolves a frame, or only its id, from the launching intent.
 * It then loads details, similar frames, AR support, lens recommendations, face fit and the cart
 * count through use cases that run on the background scheduler and deliver on the foreground one,
 * and it publishes each result into the LiveData fields the view observes. Navigation and other
 * one-off requests go out through the action processor instead of LiveData. Most handlers read
 * currentFrame; updateFrameData sets it, and the first time it does, it starts the loads that
 * depend on the frame. Favorite and material changes go into framesToUpdateUseCase, and the
 * similar frames list is redrawn from there.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.AppSharedData
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.FrameDetailsResponse
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.LensesResponse
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.extensions.selectMaterial
import cn.dravotro.opti.android.ui.extensions.toggleFavorite
import cn.dravotro.opti.android.ui.extensions.updateFromList
import cn.dravotro.opti.android.ui.mapper.ColorMapper
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.mapper.LensMapper
import cn.dravotro.opti.android.ui.model.AfterServiceViewData
import cn.dravotro.opti.android.ui.model.DynamicContentViewData
import cn.dravotro.opti.android.ui.model.FrameTechDetailsViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.LensSelectionViewData
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensesViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * Three schedulers are injected separately. backgroundScheduler runs the work, foregroundScheduler
 * receives results that write LiveData, and timerScheduler is handed to the AR support check.
 */
class FrameDetailsViewModel @Inject constructor(
    useCases: UseCases,
    private val appSharedData: AppSharedData,
    private val resources: Resources,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val frameDetailsIntentResolver: IntentResolver.FrameDetails,
    private val vtoIntentResolver: IntentResolver.VirtualTryOn,
    private val outerIntentResolver: IntentResolver.Outer,
    private val touchPointResolver: IntentResolver.TouchPoint,
    private val shoppingCartResolver: IntentResolver.OrderIntent,
    private val frameMapper: FrameMapper,
    private val lensMapper: LensMapper,
    private val colorMapper: ColorMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler,
    @ForTimer private val timerScheduler: Scheduler
) : BaseViewModel() {

    private val recommendationsUseCase = useCases.recommendationsUseCase
    private val shoppingCartUseCase = useCases.shoppingCartUseCase
    private val analyticsUseCase = useCases.analyticsUseCase
    private val favoriteUseCase = useCases.favoriteUseCase
    private val framesToUpdateUseCase = useCases.framesToUpdateUseCase
    private val touchPointUseCase = useCases.touchPointUseCase
    private val arUseCase = useCases.arUseCase
    private val userUseCase = useCases.userUseCase
    private val weChatUseCase = useCases.weChatSharingUseCase

    /**
     * Carries one-off events to the view: navigation, relogin, camera permission and AR
     * installation checks. A PublishProcessor delivers only to current subscribers, so anything
     * emitted before the view subscribes is not replayed.
     */
    val action = PublishProcessor.create<Action>()

    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val toolbarTitleViewData = MutableLiveData<String>()
    val productCoverViewData = MutableLiveData<MaterialViewData>()
    val frameBrandViewData = MutableLiveData<FrameViewData>()
    val priceViewData = MutableLiveData<MaterialViewData>()
    val favoriteViewData = MutableLiveData<Boolean>()
    val afterServicesViewData = MutableLiveData<List<AfterServiceViewData>>()
    val materialsViewData = MutableLiveData<List<MaterialColorViewData>>()
    val physicalImagesViewData = MutableLiveData<List<MediaViewData>>()
    val similarFramesViewData = MutableLiveData<List<RecommendedFrameViewData>>()
    /**
     * Holds View.GONE or View.VISIBLE, depending on whether the loaded similar frames list is
     * empty.
     */
    val similarFramesVisibility = MutableLiveData<Int>()
    val fitFaceViewData = MutableLiveData<Boolean>()
    val specificationsViewData = MutableLiveData<FrameTechDetailsViewData>()
    val arButtonVisibilityViewData = MutableLiveData<Boolean>()
    val arButtonImageResViewData = MutableLiveData<Int>()
    val brandDynamicContentViewData = MutableLiveData<List<DynamicContentViewData>>()
    val dynamicContentDataViewData = MutableLiveData<List<DynamicContentViewData>>()
    val dynamicEndDataViewData = MutableLiveData<List<DynamicContentViewData>>()
    val errorTipViewData = MutableLiveData<String>()
    /**
     * Comes from appSharedData rather than being created here. refreshShoppingCart writes the cart
     * item count into it.
     */
    val shoppingCartCountViewData = appSharedData.shoppingCartCount

    /**
     * Written only by loadIsArSupported. Until that check succeeds it stays false, so
     * frameSupportsAr returns false for any frame mapped before then.
     */
    private var arSupported = false
    /**
     * Kept across the camera permission and AR installation round trip, so that arInstalled knows
     * which frame to open in try-on.
     */
    private var clickedArFrame: FrameViewData? = null
    /**
     * Keyed by Gradient. Materials with the same start and end colours share one drawable, so a
     * new drawable is not built for every material on each update.
     */
    private val gradientDrawablesCache = mutableMapOf<Gradient, GradientDrawable>()
    /**
     * Stays EMPTY until loadLensesSuccess receives a Success. continueToCheckoutClicked passes on
     * whatever value it holds at the moment of the click.
     */
    var lensesViewData = RecommendedLensesViewData.EMPTY
    /**
     * Null until the first frame is shown. updateFrameData checks it for null to run its one-time
     * loads, and start checks it to tell a fresh screen from a return to a filled one.
     */
    private var currentFrame: FrameViewData? = null

    /**
     * When isRestart is true, everything is reloaded even if a frame is already shown.
     */
    fun start(intent: Intent, isRestart: Boolean = false) {
        // On a return to a screen that is already filled, only the cached changes and the cart are
        // refreshed. Nothing is fetched by id again and no Viewed event is sent.
        if (currentFrame != null && !isRestart) {
            // Frame already shown
            updateSimilarFrames()
            updateFramesFromCache()
            refreshShoppingCart()
            return
        }

        // The title starts empty; updateFrameData sets it to the brand once the first frame
        // arrives.
        toolbarViewData.value = ToolbarViewData(
            toolbarTitle = R.string.empty_string,
            setHomeButton = true
        )

        // Full frame details in the intent
        val frame = frameDetailsIntentResolver.resolveFrameViewData(intent)
        // When the intent carries the full frame, the screen fills at once and is then refreshed
        // from the server. Because currentFrame is set by then, loadSuccess keeps the material
        // already selected.
        if (frame != null) {
            updateFrameData(frame.frame)
            refreshById(frame.frame.id)
        } else {
            // Only the frame id in the intent
            val frameId = frameDetailsIntentResolver.resolveFrameId(intent)
            if (frameId != null) {
                // With only an id, the screen stays empty until loadDetails returns.
                refreshById(frameId)
            } else {
                // MISSING frame data
                action.onNext(Action.FallBack)
            }
        }

        // Tracked on every fresh start, including the path that emitted FallBack.
        analyticsUseCase.trackEvent(SCREEN, PAGE, OptiAnalyticsEvent.Viewed)
        refreshShoppingCart()
    }

    /**
     * Starts three independent subscriptions, and their results may arrive in any order.
     */
    private fun refreshById(frameId: String) {
        loadIsArSupported()
        loadDetails(frameId)
        loadSimilarFrames(frameId)
    }

    /**
     * Looks for an entry with the current frame's id among the cached frames to update. If it
     * finds one, the screen shows that version; if not, the screen is left as it is.
     */
    private fun updateFramesFromCache() {
        framesToUpdateUseCase.getFramesToBeUpdated()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { framesList ->
                    framesList.find { it.frame.id == currentFrame?.id }?.let { updateFrameData(it.frame) }
                }).addTo(compositeDisposable)
    }

    /**
     * Acts on the frame currently published in frameBrandViewData. If none has been published yet,
     * it does nothing.
     */
    fun onArButtonClicked() {
        frameBrandViewData.value?.let { onArButtonClicked(it) }
    }

    /**
     * Camera support decides the next step. If the camera is supported, the AR installation check
     * is requested directly. Otherwise camera permission is requested, and cameraPermissionUpdated
     * picks the flow up afterwards.
     */
    fun onArButtonClicked(clickedFrame: FrameViewData) {
        clickedArFrame = clickedFrame
        trackAction(OptiUserAction.ClickVTOButton(clickedFrame.id, clickedFrame.getMaterial().id))
        arUseCase.isCameraSupported()
            .subscribeBy(
                onSuccess = { isCameraSupported ->
                    if (isCameraSupported) {
                        requestCheckArInstallation()
                    } else {
                        requestCameraPermission()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Expected after the view confirms AR is installed. The remembered frame is passed both as the
     * one-item list and as the selection. If no AR button was clicked, it does nothing.
     */
    fun arInstalled() {
        clickedArFrame?.let {
            action.onNext(Action.StartNext(vtoIntentResolver.getDestination(listOf(it), it)))
        }
    }

    /**
     * Returns early when the item's material has enabled set to true. Otherwise it needs
     * currentFrame to be set, since the lines below dereference it with !!.
     */
    fun materialClicked(item: MaterialColorViewData) {
        if (item.material.enabled) return

        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.FrameMaterialChanged(currentFrame!!.id, item.id)
        )
        trackAction(OptiUserAction.SwitchesMaterialSets(currentFrame!!.id, item.id))
        // The frame returned by selectMaterial is both shown and cached. That way the similar
        // frames list and later returns to this screen see the same selection.
        currentFrame!!.selectMaterial(item.material).let {
            updateFrameData(it)
            addFrameToCache(it)
        }
    }

    /**
     * Needs a shown frame, because currentFrame and frameBrandViewData are dereferenced with !!.
     */
    fun continueToCheckoutClicked() {
        val frameId = currentFrame!!.id
        val materialId = currentFrame!!.getMaterial().id

        // framePrice prefers the discounted price. For a material priced 500 with a discounted
        // price of 400, it sends 400; with no discounted price, it sends 500.
        val lensSelectionViewData = LensSelectionViewData(
            frameId = currentFrame!!.id,
            materialId = materialId,
            framePrice = currentFrame!!.getMaterial().let { it.discountedPrice ?: it.price },
            lenses = lensesViewData
        )
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.FrameSelectionConfirmed(frameId, materialId)
        )
        trackAction(OptiUserAction.ClickConfirmFrameSelectionOnFrameDetailPage(frameId, materialId))
        // The frame is paired with its AR flag the same way as elsewhere, so the next screen sees
        // AR only when both the device and the frame support it.
        action.onNext(
            Action.ColorConfirm(
                frameViewData = frameBrandViewData.value!!.let {
                    RecommendedFrameViewData(
                        it,
                        frameSupportsAr(it)
                    )
                },
                lensSelectionViewData = lensSelectionViewData
            )
        )
    }

    /**
     * Updates the screen before the server call. If the call fails, favoriteFrameError toggles the
     * state back.
     */
    fun onFavoriteClicked() {
        val updatedFrame = frameBrandViewData.value!!.toggleFavorite()
        updateFrameData(updatedFrame)

        onFavoriteClicked(updatedFrame, ::favoriteFrameError)

        // The state after the toggle selects the events: true means the material was just added to
        // favorites.
        if (updatedFrame.getMaterial().favorite) {
            analyticsUseCase.trackEvent(
                SCREEN,
                PAGE,
                OptiAnalyticsEvent.FavoriteClicked(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id,
                    null,
                    null,
                    null,
                    null
                )
            )
            analyticsUseCase.trackAction(
                OptiUserAction.AddToFavorite(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id
                )
            )
        } else {
            analyticsUseCase.trackEvent(
                SCREEN, PAGE,
                OptiAnalyticsEvent.UnFavoriteClicked(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id,
                    null,
                    null,
                    null,
                    null
                )
            )
            analyticsUseCase.trackAction(
                OptiUserAction.RemoveFrameFromFavorite(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id
                )
            )
        }
    }

    /**
     * Shares the selected material's sharing card URL as an image, with the brand as title and the
     * supplier SKU as description. Whether WeChat is installed is passed to the resolver along
     * with it.
     */
    fun onShareClicked() {
        action.onNext(
            Action.StartNext(
                outerIntentResolver
                    .getShareIntent(
                        ShareViewData(
                            title = currentFrame!!.brand,
                            description = currentFrame!!.getMaterial().supplierSku,
                            url = currentFrame!!.getMaterial().sharingCardUrl,
                            shareType = ShareType.IMAGE
                        ), weChatUseCase.isWeChatInstalled()
                    )
            )
        )
    }

    /**
     * Opens another details screen for the chosen similar frame, carrying its AR flag. The item's
     * index is sent with the analytics event.
     */
    fun onSimilarItemClicked(item: FrameViewData) {
        action.onNext(
            Action.StartNext(
                frameDetailsIntentResolver.getDestination(
                    RecommendedFrameViewData(item, frameSupportsAr(item))
                )
            )
        )

        analyticsUseCase.trackEvent(
            SCREEN, PAGE, OptiAnalyticsEvent.SimilarFrameSelected(
                item.id,
                item.getMaterial().id,
                item.index
            )
        )
        trackAction(
            OptiUserAction.ClickFrameCardOnSimilarFrames(
                item.id,
                item.getMaterial().id
            )
        )
    }

    /**
     * The similar list is not written here. Once addFrameToCache completes, updateSimilarFrames
     * redraws the list from the cache, including this toggle.
     */
    fun onSimilarFavoriteClicked(item: FrameViewData) {
        val updatedFrame = item.toggleFavorite()

        onFavoriteClicked(updatedFrame, ::favoriteSimilarFrameError)

        if (updatedFrame.getMaterial().favorite) {
            analyticsUseCase.trackEvent(
                SCREEN,
                PAGE,
                OptiAnalyticsEvent.SimilarFrameFavoriteClicked(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id,
                    null
                )
            )
            trackAction(
                OptiUserAction.AddToFavorite(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id
                )
            )
        } else {
            analyticsUseCase.trackEvent(
                SCREEN,
                PAGE,
                OptiAnalyticsEvent.SimilarFrameUnFavoriteClicked(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id,
                    null
                )
            )
            trackAction(
                OptiUserAction.RemoveFrameFromFavorite(
                    updatedFrame.id,
                    updatedFrame.getMaterial().id
                )
            )
        }
    }

    /**
     * Caches the toggled frame before the request, so the list refresh does not wait on the
     * network. The favorite flag of the selected material then chooses between favoriting and
     * unfavoriting.
     */
    private fun onFavoriteClicked(
        updatedFrame: FrameViewData,
        onError: (Throwable, FrameViewData) -> Unit
    ) {
        addFrameToCache(updatedFrame)
        if (updatedFrame.getMaterial().favorite) {
            sendFavorite(updatedFrame, onError)
        } else {
            sendUnFavorite(updatedFrame, onError)
        }
    }

    /**
     * Each cached change also reaches the similar frames list, because a completed write triggers
     * updateSimilarFrames. A failed write only reaches handleError.
     */
    private fun addFrameToCache(updatedFrame: FrameViewData) {
        framesToUpdateUseCase.addFrameToBeUpdated(
            RecommendedFrameViewData(
                updatedFrame,
                frameSupportsAr(updatedFrame)
            )
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onComplete = { updateSimilarFrames() }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Merges the cached frames into the current similar list via updateFromList. If no list has
     * loaded yet, the field becomes an empty list.
     */
    private fun updateSimilarFrames() {
        framesToUpdateUseCase.getFramesToBeUpdated()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { framesToUpdate ->
                    similarFramesViewData.value =
                        similarFramesViewData.value?.updateFromList(framesToUpdate) ?: listOf()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * On error, the supplied handler receives both the throwable and the frame, so the caller
     * decides how to roll back.
     */
    private fun sendFavorite(
        updatedFrame: FrameViewData,
        onError: (Throwable, FrameViewData) -> Unit
    ) {
        favoriteUseCase.favoriteMaterial(updatedFrame.getMaterial().id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { onError(it, updatedFrame) },
                onSuccess = ::favoriteSuccess
            )
            .addTo(compositeDisposable)
    }

    /**
     * Takes the same error path as sendFavorite, so a failed removal is rolled back by the
     * caller's handler too.
     */
    private fun sendUnFavorite(
        updatedFrame: FrameViewData,
        onError: (Throwable, FrameViewData) -> Unit
    ) {
        favoriteUseCase.unFavoriteMaterial(updatedFrame.getMaterial().id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { onError(it, updatedFrame) },
                onSuccess = ::favoriteSuccess
            )
            .addTo(compositeDisposable)
    }

    /**
     * Only an expired token is acted on. Any other response leaves the state that was already
     * shown.
     */
    private fun favoriteSuccess(it: FavoriteResponse) {
        if (it is FavoriteResponse.ExpiredToken)
            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
    }

    /**
     * Toggling the failed frame a second time restores the state from before the click. The result
     * is written to both the cache and the screen so the two agree.
     */
    private fun favoriteFrameError(it: Throwable, updatedFrame: FrameViewData) {
        val uncanceledFrame = updatedFrame.toggleFavorite()
        addFrameToCache(uncanceledFrame)
        updateFrameData(uncanceledFrame)
        handleError(it)
    }

    /**
     * Uses the same rollback for a similar frame, but the restored frame goes into the similar
     * list instead of the main view. If that list is null, it stays null.
     */
    private fun favoriteSimilarFrameError(it: Throwable, updatedFrame: FrameViewData) {
        val uncanceledFrame = updatedFrame.toggleFavorite()
        addFrameToCache(uncanceledFrame)
        similarFramesViewData.value = similarFramesViewData.value?.updateFromList(
            listOf(RecommendedFrameViewData(uncanceledFrame, frameSupportsAr(updatedFrame)))
        )
        handleError(it)
    }

    /**
     * Every frame the screen shows passes through here: from the intent, the server, the cache, a
     * material switch, a favorite toggle or a rollback.
     */
    private fun updateFrameData(viewData: FrameViewData) {
        if (currentFrame == null) {
            // First frame shown: set the toolbar title and load the frame dependent data
            toolbarTitleViewData.value = viewData.brand
            // currentFrame must be set before updateArStatus runs, because that method reads it.
            currentFrame = viewData
            updateArStatus()
            // Lens recommendations and face fit are loaded only for the first frame. Later updates
            // on the same screen do not reload them.
            loadRecommendationLenses(viewData.frameModelType)
            loadFaceFit(viewData.id)
        }
        currentFrame = viewData
        // Each material chip gets its gradient through getGradientDrawable, which reuses cached
        // drawables.
        val materials = viewData.materials.map {
            frameMapper.toMaterialColorViewData(it, getGradientDrawable(it))
        }
        val currentMaterial = viewData.getMaterial()
        productCoverViewData.value = currentMaterial
        frameBrandViewData.value = viewData
        materialsViewData.value = materials
        favoriteViewData.value = viewData.getMaterial().favorite
        priceViewData.value = viewData.getMaterial()
        specificationsViewData.value = viewData.technicalDetails
        physicalImagesViewData.value = currentMaterial.physicalImages.map { MediaViewData.fromImage(it) }
        // The boolean tells the mapper whether the selected material has any physical images.
        brandDynamicContentViewData.value =
            frameMapper.generateBrandViewDataList(viewData.brandDetails, currentMaterial.physicalImages.isNotEmpty())

        dynamicContentDataViewData.value = viewData.frameDetails
        dynamicEndDataViewData.value = viewData.optizeDetails

        // Set on every update, even while the AR button is hidden; updateArStatus sets it again
        // when it shows the button.
        arButtonImageResViewData.value = viewData.frameModelType.arImageRes
    }

    /**
     * Looks up the colour pair in gradientDrawablesCache. Only on a miss does it build a
     * top-to-bottom gradient, and it stores that gradient for the next call.
     */
    private fun getGradientDrawable(materialViewData: MaterialViewData): GradientDrawable =
        Gradient(
            materialViewData.background.colorStart,
            materialViewData.background.colorEnd
        )
            .let { gradient ->
                gradientDrawablesCache[gradient]
                    ?: colorMapper.topToBottomGradient(gradient.top, gradient.bottom)
                        .also { gradientDrawablesCache[gradient] = it }
            }

    /**
     * The result goes to loadSuccess. A stream error only reaches handleError and leaves the
     * screen unchanged.
     */
    private fun loadDetails(frameId: String) {
        recommendationsUseCase.frameDetails(frameId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::loadSuccess
            )
            .addTo(compositeDisposable)
    }

    /**
     * Success fills the screen, FrameNotFound shows an error text and falls back, and ExpiredToken
     * asks for a new login.
     */
    private fun loadSuccess(frameDetailsResponse: FrameDetailsResponse) {
        when (frameDetailsResponse) {
            is FrameDetailsResponse.Success -> {
                val frameDetails = frameDetailsResponse.frameDetails
                afterServicesViewData.value =
                    frameDetails.afterServices.map { (frameMapper.toAfterServiceViewData(it)) }
                // materialId keeps the material already on screen. Only when no frame is shown
                // does it take the first material set, which expects the frame to have at least
                // one.
                frameMapper
                    .toFrameViewData(
                        frameIndex = 0,
                        frame = frameDetails.frame,
                        materialId = currentFrame?.getMaterial()?.id
                            ?: frameDetails.frame.materialSets[0].id
                    )
                    .run { updateFrameData(this) }
            }
            is FrameDetailsResponse.FrameNotFound -> {
                errorTipViewData.value = resources.getString(R.string.qr_code_scan_error_frame_not_found)
                action.onNext(Action.FallBack)
            }
            is FrameDetailsResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
        }

    }

    /**
     * Its result goes to loadSimilarFramesSuccess, which fills the similar frames list and sets
     * its visibility.
     */
    private fun loadSimilarFrames(frameId: String) {
        recommendationsUseCase.similarFrames(frameId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::loadSimilarFramesSuccess
            )
            .addTo(compositeDisposable)
    }

    /**
     * Every recommendation is mapped and paired with its AR flag, and an empty result hides the
     * section.
     */
    private fun loadSimilarFramesSuccess(recommendationsResponse: RecommendationsResponse) {
        when (recommendationsResponse) {
            is RecommendationsResponse.Success -> frameMapper
                .toFrameViewDataList(
                    recommendationsResponse.recommendations
                ).map { RecommendedFrameViewData(it, frameSupportsAr(it)) }.apply {
                    similarFramesVisibility.value = if (isEmpty()) View.GONE else View.VISIBLE
                    similarFramesViewData.value = this
                }
            is RecommendationsResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
            }
        }
    }

    /**
     * Both the device and the frame must support AR. The result is false until loadIsArSupported
     * has succeeded.
     */
    private fun frameSupportsAr(frameViewData: FrameViewData) = arSupported && frameViewData.unitySupported

    private fun requestCameraPermission() {
        action.onNext(Action.RequestCameraPermission)
    }

    /**
     * Runs after the permission request. If the camera is still not supported, the flow ends here
     * without asking again.
     */
    fun cameraPermissionUpdated() {
        arUseCase.isCameraSupported()
            .subscribeBy(
                onSuccess = { isCameraSupported ->
                    if (isCameraSupported) requestCheckArInstallation()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Only images and videos open a viewer; other media types are ignored.
     */
    fun onMaterialMediaClicked(media: MediaViewData) {

        when (media.type) {
            MediaType.IMAGE -> {
                action.onNext(Action.StartNext(outerIntentResolver.getImageViewIntent(media.url)))
            }
            MediaType.VIDEO -> {
                action.onNext(Action.StartNext(outerIntentResolver.getVideoViewIntent(media.url)))
            }
            else -> {}
        }
    }

    /**
     * Needs a shown frame. It sends the module's section name and vertical index along with the
     * horizontal position that was swiped to.
     */
    fun onMaterialImgSwiped(itemData: DynamicContentViewData, horizontalIndex: Int) {
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.ModuleSwipeViewed(
                currentFrame!!.id,
                currentFrame!!.getMaterial().id,
                itemData.sectionName,
                itemData.verticalIndex,
                horizontalIndex
            )
        )
    }

    fun onFrameCoverImgSwiped() {
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.FrameCoverSwitched(currentFrame!!.id, currentFrame!!.getMaterial().id)
        )
    }

    private fun requestCheckArInstallation() {
        action.onNext(Action.CheckArInstallation)
    }

    /**
     * Lenses depend on the frame model type. The result is kept in lensesViewData rather than in
     * LiveData, and within this class only continueToCheckoutClicked reads it.
     */
    private fun loadRecommendationLenses(frameModelType: FrameModelType) {
        recommendationsUseCase.recommendationLenses(frameModelType)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::loadLensesSuccess
            ).addTo(compositeDisposable)
    }

    /**
     * Other response kinds leave the previous lenses in place.
     */
    private fun loadLensesSuccess(lensesResponse: LensesResponse) {
        if (lensesResponse is LensesResponse.Success) {
            lensesViewData = lensMapper.toRecommendedLensesViewData(lensesResponse.lenses)
        } else if (lensesResponse is LensesResponse.ExpiredToken) {
            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
        }
    }

    /**
     * The fit check runs only for users with a face scan. For other users, fitFaceViewData is
     * never set.
     */
    private fun loadFaceFit(frameId: String) {
        userUseCase.getCurrentUser()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { user ->
                    if (user.hasFaceScan) loadFitFrames(frameId)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Subscribes with onNext, so every emitted response can update the flag. The frame counts as
     * fitting when its id appears among the recommendations filtered with FIT_FILTER_FIT.
     */
    private fun loadFitFrames(frameId: String) {
        recommendationsUseCase.recommendations(filterMap = RecommendationsUseCase.FIT_FILTER_FIT)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onNext = { recommendationsResponse ->
                    if (recommendationsResponse is RecommendationsResponse.Success) {
                        // Responses other than Success leave the flag unchanged.
                        fitFaceViewData.value = recommendationsResponse.recommendations.find {
                            it.frame.id == frameId
                        } != null
                    }
                }
            ).addTo(compositeDisposable)
    }

    private fun trackAction(action: OptiUserAction) {
        analyticsUseCase.trackAction(action)
    }

    /**
     * The timer scheduler is passed into the use case itself. On success, the flag is stored and
     * updateArStatus may show the button.
     */
    private fun loadIsArSupported() {
        arUseCase.isArSupported(timerScheduler)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    arSupported = it
                    updateArStatus()
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Shows the AR button only when both flags hold. It never hides the button, so once shown it
     * stays visible for the rest of the screen's life.
     */
    private fun updateArStatus() {
        if (arSupported && currentFrame?.unitySupported == true) {
            arButtonVisibilityViewData.value = true
            arButtonImageResViewData.value = currentFrame!!.frameModelType.arImageRes
        }
    }

    /**
     * WeChatNavigated needs nothing further. A navigate error opens the touch point destination,
     * an expired token asks for login, a missing app emits WeChatNotInstalled, and any other
     * response is ignored.
     */
    fun touchPointClicked() {
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess =
                {
                    if (it != WeChatResponse.WeChatNavigated) {
                        if (it == WeChatResponse.WeChatNavigateError)
                            action.onNext(Action.StartNext(touchPointResolver.getDestination()))
                        else if (it == WeChatResponse.ExpiredToken)
                            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                        else if (it == WeChatResponse.WeChatNotInstalled)
                            action.onNext(Action.WeChatNotInstalled)
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * The count is the number of items in the response, so three items show 3. Other responses
     * keep the previous count.
     */
    private fun refreshShoppingCart() {
        shoppingCartUseCase.fetchCart()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess =
                { fetchCartResponse ->
                    if (fetchCartResponse is FetchCartResponse.Success) {
                        appSharedData.shoppingCartCount.value = fetchCartResponse.items.size
                    } else if (fetchCartResponse is FetchCartResponse.ExpiredToken) {
                        action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                    }
                })
            .addTo(compositeDisposable)
    }

    /**
     * Key type for gradientDrawablesCache. Data class equality on both colours is what lets the
     * map find drawables built earlier.
     */
    data class Gradient(val top: Int, val bottom: Int)

    fun onShoppingCartClicked() {
        action.onNext(Action.StartNext(shoppingCartResolver.getDestination()))
        analyticsUseCase.trackEvent(SCREEN, PAGE, OptiAnalyticsEvent.ShoppingCartClicked)
    }

    /**
     * Every analytics event from this class is tagged with this screen and page.
     */
    companion object {
        private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
        private val PAGE: OptiPage = OptiPage.FrameDetails
    }
}
