/*
 * A promo code entry widget that inflates its own layout, enables the apply button by input
 * length, and moves through three states: blank and editable, code accepted, code rejected. The
 * host registers reset and apply callbacks with setButtonsClickListener. Each tap locks the
 * related controls before the callback runs, and apply also shows a spinner. The host then reads
 * the text with getInputPromoCode and reports the outcome through renderPromoCodeResult, which
 * clears the spinner and unlocks controls. The Rx subscriptions share one CompositeDisposable that
 * is disposed on detach.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderPromoCodeViewData
import cn.dravotro.opti.android.util.WindowCustomUtil

import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.view_order_promo_code.view.*

import timber.log.Timber

/**
 * 折扣码 View
 *   View 方法：
 *   - setButtonsClickListener(resetClickListener: OnClickListener, applyClickListener: OnClickListener)
 *   - renderPromoCodeResult(viewData: OrderPromoCodeViewData)
 *   - public fun getInputPromoCode() : String
 */
class OrderPromoCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val windowCustomUtil: WindowCustomUtil = WindowCustomUtil()
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays 0 until onFinishInflate reads it from resources; the apply spinner uses it as its
     * tint.
     */
    private var loadingColor: Int = 0

    /**
     * Runs once per inflation. skip(1) ignores the current text RxBinding emits on subscribe;
     * from then on apply is enabled only at 3 or more characters.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // init
        inflater.inflate(R.layout.view_order_promo_code, this, true)

        // 建议：为进度条指定颜色，以避免其与按钮文本的对比度不佳。
        loadingColor = ContextCompat.getColor(context, R.color.whiteBackground)

        // EditText 输入时，改变 button apply 的 enable 属性
        RxTextView.textChanges(promo_code_input_et)
                .map { it.toString() }
                .skip(1)
                .subscribeBy(
                        onNext =  {
                            promo_code_apply_button.isEnabled = (it.length >= 3)
                        },
                        onError = {
                            Timber.e(it)
                        }
                )
                .addTo(disposable)

        // reset_button 延长点击范围，方便用户点击
        promo_code_reset_button_container.setOnClickListener {
            // Forwards the larger container's tap to the reset button, so the reset callback set
            // in setButtonsClickListener runs.
            promo_code_reset_button.performClick()
        }

        // 点击输入框时，若不可获取焦点则设为可获取焦点并请求焦点
        RxView.clicks(promo_code_input_et)
                .map { }
                .subscribeBy(
                        onNext =  {
                            if (!promo_code_input_et.isFocusable) {
                                // Reached only when the field is not focusable; these three steps
                                // restore focusability and move focus into it in one tap.
                                promo_code_input_et.isFocusable = true
                                promo_code_input_et.isFocusableInTouchMode = true
                                promo_code_input_et.requestFocus()
                            }
                        },
                        onError = {
                            Timber.e(it)
                        }
                )
                .addTo(disposable)
    }

    /**
     * 设置按钮的监听事件
     */
    fun setButtonsClickListener(resetClickListener: OnClickListener, applyClickListener: OnClickListener) {
        // Both reset targets are disabled before the host is notified. A non-EMPTY render
        // re-enables them, and an EMPTY render hides the container.
        promo_code_reset_button.setOnClickListener {
            promo_code_reset_button_container.isEnabled = false // 防止重复点击
            promo_code_reset_button.isEnabled = false
            resetClickListener.onClick(it)
        }
        promo_code_apply_button.setOnClickListener {
            // The keyboard is hidden and the input locked while the request is pending, so the
            // submitted text cannot change under the spinner.
            windowCustomUtil.hideKeyboard(promo_code_input_et)
            promo_code_apply_button.isEnabled = false
            // The spinner replaces the button label until renderPromoCodeResult calls
            // hideProgress, which restores the label from the string resource.
            promo_code_apply_button.showProgress {
                progressColor = loadingColor
            }
            promo_code_input_et.isEnabled = false  // progressBar 出来之后，不能再编辑了，只能禁用
            applyClickListener.onClick(it)
        }
    }

    /**
     * renderPromoCodeResult
     *   1. 获取promoCode请求结果，更新ui
     */
    fun renderPromoCodeResult(viewData: OrderPromoCodeViewData) {
        // Runs before either branch, so every result, accepted, rejected or cleared, removes the
        // spinner.
        promo_code_apply_button.hideProgress(R.string.order_promo_code_btn_apply)
        // Equality with EMPTY is the only signal for removing a code: blank, editable, with no
        // success, error or reset UI.
        if (viewData == OrderPromoCodeViewData.EMPTY) { // 删除折扣码
            promo_code_input_et.setText("")
            promo_code_input_et.isEnabled = true
            // The text is now empty, below the 3-character threshold, so apply must start
            // disabled.
            promo_code_apply_button.isEnabled = false
            promo_code_group_applied_success.visibility = View.GONE
            promo_code_reset_button_container.visibility = View.GONE
            promo_code_error.visibility = View.GONE
            promo_code_input_et.isSelected = false  // 失去"error state" 的边框颜色
        } else {
            // setText also feeds the textChanges subscription, so apply's enabled state follows
            // the code's length, e.g. "AB" leaves it disabled and "SAVE10" enables it.
            promo_code_input_et.setText(viewData.code)
            promo_code_input_et.isEnabled = false // 已有折扣码时禁用input框编辑
            promo_code_reset_button_container.isEnabled = false
            // The container ends visible and enabled, re-arming the reset control that the reset
            // listener disabled.
            promo_code_reset_button_container.visibility = View.VISIBLE
            promo_code_reset_button_container.isEnabled = true
            promo_code_reset_button.isEnabled = true
            // For example, applied=false selects the input for the error border and shows info as
            // the error text; applied=true shows info and validDate in the success group.
            promo_code_input_et.isSelected = (!viewData.applied) // 提供"error state" 的边框颜色
            if (viewData.applied) {
                promo_code_group_applied_success.visibility = View.VISIBLE
                promo_code_discount_tv.text = viewData.info
                promo_code_discount_valid_date_tv.text = viewData.validDate
            } else if (!viewData.applied) {
                promo_code_error.text = viewData.info
                promo_code_error.visibility = View.VISIBLE
            }
        }
    }

    fun getInputPromoCode(): String {
        // Returns the raw text, untrimmed; the 3-character rule governs only the button, not this
        // value.
        return promo_code_input_et.text.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the apply-enable and focus subscriptions, which are created only in
        // onFinishInflate.
        disposable.dispose()
    }
}
