/*
 * Builds an explicit Intent for RecommendationFilterActivity that carries the current filters and,
 * when they are known, the frame model type and the frame list type.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.domain.model.FrameListType
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterActivity

internal class RecommendationsFilterDestination(
        private val recommendationsFilter: List<RecommendationFilter>,
        private val frameModelType: FrameModelType?,
        private val frameListType: FrameListType?): (Context)-> Intent {
    override fun invoke(context: Context): Intent {
        // The filters are passed as an array, so an empty list still writes an empty array and
        // this key is always present.
        val intent= Intent(context, RecommendationFilterActivity::class.java)
                .putExtra("RECOMMENDATIONS_FILTERS_EXTRAS_KEY",
                        recommendationsFilter.toTypedArray())
        // Null types are skipped rather than written, so the receiver sees a missing key instead
        // of a null value.
        frameModelType?.let { intent.putExtra("RECOMMENDATIONS_FILTERS_KEY_FRAME_MODE", it) }
        frameListType?.let { intent.putExtra("RECOMMENDATIONS_FILTERS_KEY_FRAME_LIST_TYPE", it) }
        return intent

    }
}
