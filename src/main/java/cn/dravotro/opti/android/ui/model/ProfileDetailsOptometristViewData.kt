/*
 * Pairs an exam date with a name for the optometrist section.
 */
package cn.dravotro.opti.android.ui.model

data class ProfileDetailsOptometristViewData(val examDate: String, val name: String)
