package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderPriceViewData

/**
 * Set all order price values.
 *
 * @param context the Context the view is running in, through which it can
 *        access the current theme, resources, etc.
 * @param attrs the attributes of the XML tag that is inflating the view.
 * @param defStyleAttr an attribute in the current theme that contains a
 *        reference to a style resource that supplies default values for
 *        the view. Can be 0 to not look for defaults.
 */
class OrderPriceView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Runs only when this view is inflated from XML; built in code, it stays empty and the lookups
    // in render() find nothing.
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_order_price, this, true)
    }

    // Call after inflation; each value is shown as given, with no formatting here.
    fun render(viewData: OrderPriceViewData) {
        findViewById<TextView>(R.id.order_price_subtotal).text = viewData.subtotal
        findViewById<TextView>(R.id.order_price_shipping).text = viewData.shipping
        findViewById<TextView>(R.id.order_price_discount).text = viewData.discount
        findViewById<TextView>(R.id.order_price_total).text = viewData.total
    }
}
