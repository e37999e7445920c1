/*
 * Holds left and right acuity results as one immutable value compared field by field.
 */
package cn.dravotro.opti.android.domain.model

data class ComputedAcuityData(
    val left: ReportValueData,
    val right: ReportValueData,
)
