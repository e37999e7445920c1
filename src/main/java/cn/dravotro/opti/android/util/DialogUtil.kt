/*
 * Shows messages to the user: a centered long toast, single-button AlertDialogs, and wrappers
 * around TipDialog and PopupDialog. Every function except getPopupDialog builds and shows its
 * dialog at once; getPopupDialog returns the dialog unshown, so the caller decides when to show
 * it. The Context extension forwards to the plain showTipDialog, moving its own argument names
 * into the confirm and cancel label positions.
 */
package cn.dravotro.opti.android.util

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.PopupDialog
import cn.dravotro.opti.android.ui.common.TipDialog

fun showToast(context: Context, msg: String, blackBg: Boolean = false) {
    val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
    // The padding is used only when blackBg is set and the toast has a view.
    val hPadding = context.resources.getDimensionPixelOffset(R.dimen.grid8)
    toast.setGravity(Gravity.CENTER, 0, 0)
    // When toast.view is null, both blocks below are skipped and an unstyled toast is shown.
    if (blackBg) {
        // Text toasts have no view of their own for apps targeting API 30 and above.
        toast.view
            ?.apply {
                background = ContextCompat.getDrawable(context, R.drawable.background_rounded_8_black)
            }
        toast.view
            ?.findViewById<TextView>(android.R.id.message)
            ?.let { tvMsg ->
                tvMsg.setTextColor(ContextCompat.getColor(context, R.color.whiteText))
                // The horizontal padding is the same on both sides and the vertical padding is
                // zero, so only the sides of the message are inset from the rounded background.
                tvMsg.setPaddingRelative(hPadding, 0, hPadding, 0)
            }
    }
    toast.show()
}

fun showDialogWeChatNotInstalled(context: Context) {
    // A null listener on the positive button still dismisses the dialog when it is tapped, so OK
    // only closes it.
    AlertDialog.Builder(context)
        .setTitle(R.string.tip_wechat_not_installed_title)
        .setMessage(R.string.tip_wechat_not_installed_body)
        .setPositiveButton(R.string.common_ok, null)
        .show()
}

fun showMessageDialog(context: Context, @StringRes msg: Int) {
    AlertDialog.Builder(context)
        .setMessage(msg)
        .setPositiveButton(R.string.common_ok, null)
        .show()
}

/**
 * The arguments go to TipDialog in the order they are declared, and the function returns whatever
 * show() returns.
 */
fun showTipDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int = 0,
    @StringRes confirmLabel: Int = R.string.base_i_see,
    @StringRes cancelLabel: Int = 0,
    confirmClickedListener: ((v: View?) -> Unit)? = null,
    onButtonCancel: ((v: View?) -> Unit)? = null,
) = TipDialog(
    context,
    title,
    message,
    confirmLabel,
    cancelLabel,
    confirmClickedListener,
    onButtonCancel,
).show()

/**
 * The same dialog on a Context: onNegative and onPositive are the labels of the cancel and the
 * confirm button, and the listener runs on confirm.
 */
fun Context.showTipDialog(
    @StringRes title: Int,
    @StringRes body: Int = 0,
    @StringRes onNegative: Int = 0,
    @StringRes onPositive: Int = R.string.base_i_see,
    onPositiveClicked: ((v: View?) -> Unit)? = null,
) = showTipDialog(this, title, body, onPositive, onNegative, onPositiveClicked)

/**
 * The dialog is built but not shown, unlike the other helpers here.
 */
fun getPopupDialog(
    context: Context,
    bitmap: Bitmap,
    onImageClicked: ((v: View?) -> Unit)? = null,
): PopupDialog =
    PopupDialog(
        context,
        bitmap,
        onImageClicked,
    )
