/*
 * Bundles the latest prescription readings with pupillary distance, and exam info may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiLatestPrescriptionData(
    val sphere: ApiReportData,
    val cylinder: ApiReportData,
    val axis: ApiReportData,
    val addition: ApiReportData,
    val pupillaryDistance: ApiReportValueData,
    val examInfo: ApiExamInfo?
)
