/*
 * Shows a bitmap in a dialog built on BaseDialog. Tapping the image or the close button dismisses
 * it, and an image tap also passes the image view to the optional callback.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import cn.dravotro.opti.android.R
import kotlinx.android.synthetic.main.dialog_popup.*

class PopupDialog(
    context: Context,
    private val bitmap: Bitmap,
    private val onImageClicked: ((View) -> Unit)?
) : BaseDialog(context, R.layout.dialog_popup) {

    override fun initView() {
        dialog_popup_image.setImageBitmap(bitmap)
        dialog_popup_image.setOnClickListener {
            onImageClicked?.let {
                // The dialog is dismissed before the callback runs, so the callback always sees a
                // dialog that is already dismissed.
                dismiss()
                it.invoke(dialog_popup_image)
            } ?: dismiss()
        }
        dialog_popup_close.setOnClickListener {
            dismiss()
        }
    }
}
