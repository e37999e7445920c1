/*
 * Opens LensSelectionActivity with the lens selection view data.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.lens.LensSelectionActivity
import cn.dravotro.opti.android.ui.model.LensSelectionViewData

internal class LensSelectionDestination(private val lensesData: LensSelectionViewData) : (Context) -> Intent {
    /**
     * The key matches LensDetailDestination's, but the value is a LensSelectionViewData, not an
     * id.
     */
    override fun invoke(it: Context) = Intent(it, LensSelectionActivity::class.java).putExtra("EXTRAS_KEY_LENSES", lensesData)
}
