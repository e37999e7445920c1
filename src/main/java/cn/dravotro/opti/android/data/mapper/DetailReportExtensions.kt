/*
 * Converts the detail report payload from the server into domain report models, walking down from
 * the response to per-eye value and text entries. Computed acuity and the computed exam are always
 * mapped, while the latest prescription is optional and stays null when absent. Nullable text
 * fields become empty strings and a missing exam info becomes ExamInfo.DEFAULT, so consumers need
 * no null checks on those fields. A failure becomes ExpiredToken only when isHttpUnauthorized
 * holds; anything else is rethrown.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiComputedAcuityData
import cn.dravotro.opti.android.data.model.ApiComputedEyeExamData
import cn.dravotro.opti.android.data.model.ApiDetailReportResponse
import cn.dravotro.opti.android.data.model.ApiExamInfo
import cn.dravotro.opti.android.data.model.ApiLatestPrescriptionData
import cn.dravotro.opti.android.data.model.ApiReportData
import cn.dravotro.opti.android.data.model.ApiReportTextData
import cn.dravotro.opti.android.data.model.ApiReportValueData
import cn.dravotro.opti.android.domain.model.ComputedAcuityData
import cn.dravotro.opti.android.domain.model.ComputedEyeExamData
import cn.dravotro.opti.android.domain.model.DetailReport
import cn.dravotro.opti.android.domain.model.DetailReportResponse
import cn.dravotro.opti.android.domain.model.ExamInfo
import cn.dravotro.opti.android.domain.model.ExamSourceType
import cn.dravotro.opti.android.domain.model.LatestPrescriptionData
import cn.dravotro.opti.android.domain.model.ReportData
import cn.dravotro.opti.android.domain.model.ReportTextData
import cn.dravotro.opti.android.domain.model.ReportValueData
import cn.dravotro.opti.android.util.fromServerFormatToDateTime

/**
 * computedAcuity and computedExam are dereferenced without a safe call, so the API model must
 * supply them, whereas latestPrescription uses a safe call and maps to null when absent.
 */
fun ApiDetailReportResponse.toDetailReportResponse(
): DetailReportResponse =
    DetailReportResponse.Success(
        detailReport = DetailReport(
            computedAcuity = this.computedAcuity.toComputedAcuityData(),
            computedExam = this.computedExam.toComputedEyeExamData(),
            latestPrescription = this.latestPrescription?.toLatestPrescriptionData()
        )
    )

fun Throwable.toDetailReportResponse(): DetailReportResponse =
    when {
        this.isHttpUnauthorized() -> DetailReportResponse.ExpiredToken
        else -> throw this
    }

fun ApiComputedAcuityData.toComputedAcuityData(): ComputedAcuityData =
    ComputedAcuityData(
        left = this.left.toReportValueData(),
        right = this.right.toReportValueData()
    )

/**
 * Sphere, cylinder, axis and addition each hold left and right entries via toReportData, pupillary
 * distance is a single value entry, and the three binocular results are text entries.
 */
fun ApiComputedEyeExamData.toComputedEyeExamData(): ComputedEyeExamData =
    ComputedEyeExamData(
        sphere = this.sphere.toReportData(),
        cylinder = this.cylinder.toReportData(),
        axis = this.axis.toReportData(),
        addition = this.addition.toReportData(),
        pupillaryDistance = this.pupillaryDistance.toReportValueData(),
        binocularFusion = this.binocularFusion.toReportTextData(),
        accommodativeResponse = this.accommodativeResponse.toReportTextData(),
        binocularStereopsis = this.binocularStereopsis.toReportTextData(),
        examInfo = this.examInfo?.toExamInfo() ?: ExamInfo.DEFAULT
    )

/**
 * Same fields as the computed exam minus the three text results, with the same ExamInfo.DEFAULT
 * fallback.
 */
fun ApiLatestPrescriptionData.toLatestPrescriptionData(): LatestPrescriptionData =
    LatestPrescriptionData(
        sphere = this.sphere.toReportData(),
        cylinder = this.cylinder.toReportData(),
        axis = this.axis.toReportData(),
        addition = this.addition.toReportData(),
        pupillaryDistance = this.pupillaryDistance.toReportValueData(),
        examInfo = this.examInfo?.toExamInfo() ?: ExamInfo.DEFAULT
    )

fun ApiReportData.toReportData(): ReportData =
    ReportData(
        left = this.left.toReportValueData(),
        right = this.right.toReportValueData(),
        description = this.description,
        highlighted = this.highlighted
    )

/**
 * value is copied as-is, so only unit and description get an empty-string fallback; for example, a
 * null unit with description "x" yields unit = "" and description = "x".
 */
fun ApiReportValueData.toReportValueData(): ReportValueData =
    ReportValueData(
        value = this.value,
        unit = this.unit ?: "",
        highlighted = this.highlighted,
        description = this.description ?: ""
    )

/**
 * Unlike the value entry, value here is also replaced with an empty string when null.
 */
fun ApiReportTextData.toReportTextData(): ReportTextData =
    ReportTextData(
        value = this.value ?: "",
        unit = this.unit ?: "",
        highlighted = this.highlighted,
        description = this.description ?: ""
    )

fun ApiExamInfo.toExamInfo(): ExamInfo =
    ExamInfo(
        id = this.id,
        optometrist = this.optometrist.toOptometrist(),
        date = this.date.fromServerFormatToDateTime(),
        source = parseExamSourceType(this.source)
    )

/**
 * Uses the same case-insensitive enum lookup as the coupon parsers, so null and unrecognised names
 * both give ExamSourceType.DEFAULT.
 */
private fun parseExamSourceType(type: String?): ExamSourceType =
    try {
        type?.uppercase()?.let { ExamSourceType.valueOf(it) } ?: ExamSourceType.DEFAULT
    } catch (throwable: IllegalArgumentException) {
        ExamSourceType.DEFAULT
    }
