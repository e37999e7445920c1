/*
 * Maps a frame theme's title, description and cover URL into detail view data, and is injectable
 * with no dependencies.
 */
package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.domain.model.FrameTheme
import cn.dravotro.opti.android.ui.model.ThemeDetailsInfoViewData
import javax.inject.Inject

class ThemeMapper @Inject constructor() {
    fun toThemeDetailsInfoViewData(theme: FrameTheme): ThemeDetailsInfoViewData {
        return ThemeDetailsInfoViewData(
            title = theme.title,
            description = theme.description,
            imageUrl = theme.coverUrl
        )
    }
}
