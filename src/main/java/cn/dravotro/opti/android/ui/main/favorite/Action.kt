/*
 * Declares the root type for actions the favorites view model emits.
 */
package cn.dravotro.opti.android.ui.main.favorite

sealed class Action
