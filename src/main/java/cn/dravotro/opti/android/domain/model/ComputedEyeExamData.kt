/*
 * Groups one exam's results with its ExamInfo: four ReportData fields, one ReportValueData, and
 * three ReportTextData fields, compared by content as a data class.
 */
package cn.dravotro.opti.android.domain.model

data class ComputedEyeExamData(
    val sphere: ReportData,
    val cylinder: ReportData,
    val axis: ReportData,
    val addition: ReportData,
    val pupillaryDistance: ReportValueData,
    val binocularFusion: ReportTextData,
    val accommodativeResponse: ReportTextData,
    val binocularStereopsis: ReportTextData,
    val examInfo: ExamInfo,
)
