/*
 * Result of a single-theme request: the theme, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class ThemeResponse {
    data class Success( val theme: FrameTheme): ThemeResponse()
    object ExpiredToken: ThemeResponse()
}
