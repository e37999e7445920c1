/*
 * Drives the lens selection screen. start() reads the chosen frame and its recommended lenses from
 * the launching Intent and preselects the first lens. It then publishes the list rows (optional
 * header, lens cards, footer) and a total price through LiveData. User handlers change the
 * selection, or start order creation, add-to-cart or a WeChat contact request. These run off the
 * main thread and are observed on the foreground scheduler. Navigation and errors come back as
 * one-shot Action events on a PublishProcessor. start() must succeed before any handler runs,
 * because the lateinit fields are only assigned there.
 */
package cn.dravotro.opti.android.ui.lens

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.AddToCartConfig
import cn.dravotro.opti.android.domain.model.AddToCartResponse
import cn.dravotro.opti.android.domain.model.CreateOrderConfig
import cn.dravotro.opti.android.domain.model.CreateOrderResponse
import cn.dravotro.opti.android.domain.model.ExamSourceType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.mapper.LensMapper
import cn.dravotro.opti.android.ui.model.LensSelectionFooterViewData
import cn.dravotro.opti.android.ui.model.LensSelectionHeaderNoExamViewData
import cn.dravotro.opti.android.ui.model.LensSelectionHeaderUserPrescriptionViewData
import cn.dravotro.opti.android.ui.model.LensSelectionViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData
import cn.dravotro.opti.android.util.SpannableBuilder
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Each Rx subscription is added to the compositeDisposable inherited from BaseViewModel, so every
 * pending request is tied to that container.
 */
class LensSelectionViewModel @Inject constructor(
    useCases: UseCases,
    private val loginIntentResolver: IntentResolver.StartLogin,
    private val lensSelectionResolver: IntentResolver.LensSelection,
    private val orderIntentResolver: IntentResolver.OrderIntent,
    private val touchPointResolver: IntentResolver.TouchPoint,
    private val lensMapper: LensMapper,
    private val spannableBuilder: SpannableBuilder,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Every analytics event from this screen is sent through trackEvent under this fixed screen
     * and page pair.
     */
    companion object {
        private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
        private val PAGE: OptiPage = OptiPage.LensSelection
    }

    /**
     * These three lateinit fields are assigned only in start(); reading them before a successful
     * first start throws UninitializedPropertyAccessException.
     */
    private lateinit var lensSelectionViewData: LensSelectionViewData
    private lateinit var list: List<RecommendedLensItemViewData>
    private lateinit var selectedLens: RecommendedLensItemViewData
    /**
     * Null when there is only one lens, or when the exam source type is neither UNKNOWN nor
     * USER_INPUT.
     */
    private var header: BaseListItem? = null

    private val checkoutUseCase = useCases.checkoutUseCase
    private val shoppingCartUseCase = useCases.shoppingCartUseCase
    private val analyticsUseCase = useCases.analyticsUseCase
    private val touchPointUseCase = useCases.touchPointUseCase

    /**
     * Id of the lenses' noLens entry. getTrackingLensId compares the selected id against it to
     * label analytics events.
     */
    private var noLensId = ""

    private val footer = LensSelectionFooterViewData()

    /**
     * A PublishProcessor does not replay, so an Action emitted while nothing is subscribed is
     * lost.
     */
    val action = PublishProcessor.create<Action>()
    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val multiLensViewData = MutableLiveData<List<BaseListItem>>()
    /**
     * Both progress flags double as a lock: onLensItemChecked ignores taps while either is true.
     */
    val showCheckoutProgress = MutableLiveData<Boolean>()
    val showShoppingCartProgress = MutableLiveData<Boolean>()
    val priceViewData = MutableLiveData<CharSequence>()

    fun start(intent: Intent) {
        // The lens list is only built on the first start; later starts just track the view again.
        if (toolbarViewData.value == null) {
            toolbarViewData.value = ToolbarViewData(
                R.string.frame_detail_checkout_lens_to_select,
                true
            )
            // On a missing or empty lens list, FallBack is emitted and start returns early, so
            // Viewed is not tracked and the progress flags are not reset.
            val resolvedViewData = lensSelectionResolver.resolveIntent(intent)
            if (resolvedViewData == null) {
                action.onNext(Action.FallBack)
                return
            }
            lensSelectionViewData = resolvedViewData
            list = lensMapper.getRecommendedLensViewDataList(lensSelectionViewData.lenses)
            if (list.isEmpty()) {
                action.onNext(Action.FallBack)
                return
            }
            // For example, three lenses with sourceType USER_INPUT get the prescription header,
            // while a single lens gets no header whatever its source type.
            header = if (list.size > 1) {
                when (lensSelectionViewData.lenses.sourceType) {
                    ExamSourceType.UNKNOWN -> LensSelectionHeaderNoExamViewData()
                    ExamSourceType.USER_INPUT -> LensSelectionHeaderUserPrescriptionViewData()
                    else -> null
                }
            } else null
            noLensId = lensSelectionViewData.lenses.noLens?.id ?: ""
            // The first lens is the default choice, marked by setting its selected flag in place
            // rather than by copying.
            selectedLens = list[0]
            selectedLens.selected = true
            updateViewList()
        }
        // Viewed is tracked on every start after the list exists, including returns from later
        // screens.
        trackEvent(OptiAnalyticsEvent.Viewed)

        // The success callbacks below never clear their spinner, so coming back to this screen via
        // start() is what re-enables the buttons.
        showCheckoutProgress.value = false
        showShoppingCartProgress.value = false
    }

    private fun updateViewList() {
        // listOfNotNull drops an absent header, and the footer always comes last.
        multiLensViewData.value = listOfNotNull(header) + list + footer
        // Total shown is the frame price plus the selected lens price (discounted if available).
        val framePrice = lensSelectionViewData.framePrice.copy(
            amount = lensSelectionViewData.framePrice.amount +
                    (selectedLens.discountPrice ?: selectedLens.price).amount
        )
        // For example, a frame at 500 and a lens priced 300 with a discount price of 200 give a
        // total of 700, which is then formatted and styled.
        priceViewData.value = spannableBuilder.buildPrice(lensMapper.getPriceText(framePrice))
    }

    fun onLensItemChecked(lens: RecommendedLensItemViewData) {
        // Blocking changes while a request is in flight keeps the lens id that was sent consistent
        // with what the screen shows.
        if (showCheckoutProgress.value == true || showShoppingCartProgress.value == true) {
            return
        }
        // selectedLens keeps the object that was passed in, while the list is rebuilt from copies,
        // so identity between the two is not kept.
        selectedLens = lens
        list = list.map {
            when {
                it.id == selectedLens.id -> {
                    // This fires inside the map after selectedLens was updated, so the event
                    // carries the new lens's tracking id, once per matching card.
                    trackEvent(OptiAnalyticsEvent.LensCardSelected(getTrackingLensId()))
                    it.copy(selected = true)
                }
                // Only the previously selected card is copied to clear it; other cards keep their
                // original instance.
                it.selected -> it.copy(selected = false)
                else -> it
            }
        }
        updateViewList()
    }

    /**
     * Opening the detail screen leaves the current selection and price unchanged.
     */
    fun onLensDetailClicked(lens: RecommendedLensItemViewData) {
        action.onNext(Action.StartLensDetail(lens.id))
        trackEvent(OptiAnalyticsEvent.LensSelectionLensDetailClicked(lens.id))
    }

    /**
     * The header and footer buttons send different analytics events but share the same contact
     * flow below.
     */
    fun onHeaderContactButtonClicked() {
        trackEvent(
            OptiAnalyticsEvent.InputPrescriptionButtonClicked(
                getTrackingLensId(),
                lensSelectionViewData.lenses.sourceType
            )
        )
        onContactButtonClicked()
    }

    fun onFooterContactButtonClicked() {
        trackEvent(
            OptiAnalyticsEvent.LensContactUsTextButtonClicked(
                getTrackingLensId(),
                lensSelectionViewData.lenses.sourceType
            )
        )
        onContactButtonClicked()
    }

    /**
     * The request has no progress flag, so repeated taps can start several WeChat requests at
     * once.
     */
    private fun onContactButtonClicked() {
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when (it) {
                        // An expired session sends the user to login instead of WeChat.
                        WeChatResponse.ExpiredToken -> action.onNext(
                            Action.ReLogin(
                                loginIntentResolver.getDestination()
                            )
                        )
                        WeChatResponse.WeChatNotInstalled -> action.onNext(Action.WeChatNotInstalled)
                        WeChatResponse.WeChatNavigated -> Unit
                        // If WeChat could not be opened, the touch point screen from the resolver
                        // is used instead.
                        WeChatResponse.WeChatNavigateError -> action.onNext(Action.StartNext(touchPointResolver.getDestination()))
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The spinner is cleared only on error. A Success navigates on, and any other response besides
     * ExpiredToken emits no Action.
     */
    fun onCheckoutClicked() {
        showCheckoutProgress.value = true

        checkoutUseCase.createOrder(
            CreateOrderConfig(
                lensSelectionViewData.materialId,
                selectedLens.id
            )
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    handleError(it)
                    showCheckoutProgress.value = false
                },
                onSuccess = {
                    if (it is CreateOrderResponse.Success) {
                        // The created order is passed to the resolver to build the next screen's
                        // destination.
                        action.onNext(Action.StartNext(orderIntentResolver.getDestination(it.order)))
                    } else if (it == CreateOrderResponse.ExpiredToken) {
                        action.onNext(Action.ReLogin(loginIntentResolver.getDestination()))
                    }
                }
            )
            .addTo(compositeDisposable)
        // This is tracked right after subscribing, not on success, so it records the tap whatever
        // the request's outcome.
        trackEvent(OptiAnalyticsEvent.LensSelectionConfirmed(getTrackingLensId()))
    }

    /**
     * It mirrors onCheckoutClicked, but stays on this screen on success and tracks no analytics
     * event.
     */
    fun onShoppingCartClicked() {
        showShoppingCartProgress.value = true

        shoppingCartUseCase.addToCart(
            AddToCartConfig(
                lensSelectionViewData.materialId,
                selectedLens.id
            )
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    handleError(it)
                    showShoppingCartProgress.value = false
                },
                onSuccess = {
                    if (it is AddToCartResponse.Success) {
                        // ShoppingCartUpdated leaves any follow-up on success to the Action's
                        // subscriber.
                        action.onNext(Action.ShoppingCartUpdated)
                    } else if (it == AddToCartResponse.ExpiredToken) {
                        action.onNext(Action.ReLogin(loginIntentResolver.getDestination()))
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Reports which lens was selected when the user backs out to frame detail.
     */
    fun onBackPressed() = trackEvent(OptiAnalyticsEvent.BackToFrameDetail(getTrackingLensId()))

    private fun trackEvent(event: OptiAnalyticsEvent) {
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)
    }

    /**
     * Maps the noLens entry to the fixed label "No Lens" so analytics shows it by name rather than
     * by id.
     */
    private fun getTrackingLensId(): String {
        return if (selectedLens.id == noLensId) {
            "No Lens"
        } else {
            selectedLens.id
        }
    }
}
