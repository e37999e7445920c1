/*
 * Holds the feature-flag screen's state and events. start() publishes toolbar settings through
 * LiveData. backPressed() emits a restart action on a PublishProcessor, and the activity acts on
 * it.
 */
package cn.dravotro.opti.android.ui.feature_flags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class FeatureFlagViewModel @Inject constructor(
    useCases: UseCases,
    private val resolver: IntentResolver.HomeScreen
) : ViewModel() {

    private val featureFlagsUseCase: FeatureFlagsUseCase = useCases.featureFlagsUseCase
    val toolbarViewData = MutableLiveData<ToolbarViewData>()

    /**
     * A PublishProcessor keeps no history, so an action emitted before the activity subscribes is
     * never seen by it.
     */
    val action = PublishProcessor.create<Action>()

    fun start() {
        toolbarViewData.value = ToolbarViewData(
            toolbarTitle = R.string.features_flags_title,
            setHomeButton = true
        )
    }

    fun backPressed() {
        // Passes the resolver's function rather than an Intent, so the activity supplies its own
        // Context when the home intent is built.
        action.onNext(Action.RestartApp(resolver.homeDestination))
    }

}
