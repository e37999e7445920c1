/*
 * Pairs left-eye and right-eye acuity values, both required and non-null.
 */
package cn.dravotro.opti.android.data.model

data class ApiComputedAcuityData(
    val left: ApiReportValueData,
    val right: ApiReportValueData
)
