/*
 * Chooses what the frame list shows: a single theme by id, or the home list with its config.
 */
package cn.dravotro.opti.android.domain.model

sealed class FrameListMode {

    data class ThemeDetails(val themeId: String) : FrameListMode()
    data class Home(val config: FrameListHomeConfig) : FrameListMode()
}
