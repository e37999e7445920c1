/*
 * Pairs a format string resource with a countdown length in milliseconds; a negative length means
 * the text is shown alone.
 */
package cn.dravotro.opti.android.ui.views

import androidx.annotation.StringRes

data class OrderCountDownViewData(
    @StringRes val stringRes: Int,
    val maxTimeMills: Long
)
