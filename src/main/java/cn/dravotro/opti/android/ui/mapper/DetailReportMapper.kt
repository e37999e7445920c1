/*
 * Builds the rows of a detail report list from either a computed eye exam or a latest
 * prescription, fetching each localised title from Resources. Sphere, cylinder, axis and addition
 * become value rows with a left and right cell, via ReportData.toDetailReportListValueData.
 * Pupillary distance and the other measurements become single text rows, via the
 * toDetailReportListTextData overloads. Rows come out in argument order, with sphere first.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.ComputedEyeExamData
import cn.dravotro.opti.android.domain.model.LatestPrescriptionData
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import javax.inject.Inject

/**
 * Maps report data into list items for the detail report
 */
class DetailReportMapper @Inject constructor(
    private val resources: Resources,
) {

    /**
     * Eye exam rows: four value rows followed by four text rows.
     */
    fun toReportListData(source: ComputedEyeExamData): List<BaseListItem> {
        // listOfNotNull drops any row whose mapper returns null. The ReportTextData text mapper
        // does this when its value is empty, so such a measurement is left out of the report
        // rather than shown as a dash.
        return listOfNotNull(
            source.sphere.toDetailReportListValueData(
                title = resources.getString(R.string.common_sphere)
            ).apply { hasDivider = false },
            source.cylinder.toDetailReportListValueData(
                title = resources.getString(R.string.common_cylinder)
            ),
            source.axis.toDetailReportListValueData(
                title = resources.getString(R.string.common_axis),
                noFraction = true
            ),
            source.addition.toDetailReportListValueData(
                title = resources.getString(R.string.common_addition)
            ),
            source.pupillaryDistance.toDetailReportListTextData(
                title = resources.getString(R.string.common_pupillary_distance)
            ),
            source.binocularFusion.toDetailReportListTextData(
                title = resources.getString(R.string.common_binocular_fusion)
            ),
            source.accommodativeResponse.toDetailReportListTextData(
                title = resources.getString(R.string.common_accommodative_response)
            ),
            source.binocularStereopsis.toDetailReportListTextData(
                title = resources.getString(R.string.common_binocular_stereopsis)
            )
        )
    }

    /**
     * Prescription rows: the same first five rows as the eye exam, without fusion, accommodative
     * response or stereopsis.
     */
    fun toReportListData(source: LatestPrescriptionData): List<BaseListItem> {
        // listOf with a List<BaseListItem> result requires every row here to be non-null.
        return listOf(
            source.sphere.toDetailReportListValueData(
                title = resources.getString(R.string.common_sphere)
            ).apply { hasDivider = false },
            source.cylinder.toDetailReportListValueData(
                title = resources.getString(R.string.common_cylinder)
            ),
            source.axis.toDetailReportListValueData(
                title = resources.getString(R.string.common_axis),
                noFraction = true
            ),
            source.addition.toDetailReportListValueData(
                title = resources.getString(R.string.common_addition)
            ),
            source.pupillaryDistance.toDetailReportListTextData(
                title = resources.getString(R.string.common_pupillary_distance)
            )
        )
    }

    companion object {
        /**
         * Dash placeholder for a missing value, the same text the cell and text mappers show
         * inline.
         */
        const val EMPTY_VALUE_TEXT = "--"
    }
}
