/*
 * Pairs an optional themeId with an optional rank; either may be null independently.
 */
package cn.dravotro.opti.android.data.model

data class ApiThemeRank(
    val themeId: String?,
    val rank: Int?
)
