/*
 * Card that inflates its own order-number layout once its XML inflation finishes, then shows a
 * given order number through render.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.dravotro.opti.android.R

class OrderNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated children to this card; render relies on this having
        // run, because onFinishInflate is only called when the view comes from XML.
        inflater.inflate(R.layout.view_order_number, this, true)
    }

    fun render(orderNumber: String) {
        findViewById<TextView>(R.id.order_number_number).text = orderNumber
    }
}
