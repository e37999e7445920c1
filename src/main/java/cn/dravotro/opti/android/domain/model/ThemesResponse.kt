/*
 * Result of a themes request: the list, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class ThemesResponse {
    data class Success(val themes: List<FrameTheme>) : ThemesResponse()
    object ExpiredToken : ThemesResponse()
}
