/*
 * Holds the eye exam details UI state as LiveData: which eye's header and underline are selected,
 * whether the collapsed or expanded view is shown, and which eye's auto-refraction data is
 * displayed. start stores the data and selects the right eye. The click handlers switch the eye or
 * the view mode and log analytics events under one fixed screen.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.model.AutoRefractionEyeViewData
import cn.dravotro.opti.android.ui.model.AutoRefractionViewData

import javax.inject.Inject

class EyeExamViewModel @Inject constructor(useCases: UseCases) {

    companion object {
        private val SCREEN = OptiScreen.EyeExamVisionProfileDetails
    }

    private val analyticsUseCase = useCases.analyticsUseCase

    val rightEyeHeaderSelected = MutableLiveData<Boolean>()
    val leftEyeHeaderSelected = MutableLiveData<Boolean>()
    val collapsedViewVisibility = MutableLiveData<Int>()
    val expandedViewVisibility = MutableLiveData<Int>()
    val leftUnderlineViewVisibility = MutableLiveData<Int>()
    val rightUnderlineViewVisibility = MutableLiveData<Int>()
    val eyeData = MutableLiveData<AutoRefractionEyeViewData>()

    /**
     * Only start sets this, so calling leftClicked or rightClicked before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autoRefractionData: AutoRefractionViewData

    /**
     * start does not set the collapsed or expanded visibility, so those LiveData have no value
     * until the first collapsedClicked or expandedClicked.
     */
    fun start(autoRefraction: AutoRefractionViewData) {
        autoRefractionData = autoRefraction
        showRight()
    }

    fun leftClicked() {
        showLeft()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.LeftEyeClicked)
    }

    fun rightClicked() {
        showRight()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.RightEyeClicked)
    }

    fun collapsedClicked() {
        expand()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ExpandedViewViewed)
    }

    /**
     * Unlike the other three click handlers, collapsing reports no analytics event.
     */
    fun expandedClicked() {
        collapse()
    }

    /**
     * The unselected eye's underline is made INVISIBLE rather than GONE, so it keeps its layout
     * space when the selection flips.
     */
    private fun showRight() {
        rightEyeHeaderSelected.value = true
        rightUnderlineViewVisibility.value = View.VISIBLE
        leftEyeHeaderSelected.value = false
        leftUnderlineViewVisibility.value = View.INVISIBLE
        eyeData.value = autoRefractionData.right
    }

    private fun showLeft() {
        rightEyeHeaderSelected.value = false
        rightUnderlineViewVisibility.value = View.INVISIBLE
        leftEyeHeaderSelected.value = true
        leftUnderlineViewVisibility.value = View.VISIBLE
        eyeData.value = autoRefractionData.left
    }

    private fun collapse() {
        collapsedViewVisibility.value = View.VISIBLE
        expandedViewVisibility.value = View.GONE
    }

    private fun expand() {
        collapsedViewVisibility.value = View.GONE
        expandedViewVisibility.value = View.VISIBLE
    }
}
