/*
 * Card that inflates its delivery-option layout into itself after XML inflation, then fills a
 * radio button and three text views from a DeliveryOptionViewData.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.dravotro.opti.android.R

class DeliveryOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The children exist only after this, so render must not be called before inflation
        // finishes.
        inflater.inflate(R.layout.view_delivery_option, this, true)
    }

    fun render(viewData: DeliveryOptionViewData) {
        with(viewData) {
            findViewById<RadioButton>(R.id.delivery_option_radio_button).isChecked = isChecked
            // These are Int resource IDs, so setText looks up the string resources rather than
            // showing the numbers.
            findViewById<TextView>(R.id.delivery_option_title).setText(title)
            findViewById<TextView>(R.id.delivery_option_price).setText(price)
            findViewById<TextView>(R.id.delivery_option_info).setText(info)
        }
    }
}
