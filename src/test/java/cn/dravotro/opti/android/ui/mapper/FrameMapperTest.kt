/*
 * Tests FrameMapper's ordering of featured frames and its material colour backgrounds. Every frame
 * is a copy of one seeded recommendation, varied only in id and featured flag. order() returns the
 * ids from reorderFeaturedFrames as a space-separated string.
 */
package cn.dravotro.opti.android.ui.mapper

import android.graphics.Color
import cn.dravotro.opti.android.data.mapper.toRecommendation
import cn.dravotro.opti.android.util.LocaleUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.Store

@RunWith(RobolectricTestRunner::class)
class FrameMapperTest {

    private val mapper = FrameMapper(RuntimeEnvironment.getApplication().resources, LocaleUtil())

    /**
     * Position 0 and the second seeded recommendation only supply the fields that all the copies
     * share.
     */
    private val frame = mapper.toFrameViewData(0, Store("http://127.0.0.1/").seed.recommendations[1].toRecommendation())

    /** Frames by id; a trailing * makes a featured one. */
    private fun frames(ids: String) = ids.split(" ").map { frame.copy(id = it.removeSuffix("*"), featured = it.endsWith("*")) }

    private fun order(fit: String, unfit: String) = mapper.reorderFeaturedFrames(frames(fit), frames(unfit)).joinToString(" ") { it.id }

    @Test
    fun `fitting frames come first, featured ones go among the plain ones, and a plain unfit frame fills a half row`() {
        // Plain fitting B and C lead, featured A follows them, then come unfit D and featured E.
        assertEquals("B C A D E", order("A* B C", "D E*"))
        // With eight fitting frames, featured F takes the seventh slot ahead of plain 7, and plain
        // unfit V and W come before featured U.
        assertEquals("1 2 3 4 5 6 F 7 V W U", order("1 2 3 4 5 6 7 F*", "U* V W"))
    }

    @Test
    fun `a material colour whose gradient is too short or not hex gets a transparent background`() {
        val set = Store("http://127.0.0.1/").seed.recommendations[1].toRecommendation().frame.materialSets[0]
        // "#fff" is too short and "zzzzzz" is not hex, so both ends become transparent.
        val background = mapper.toMaterialBackgroundViewData(set.copy(materialSetColor = set.materialSetColor.copy(gradientStart = "#fff", gradientStop = "zzzzzz")))
        assertEquals(Color.TRANSPARENT to Color.TRANSPARENT, background.colorStart to background.colorEnd)
    }
}
