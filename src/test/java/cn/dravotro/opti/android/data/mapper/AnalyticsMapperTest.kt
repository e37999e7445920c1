/*
 * Checks AnalyticsMapper on sample events. Event names are built from the screen, an optional page
 * and the event, and event data is flattened into a string map. Plain JUnit is enough, since no
 * Android classes are involved.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.FrameListType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsMapperTest {

    private val mapper = AnalyticsMapper()

    @Test
    fun `event names join screen, page and event labels`() {
        assertEquals("Login Log In Button Clicked", mapper.getEventName(OptiScreen.Login, OptiAnalyticsEvent.LogInButtonClicked))
        assertEquals("Frame List Instruction Viewed", mapper.getEventName(OptiScreen.FrameList, OptiPage.Instruction, OptiAnalyticsEvent.Viewed))
    }

    @Test
    fun `event data carries the event's fields and leaves out missing ones`() {
        // FrameSelected's null second field becomes "", its Int index becomes "2", and
        // FACE_SCANNED is written as "FaceScanned".
        assertEquals(
            mapOf("frameId" to "f1", "index" to "2", "materialId" to "", "frameListType" to "FaceScanned"),
            mapper.getEventData(OptiAnalyticsEvent.FrameSelected("f1", null, 2, frameListType = FrameListType.FACE_SCANNED))
        )
        // List values are joined with " - ".
        assertEquals(mapOf("frameIds" to "a - b"), mapper.getEventData(OptiAnalyticsEvent.RecommendationsLoaded(listOf("a", "b"))))
        // An event that carries no fields gives an empty map, not an error.
        assertEquals(emptyMap<String, String>(), mapper.getEventData(OptiAnalyticsEvent.Viewed))
    }
}
