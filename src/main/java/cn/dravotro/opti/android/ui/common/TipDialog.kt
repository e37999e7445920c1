/*
 * Fills a dialog from string resource ids: a title, optional scrolling HTML content, an OK button
 * and an optional cancel button. Each button dismisses the dialog and then, if one was given,
 * calls its callback with that button.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import cn.dravotro.opti.android.R
import kotlinx.android.synthetic.main.dialog_tips.*

class TipDialog(
        context: Context,
    val title: Int,
    val content: Int,
    private val buttonOk: Int,
    private val buttonCancel: Int,
    private val onButtonOk: ((View) -> Unit)?,
    private val onButtonCancel: ((View) -> Unit)?
) : BaseDialog(context, R.layout.dialog_tips) {

    override fun initView() {
        dialog_title.setText(title)
        // A content id of 0 means no content, and the content view keeps whatever the layout gives
        // it.
        if (content != 0) {
            dialog_content.movementMethod = ScrollingMovementMethod.getInstance()
            dialog_content.text =
                    HtmlCompat.fromHtml(context.getString(content), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        dialog_btn_ok.setText(buttonOk)

        // Cancel is made visible and gets a listener only when its id is non-zero. Otherwise its
        // visibility stays as the layout sets it.
        if (buttonCancel != 0) {
            dialog_btn_cancel.setText(buttonCancel)
            dialog_btn_cancel.setItIsVisible(true)
            dialog_btn_cancel.setOnClickListener {
                onButtonCancel?.let {
                    dismiss()
                    it.invoke(dialog_btn_cancel)
                } ?: dismiss()
            }
        }

        dialog_btn_ok.setOnClickListener { view ->
            onButtonOk?.let {
                dismiss()
                it.invoke(dialog_btn_ok)
            } ?: dismiss()
        }
    }
}
