/*
 * Shows an order's creation time and number and lets the user copy the number to the clipboard.
 * The layout picked by getLayoutRes is inflated once XML inflation finishes, and the copy listener
 * and larger touch area are wired at that point. Render later stores the number that the copy
 * button reads.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderMainViewData
import cn.dravotro.opti.android.util.toFullFormat

open class OrderTimeAndNumberView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(getLayoutRes(), this, true)
        findViewById<TextView>(R.id.order_copy).setOnClickListener {
            // Until render has stored a non-blank number, a tap does nothing.
            if (orderNumber.isNotBlank()) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the app name, and the copied text is only the number.
                val clip = ClipData.newPlainText(context.getString(R.string.app_name), orderNumber)
                clipboard.setPrimaryClip(clip)
                val toast = Toast.makeText(context, R.string.common_copy_success, Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        // Enlarge the touch area of the copy button, mostly towards the left
        findViewById<TextView>(R.id.order_copy).viewTreeObserver.addOnGlobalLayoutListener {
            val gridExtra = resources.getDimensionPixelOffset(R.dimen.grid24)
            val hitRect = Rect()
            findViewById<TextView>(R.id.order_copy).getHitRect(hitRect)
            // The area grows three grid steps to the left and one step on each other side; with a
            // 10 px step, a 40×20 rect becomes 80×40.
            hitRect.left -= gridExtra * 3
            hitRect.top -= gridExtra
            hitRect.bottom += gridExtra
            hitRect.right += gridExtra
            // This runs on every layout pass and replaces this view's delegate with one built from
            // the new bounds.
            touchDelegate = TouchDelegate(hitRect, findViewById<TextView>(R.id.order_copy))
        }
    }

    private var orderNumber: String = ""

    fun render(viewData: OrderMainViewData) {
        findViewById<TextView>(R.id.order_time).text = viewData.createTime.toFullFormat()
        orderNumber = viewData.orderNumber
        findViewById<TextView>(R.id.order_number).text = orderNumber
    }

    /**
     * Called from onFinishInflate; an override must name a layout that has order_copy, order_time
     * and order_number views.
     */
    open fun getLayoutRes(): Int = R.layout.view_order_time_and_number
}
