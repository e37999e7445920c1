/*
 * Holds the front/side toggle for the parameters panel as four LiveData values and has no
 * constructor dependencies. start and the left arrow select the front state, and the right arrow
 * selects the side state. Each state writes all four values, so exactly one panel is visible and
 * the arrow for the shown state is disabled.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.View

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class TechnicalDetailsParametersViewModel @Inject constructor(
) {

    val leftArrowEnabledViewData = MutableLiveData<Boolean>()
    val rightArrowEnabledViewData = MutableLiveData<Boolean>()

    val frontVisibilityLiveData = MutableLiveData<Int>()
    val sideVisibilityLiveData = MutableLiveData<Int>()

    fun start() {
        showFront()
    }

    fun onLeftArrowClicked() {
        showFront()
    }

    fun onRightArrowClicked() {
        showSide()
    }

    /**
     * Uses value setters, so calls must be made on the main thread.
     */
    private fun showFront() {
        leftArrowEnabledViewData.value = false
        rightArrowEnabledViewData.value = true
        frontVisibilityLiveData.value = View.VISIBLE
        sideVisibilityLiveData.value = View.INVISIBLE
    }

    private fun showSide() {
        leftArrowEnabledViewData.value = true
        rightArrowEnabledViewData.value = false
        frontVisibilityLiveData.value = View.INVISIBLE
        sideVisibilityLiveData.value = View.VISIBLE
    }
}
