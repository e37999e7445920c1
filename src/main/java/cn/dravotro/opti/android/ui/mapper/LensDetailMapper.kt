/*
 * Converts lens brand and dynamic content models into view data for display. Media lists go
 * through toViewData, and entries that map to null are dropped. Alignment becomes an Android
 * Gravity value in which LEFT and UNKNOWN both map to START, so they follow the layout direction.
 * Colours are converted only when present. A brand without media produces no content at all, while
 * a content entry is always converted, even with an empty media list.
 */
package cn.dravotro.opti.android.ui.mapper

import android.view.Gravity
import cn.dravotro.opti.android.domain.model.Alignment
import cn.dravotro.opti.android.domain.model.DynamicContent
import cn.dravotro.opti.android.domain.model.LensBrand
import cn.dravotro.opti.android.domain.model.Media
import cn.dravotro.opti.android.domain.model.toViewData
import cn.dravotro.opti.android.ui.model.DynamicContentViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import javax.inject.Inject

class LensDetailMapper @Inject constructor() {

    fun toMediaViewDataList(medias: List<Media>): List<MediaViewData> {
        return medias.mapNotNull { it?.toViewData() }
    }

    private fun toDynamicContentViewData(content: DynamicContent): DynamicContentViewData {
        return DynamicContentViewData(
            "",
            title = content.title,
            description = content.description,
            backgroundColor = content.backgroundColor?.toColor(),
            foregroundColor = content.foregroundColor?.toColor(),
            alignment = when (content.alignment) {
                // UNKNOWN falls back to the same start alignment as LEFT.
                Alignment.LEFT,
                Alignment.UNKNOWN -> Gravity.START
                Alignment.CENTER -> Gravity.CENTER
                Alignment.RIGHT -> Gravity.END
            },
            media = toMediaViewDataList(content.media),
            logo = content.logo?.toViewData()
        )
    }

    /**
     * Maps one-to-one, keeping order and count; it calls the private DynamicContent overload.
     */
    fun toDynamicContentViewDataList(contents: List<DynamicContent>): List<DynamicContentViewData> {
        return contents.map { toDynamicContentViewData(it) }
    }

    fun toDynamicContentViewData(brand: LensBrand): DynamicContentViewData? {
        // An empty media list yields null, so callers must handle a missing brand block.
        return if (brand.media.isNotEmpty()) {
            DynamicContentViewData(
                "",
                title = brand.title,
                description = brand.description,
                backgroundColor = brand.backgroundColor?.toColor(),
                foregroundColor = brand.foregroundColor?.toColor(),
                alignment = when (brand.alignment) {
                    Alignment.LEFT,
                    Alignment.UNKNOWN -> Gravity.START
                    Alignment.CENTER -> Gravity.CENTER
                    Alignment.RIGHT -> Gravity.END
                },
                media = toMediaViewDataList(brand.media),
                logo = brand.logo?.toViewData()
            )
        } else {
            null
        }
    }
}
