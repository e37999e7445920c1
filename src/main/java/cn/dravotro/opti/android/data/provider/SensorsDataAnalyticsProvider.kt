/*
 * Sends analytics to the Sensors Data SDK. trackEvent asks AnalyticsMapper for an event's
 * properties and name, normalises the name with replaceSpaceUnderscore, and passes both to track,
 * which calls the SDK with or without a JSONObject of properties. setUserId links later tracking
 * to the user through identify.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.mapper.AnalyticsMapper
import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.util.replaceSpaceUnderscore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SensorsDataAnalyticsProvider @Inject constructor(
    private val sensorsDataAPI: SensorsDataAPI,
    private val analyticsMapper: AnalyticsMapper
) : AnalyticsContract {
    override fun setUserId(user: CurrentUser?) {
        // A null user or a null userId sends nothing and leaves the SDK identity unchanged.
        user?.userId?.let {
            sensorsDataAPI.identify(it)
        }
    }

    override fun trackEvent(screen: OptiScreen, event: OptiAnalyticsEvent) {
        track(
            analyticsMapper.getEventData(event),
            analyticsMapper.getEventName(screen, event).replaceSpaceUnderscore()
        )
    }

    /**
     * Works like the two-argument overload, except that the event name also depends on the page.
     */
    override fun trackEvent(screen: OptiScreen, page: OptiPage, event: OptiAnalyticsEvent) {
        track(
            analyticsMapper.getEventData(event),
            analyticsMapper.getEventName(screen, page, event).replaceSpaceUnderscore()
        )
    }

    /**
     * 返回神策埋点属性格式
     * @return JSONObject
     */
    private fun getSensorsDataProps(properties: Map<String, String>): JSONObject {
        val props = JSONObject()
        properties.forEach {
            props.put(it.key, it.value)
        }
        return props
    }

    private fun track(properties: Map<String, String>, name: String) {
        // An empty map uses the name-only SDK call instead of sending an empty JSONObject.
        if (properties.isEmpty())
            sensorsDataAPI.track(name)
        else
            sensorsDataAPI.track(name, getSensorsDataProps(properties))
    }
}
