/*
 * Checks the list helpers on frame view data, built by FrameMapper from the store's seeded
 * recommendations without a running screen. toggleFavorite flips the favourite only on the
 * material a frame currently shows. selectMaterial falls back to the first material for an unknown
 * id. updateFromList swaps updated frames in at their old positions.
 */
package cn.dravotro.opti.android.ui.extensions

import cn.dravotro.opti.android.data.mapper.toRecommendation
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.LocaleUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.Store

@RunWith(RobolectricTestRunner::class)
class FrameViewDataExtensionsTest {

    /**
     * Only the Store's seed is read here.
     */
    private val frames = FrameMapper(RuntimeEnvironment.getApplication().resources, LocaleUtil())
        .toFrameViewDataList(Store("http://127.0.0.1/").seed.recommendations.map { it.toRecommendation() })

    @Test
    fun `a heart flips only the colour shown of that frame, and updated frames replace theirs in place`() {
        // The destructuring needs at least two seeded frames, with Lumen first.
        val (lumen, titanium) = frames
        val hearts = frames.toggleFavorite(lumen).map { frame -> frame.materials.map { it.favorite } }
        // Lumen has two materials, and only the shown first one flips; the titanium frame, with
        // its single material, is left as it was.
        assertEquals(listOf(true, false) to listOf(false), hearts[0] to hearts[1])
        // Once the second material is selected, it is the one whose favourite flips.
        assertEquals(listOf(false, true), lumen.selectMaterial("ms-1001-b").toggleFavorite().materials.map { it.favorite })
        assertEquals("ms-1001-a", lumen.selectMaterial("unknown").material.id)

        val shown = frames.map { RecommendedFrameViewData(it, false) }
        val updated = shown.updateFromList(listOf(RecommendedFrameViewData(titanium.toggleFavorite(), false)))
        // The ids keep their order, and only the titanium frame's favourite changed.
        assertEquals(frames.map { it.id } to listOf(false, true), updated.map { it.id } to updated.take(2).map { it.frame.material.favorite })
    }
}
