/*
 * Combines computed acuity and exam data; the latest prescription is nullable, so it may be
 * absent.
 */
package cn.dravotro.opti.android.domain.model

data class DetailReport(
        val computedAcuity: ComputedAcuityData,
        val computedExam: ComputedEyeExamData,
        val latestPrescription: LatestPrescriptionData?
)
