/*
 * Drives a popup where the user picks a frame's material (colour) set and confirms it. start reads
 * the frame and the lens selection from the arguments Bundle and fills the LiveData fields from
 * the frame's currently selected material. A material click rebuilds those fields from a frame
 * copy with the new selection and queues that copy for update on a background scheduler. Confirm
 * passes the chosen material id to the lens-selection resolver and emits the destination on the
 * action stream, close emits FallBack, and each step logs an analytics event under a fixed screen
 * and page; start must run before any other call.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.FramesToUpdateUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.extensions.selectMaterial
import cn.dravotro.opti.android.ui.mapper.ColorMapper
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.LensSelectionViewData
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class FrameColorConfirmViewModel @Inject constructor(
    useCases: UseCases,
    private val lensSelectionResolver: IntentResolver.LensSelection,
    private val frameMapper: FrameMapper,
    private val colorMapper: ColorMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val framesToUpdateUseCase: FramesToUpdateUseCase = useCases.framesToUpdateUseCase
    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase
    /**
     * Set once in start from the arguments; later handlers read its frame id and arSupported flag
     * from it.
     */
    private lateinit var frameViewData: RecommendedFrameViewData
    private lateinit var lensSelectionViewData: LensSelectionViewData

    val brandViewData = MutableLiveData<String>()
    val priceViewData = MutableLiveData<MaterialViewData>()
    val hasStockViewData = MutableLiveData<Boolean>()
    val selectedMaterialViewData = MutableLiveData<MaterialColorViewData>()
    val availableColorsViewData = MutableLiveData<List<MaterialViewData>>()

    /**
     * One-off navigation events; a PublishProcessor replays nothing, so an event emitted while no
     * one is subscribed is lost.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    /**
     * Both getParcelable calls are forced with !!, so a Bundle missing either key throws here.
     */
    fun start(arguments: Bundle) {
        frameViewData = arguments.getParcelable(BUNDLE_KEY_FRAME_VIEW_DATA)!!
        lensSelectionViewData = arguments.getParcelable(BUNDLE_KEY_LENS_VIEW_DATA)!!
        updateFrameData(frameViewData.frame)
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.FrameMaterialSetPopupViewed(frameViewData.frame.id)
        )
    }

    fun onMaterialClicked(material: MaterialViewData) {
        // The view holder shows enabled as the selected state, so clicking the already selected
        // material does nothing and logs nothing.
        if (material.enabled) return
        val updatedFrame = frameViewData.frame.selectMaterial(material)
        updateFrameData(updatedFrame)
        addFrameToCache(updatedFrame)
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.MaterialSetSwitched(frameViewData.frame.id, material.id)
        )
    }

    fun onCloseClicked() {
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.FrameMaterialSetPopupClosed(frameViewData.frame.id)
        )
        action.onNext(Action.FallBack)
    }

    fun onConfirmButtonClicked() {
        // Non-null only because updateFrameData ran in start; calling this before start throws.
        val selectedMaterialId = selectedMaterialViewData.value!!.id
        // copy keeps every other lens-selection field and swaps only materialId for the chosen
        // one.
        val nextDestination = lensSelectionResolver.getDestination(
            lensSelectionViewData.copy(
                materialId = selectedMaterialId
            )
        )
        // The destination is emitted before the analytics event is tracked.
        action.onNext(Action.StartNext(nextDestination))
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.ConfirmButtonClicked(frameViewData.frame.id, selectedMaterialId)
        )
    }

    private fun updateFrameData(frame: FrameViewData) {
        val selectedMaterial = frame.getMaterial()
        priceViewData.value = selectedMaterial
        hasStockViewData.value = selectedMaterial.hasStock
        // Three lines joined by newlines, e.g. brand "B", SKU "S1" and background name "Black"
        // give "B", "S1", "Black" on separate lines.
        brandViewData.value = "${frame.brand}\n${selectedMaterial.supplierSku}\n${selectedMaterial.background.name}"
        // The swatch gets a top-to-bottom gradient from the background's colorStart to its
        // colorEnd.
        selectedMaterialViewData.value = frameMapper.toMaterialColorViewData(
            selectedMaterial,
            colorMapper.topToBottomGradient(
                selectedMaterial.background.colorStart,
                selectedMaterial.background.colorEnd
            )
        )
        // The full list, including the selected material; the list marks the selection through
        // each item's enabled flag.
        availableColorsViewData.value = frame.materials
    }

    private fun addFrameToCache(updatedFrameViewData: FrameViewData) {
        // The edited frame is re-wrapped with the arSupported flag of the frame passed to start.
        framesToUpdateUseCase.addFrameToBeUpdated(
            RecommendedFrameViewData(updatedFrameViewData, frameViewData.arSupported)
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onComplete = {}
            )
            .addTo(compositeDisposable)
    }

    companion object {
        private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
        private val PAGE: OptiPage = OptiPage.FrameMaterialSetPopup
        const val BUNDLE_KEY_FRAME_VIEW_DATA = "BUNDLE_KEY_FRAME_VIEW_DATA"
        const val BUNDLE_KEY_LENS_VIEW_DATA = "BUNDLE_KEY_LENS_VIEW_DATA"
    }
}
