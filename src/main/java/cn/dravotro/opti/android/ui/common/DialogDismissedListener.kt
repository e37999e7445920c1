/*
 * Callbacks a dialog reports to: negative click, positive click, or dismissal.
 */
package cn.dravotro.opti.android.ui.common

interface DialogDismissedListener {

    fun negativeButtonClicked()

    fun positiveButtonClicked()

    fun dialogDismissed()
}
