/*
 * Bundles four ReportData readings, a pupillary distance as ReportValueData and an ExamInfo into
 * one immutable value compared field by field.
 */
package cn.dravotro.opti.android.domain.model

data class LatestPrescriptionData(val sphere: ReportData,
                                  val cylinder: ReportData,
                                  val axis: ReportData,
                                  val addition: ReportData,
                                  val pupillaryDistance: ReportValueData,
                                  val examInfo: ExamInfo)
