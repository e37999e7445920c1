/*
 * Opens LensDetailActivity for one lens id.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.lens.detail.LensDetailActivity

internal class LensDetailDestination(private val lensId: String) : (Context) -> Intent {
    /**
     * EXTRAS_KEY_LENSES holds a String here, while LensSelectionDestination puts view data under
     * the same key.
     */
    override fun invoke(it: Context) = Intent(it, LensDetailActivity::class.java).putExtra("EXTRAS_KEY_LENSES", lensId)
}
