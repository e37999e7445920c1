/*
 * The states the profile screen can be in; each is consumed by VisionProfileFragment.render.
 */
package cn.dravotro.opti.android.ui.main.profile

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.model.RecommendedLensViewData
import cn.dravotro.opti.android.ui.model.VisualAcuityViewData

sealed class ViewState {
    /**
     * Defaults to no home button and an options menu shown.
     */
    class Initial(
            val toolbarTitle: Int,
            val setHomeButton: Boolean = false,
            val hasOptionMenu: Boolean = true
    ): ViewState()

    /**
     * The target is a function of a Context, so the fragment builds the Intent with its own
     * activity when it renders.
     */
    class StartNext(val destination : (Context) -> Intent): ViewState()
    class VisualAcuity(
            val current: VisualAcuityViewData,
            val suggested: VisualAcuityViewData,
            val recommendedLensViewData: RecommendedLensViewData
    ): ViewState()

    object ShowCollections: ViewState()

    class Relogin(val reloginWith: (Context) -> Intent): ViewState()
}
