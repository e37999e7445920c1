/*
 * Holds the title, message and button texts, plus an optional cancel button and dismiss listener,
 * for a user alert dialog.
 */
package cn.dravotro.opti.android.ui.model

import cn.dravotro.opti.android.ui.common.DialogDismissedListener

data class AlertDialogViewData(
    val message: String,
    val title: String,
    val okButton: String,
    val cancelButton: String? = null,
    val dialogDismissedListener: DialogDismissedListener? = null
) : UserAlertViewData
