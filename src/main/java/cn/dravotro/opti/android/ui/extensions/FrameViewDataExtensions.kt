/*
 * Provides immutable helpers for frame view state. Each update returns a new list or copy in which
 * only entries matching by id are replaced. A frame's current material is its first enabled one,
 * falling back to the first entry. Favorite toggling and match-percentage visibility build on that
 * choice.
 */
package cn.dravotro.opti.android.ui.extensions

import android.view.View
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MatchPercentageViewData
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData

/**
 * Throws NoSuchElementException when materials is empty, because first() has no fallback. Example:
 * A disabled and B enabled gives B; both disabled gives A.
 */
val FrameViewData.material: MaterialViewData get() = materials.firstOrNull { it.enabled } ?: materials.first()

@JvmName("materialOf")
fun FrameViewData.getMaterial() = material

fun MaterialColorViewData.getMaterial() = material

/**
 * INVISIBLE rather than GONE keeps the view's space in the layout.
 */
val FrameViewData.matchPercentageVisibility get() = if (matchPercentage.isEmpty()) View.INVISIBLE else View.VISIBLE

fun MaterialViewData.getSelectorVisibility() = if (enabled) View.VISIBLE else View.INVISIBLE

fun List<FrameViewData>.updateFrame(frameViewData: FrameViewData) =
    map { if (it.id == frameViewData.id) frameViewData else it }

/**
 * Each frame is replaced by the first update with the same id. Frames with no matching update stay
 * as they are, and updates whose ids are not in this list are dropped.
 */
fun List<RecommendedFrameViewData>.updateFromList(framesToUpdate: List<RecommendedFrameViewData>) =
    map { myFrame -> framesToUpdate.firstOrNull {updateFrame ->
        updateFrame.id == myFrame.id

    } ?: myFrame }

fun List<FrameViewData>.selectMaterial(
    selectedFrameViewData: FrameViewData,
    selectedMaterialViewData: MaterialViewData
) =
    map { if (it.id == selectedFrameViewData.id) it.selectMaterial(selectedMaterialViewData) else it }

/**
 * Enables only the materials whose id matches. An unknown id disables all of them, so material
 * then falls back to the first entry.
 */
fun FrameViewData.selectMaterial(selectedMaterialId: String) =
    copy(materials = materials.map { it.copy(enabled = it.id == selectedMaterialId) })

fun FrameViewData.selectMaterial(selectedMaterialViewData: MaterialViewData) =
    selectMaterial(selectedMaterialViewData.id)

fun List<FrameViewData>.toggleFavorite(favoritedFrameViewData: FrameViewData) =
    map { if (it.id == favoritedFrameViewData.id) it.toggleFavorite() else it }

/**
 * Flips favorite only on the current material, or on every material sharing its id.
 */
fun FrameViewData.toggleFavorite() = material.id.let { materialId ->
    copy(materials = materials.map { if (it.id == materialId) it.copy(favorite = !it.favorite) else it })
}

fun FrameViewData.toMatchPercentageViewData() = MatchPercentageViewData(matchPercentage, matchPercentageVisibility)
