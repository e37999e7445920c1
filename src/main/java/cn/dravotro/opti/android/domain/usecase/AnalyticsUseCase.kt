/*
 * Gates analytics reporting on the build type and forwards user behaviour tracking. Both
 * trackEvent overloads reach AnalyticsContract only when BuildConfiguration reports a release
 * build, while trackAction goes to BehaviourContract on every build.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.contract.BehaviourContract
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.ui.common.BuildConfiguration

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsUseCase @Inject constructor(
    private val analyticsContract: AnalyticsContract,
    private val behaviourContract: BehaviourContract,
    private val buildConfiguration: BuildConfiguration
) {

    fun trackEvent(screen: OptiScreen, event: OptiAnalyticsEvent) {
        // In any non-release build the event is dropped silently, and the caller gets no signal
        // that it was skipped.
        if (buildConfiguration.isReleaseBuild()) {
            analyticsContract.trackEvent(screen, event)
        }
    }

    /**
     * Same release-only gate, with the page passed through as well.
     */
    fun trackEvent(screen: OptiScreen, page: OptiPage, event: OptiAnalyticsEvent) {
        if (buildConfiguration.isReleaseBuild()) {
            analyticsContract.trackEvent(screen, page, event)
        }
    }

    fun trackAction(action: OptiUserAction) = behaviourContract.trackAction(action)
}
