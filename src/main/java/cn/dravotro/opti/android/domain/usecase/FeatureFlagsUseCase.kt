/*
 * Holds feature-flag names as public constants and exposes two fixed boolean switches. The
 * preferences and build configuration are injected into one shared instance, and none of the
 * members declared here read them.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagsUseCase @Inject constructor(
    private val sharedPreferences: MultiprocessSharedPreferences,
    private val configuration: BuildConfiguration
) {
    companion object {
        const val FEATURE_ENABLE_FRAME_CONFIRM = "FEATURE_ENABLE_FRAME_CONFIRM"
        const val FEATURE_ENABLE_LENS_SELECTION = "FEATURE_ENABLE_LENS_SELECTION"
    }

    // Try-on and favourites are always on in this version.
    val showVto = true
    val showFavorite = true

}
