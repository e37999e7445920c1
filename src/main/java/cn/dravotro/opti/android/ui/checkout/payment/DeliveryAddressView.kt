/*
 * Card that inflates its own address layout into itself and shows one string in it.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.StringViewData

class DeliveryAddressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CardView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFinishInflate() {
        // Inflation happens here, so the child layout exists only once this card has been inflated
        // from XML; a render before that finds no text view.
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_delivery_address, this, true)
    }

    fun render(viewData: StringViewData) {
        // Shows viewData.id as the address text.
        findViewById<TextView>(R.id.delivery_address_address).text = viewData.id
    }
}
