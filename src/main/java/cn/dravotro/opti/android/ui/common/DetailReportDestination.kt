/*
 * Maps a Context to a DetailReportActivity Intent with no extras or flags, from one shared object.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.detailreport.DetailReportActivity

internal object DetailReportDestination : (Context) -> Intent {
    override fun invoke(it: Context) = Intent(it, DetailReportActivity::class.java)
}
