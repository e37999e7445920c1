/*
 * Holds a list of status strings and an end date, both as plain strings.
 */
package cn.dravotro.opti.android.domain.model

data class GetCouponsConfig(
    val status: List<String>,
    val endDate: String
)
