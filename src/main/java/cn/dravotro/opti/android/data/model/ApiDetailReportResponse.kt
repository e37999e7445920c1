/*
 * Groups computed acuity and exam data with a prescription that may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiDetailReportResponse(
    val computedAcuity: ApiComputedAcuityData,
    val computedExam: ApiComputedEyeExamData,
    val latestPrescription: ApiLatestPrescriptionData?
)
