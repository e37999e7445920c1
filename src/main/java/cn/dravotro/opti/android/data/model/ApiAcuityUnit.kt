/*
 * Pairs a number with a unit string, and either one may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiAcuityUnit(
    val number: Double?,
    val unit: String?,
)
