/*
 * Holds a two-color gradient as a start string and an end string.
 */
package cn.dravotro.opti.android.data.model

data class ApiGradientBackground(
    val start: String,
    val end: String
)
