/*
 * Fans each analytics call out to every injected AnalyticsContract in list order, so this
 * singleton can stand wherever a single tracker is expected. It holds no state. An empty list
 * makes every call a no-op, and an exception from one tracker stops the later ones from receiving
 * that call.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsProvider @Inject constructor(
    private val analytics: List<AnalyticsContract>
) : AnalyticsContract {

    /**
     * A null user is passed through unchanged to each tracker.
     */
    override fun setUserId(user: CurrentUser?) {
        analytics.forEach { provider ->
            provider.setUserId(user)
        }
    }

    override fun trackEvent(
        screen: OptiScreen,
        event: OptiAnalyticsEvent
    ) {
        analytics.forEach { provider ->
            provider.trackEvent(screen, event)
        }
    }

    override fun trackEvent(
        screen: OptiScreen,
        page: OptiPage,
        event: OptiAnalyticsEvent
    ) {
        analytics.forEach { provider ->
            provider.trackEvent(screen, page, event)
        }
    }
}
