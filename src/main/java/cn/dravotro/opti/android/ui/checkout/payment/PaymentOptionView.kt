/*
 * Row that shows a payment option's icon, title and radio state, and exposes taps on the radio
 * button as a stream. Its layout is inflated once XML inflation finishes, and both methods need
 * that to have happened first.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R

import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import kotlin.Unit

class PaymentOptionView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_payment_option, this, true)
    }

    /**
     * Each tap emits Unit, but the checked state shown still comes from the next render.
     */
    fun selectedClicks(): Observable<Unit> =
        RxView.clicks(findViewById<RadioButton>(R.id.payment_option_radio_button)).map(AnyToUnit)

    fun render(paymentOptionViewData: PaymentOptionViewData) {
        // A null icon leaves whatever image is already shown.
        paymentOptionViewData.icon?.let {
            findViewById<ImageView>(R.id.payment_option_icon).setImageResource(it)
        }
        findViewById<TextView>(R.id.payment_option_title).setText(paymentOptionViewData.title)
        // The radio state is set from the data on every render.
        findViewById<RadioButton>(R.id.payment_option_radio_button).isChecked = paymentOptionViewData.isChecked
    }
}
