/*
 * Keeps the panel's collapsed or expanded state as two visibility values that PrescriptionView
 * observes. A click on the collapsed view expands the panel and logs an analytics event. A click
 * on the expanded view collapses it without logging. Both LiveData start empty, so no visibility
 * is pushed until the first click.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import javax.inject.Inject

class PrescriptionViewModel @Inject constructor(
    useCases: UseCases
) {
    private val useCases = useCases
    private val analyticsUseCase: AnalyticsUseCase = this.useCases.analyticsUseCase
    val collapsedStateVisibility: MutableLiveData<Int> = MutableLiveData()
    val expandedStateVisibility: MutableLiveData<Int> = MutableLiveData()

    fun collapsedViewClicked() {
        expand()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ExpandedViewViewed)
    }

    fun expandedStateClicked() {
        collapsed()
    }

    /**
     * Each method hides one view before showing the other, so the two views are never visible at
     * the same moment.
     */
    private fun expand() {
        collapsedStateVisibility.value = View.GONE
        expandedStateVisibility.value = View.VISIBLE
    }

    private fun collapsed() {
        expandedStateVisibility.value = View.GONE
        collapsedStateVisibility.value = View.VISIBLE
    }

    companion object {
        private val SCREEN: OptiScreen = OptiScreen.PrescriptionVisionProfileDetails
    }
}
