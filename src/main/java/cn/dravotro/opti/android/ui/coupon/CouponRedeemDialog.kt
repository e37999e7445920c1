/*
 * Shows a dialog where the user enters a coupon code and submits it through the supplied callback,
 * or simply closes when no callback was given. A text-change stream enables the convert button
 * only for input of three or more characters. Submitting swaps the button label for a progress
 * indicator. The caller then reports a failed code through showError, which restores the label and
 * marks the input. Later focus on the input, or showing the dialog again, runs reset to clear both
 * the error and the text.
 */
package cn.dravotro.opti.android.ui.coupon

import android.content.Context

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.BaseDialog
import cn.dravotro.opti.android.ui.common.setItIsVisible

import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.dialog_coupon_redeem.*

import timber.log.Timber

class CouponRedeemDialog(
    context: Context,
    private val onConvertCode: ((String) -> Unit)?
) : BaseDialog(context, R.layout.dialog_coupon_redeem) {


    /**
     * Set only by showError and cleared by reset, so the focus listener wipes the input only after
     * a reported error.
     */
    private var isError: Boolean = false

    override fun initView() {
        coupon_redeem_dialog_button.setOnClickListener {
            if (onConvertCode != null) {
                // Dropping focus before submitting means that tapping the field after showError
                // counts as a new focus gain, which triggers reset.
                coupon_redeem_dialog_input.clearFocus()
                coupon_redeem_dialog_button.showProgress { }
                onConvertCode.invoke(coupon_redeem_dialog_input.text.toString())
            } else {
                dismiss()
            }
        }

        coupon_redeem_dialog_close.setOnClickListener {
            dismiss()
        }

        // For example, "AB" leaves the button disabled and "ABC" enables it. Because reset empties
        // the text, it also disables the button again.
        coupon_redeem_dialog_input.textChanges()
            .map { it.toString() }
            .subscribeBy(
                onNext = {
                    coupon_redeem_dialog_button.isEnabled = it.length >= 3
                },
                onError = Timber::e
            )

        coupon_redeem_dialog_input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isError) {
                reset()
            }
        }

        // Each showing starts with an empty, error-free input.
        setOnShowListener { reset() }
    }

    fun showError() {
        isError = true
        coupon_redeem_dialog_error.setItIsVisible(true)
        coupon_redeem_dialog_input.isSelected = true
        // The label has to be passed back because showProgress replaced the button text.
        coupon_redeem_dialog_button.hideProgress(
            context.getString(R.string.coupons_dialogs_button_convert)
        )
    }

    private fun reset() {
        isError = false
        coupon_redeem_dialog_input.setText("")
        coupon_redeem_dialog_input.isSelected = false
        coupon_redeem_dialog_error.setItIsVisible(false)
    }
}
