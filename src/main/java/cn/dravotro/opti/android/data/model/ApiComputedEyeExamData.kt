/*
 * Groups computed eye-exam results: sphere, cylinder, axis, addition, pupillary distance and three
 * text findings, all required, plus nullable exam info.
 */
package cn.dravotro.opti.android.data.model

data class ApiComputedEyeExamData(
    val sphere: ApiReportData,
    val cylinder: ApiReportData,
    val axis: ApiReportData,
    val addition: ApiReportData,
    val pupillaryDistance: ApiReportValueData,
    val binocularFusion: ApiReportTextData,
    val accommodativeResponse: ApiReportTextData,
    val binocularStereopsis: ApiReportTextData,
    val examInfo: ApiExamInfo?
)
