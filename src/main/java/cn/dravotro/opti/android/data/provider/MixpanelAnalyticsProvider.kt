/*
 * Sends analytics events to Mixpanel. AnalyticsMapper supplies the event name, built from the
 * screen (and the page, if given) plus the event, and a string property map. A private track
 * method then picks the properties-free or JSON-properties form of the Mixpanel track call.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.mapper.AnalyticsMapper
import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class MixpanelAnalyticsProvider @Inject constructor(
    private val mixpanelAPI: MixpanelAPI,
    private val analyticsMapper: AnalyticsMapper
) : AnalyticsContract {

    override fun setUserId(user: CurrentUser?) {
        // A null user, or a user with a null userId, passes an empty string to identify.
        mixpanelAPI.identify(user?.userId ?: "")
    }

    override fun trackEvent(
        screen: OptiScreen,
        event: OptiAnalyticsEvent
    ) {
        track(
            analyticsMapper.getEventData(event),
            analyticsMapper.getEventName(screen, event)
        )
    }

    override fun trackEvent(
        screen: OptiScreen,
        page: OptiPage,
        event: OptiAnalyticsEvent
    ) {
        track(
            analyticsMapper.getEventData(event),
            analyticsMapper.getEventName(screen, page, event)
        )
    }

    /**
     * Copies every map entry into a new JSONObject as a string value. Map keys are unique, so no
     * put overwrites another.
     */
    private fun getMixpanelProps(properties: Map<String, String>) =
        JSONObject().let {
            for ((key: String, value: String) in properties) {
                it.put(key, value)
            }
            it
        }

    private fun track(
        properties: Map<String, String>,
        name: String
    ) {
        // An empty property map uses the name-only overload, so no JSONObject is built. For
        // example, {"a" to "1"} is sent as name plus {"a":"1"}.
        when {
            properties.isEmpty() -> mixpanelAPI.track(name)
            else -> mixpanelAPI.track(
                name,
                getMixpanelProps(properties)
            )
        }
    }
}
