/*
 * Maps each frame model type to the image shown for AR and to its label string, with UNKNOWN as
 * the default.
 */
package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.R

enum class FrameModelType {
    OPTICAL,
    SUNGLASSES,
    SUNGLASSES_PRESCRIBED,
    UNKNOWN;

    val arImageRes: Int
        get() = when (this) {
            SUNGLASSES -> R.drawable.ic_ar_sunglasses
            else -> R.drawable.ic_ar_eyeglasses
        }

    val textRes: Int
        get() = when (this) {
            SUNGLASSES -> R.string.common_frame_model_type_sunglasses
            UNKNOWN -> R.string.empty_string
            else -> R.string.common_frame_model_type_optics
        }

    companion object {
        val DEFAULT = UNKNOWN
    }
}
