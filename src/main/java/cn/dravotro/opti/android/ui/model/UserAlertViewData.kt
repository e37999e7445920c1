/*
 * A marker interface with no members, for grouping user alert view data types.
 */
package cn.dravotro.opti.android.ui.model

interface UserAlertViewData
