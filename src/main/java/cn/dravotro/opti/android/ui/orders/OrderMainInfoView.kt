/*
 * A custom FrameLayout that inflates an order summary layout into itself and shows one order at a
 * time. render stores the order in cachedOrder, fills the time, number, price, status and delivery
 * texts, and shows or hides groups by status. The copy, pay, cancel and countdown handlers set up
 * in onFinishInflate read that cached order when they fire, and forward it to callbacks supplied
 * through setOnClickListeners. render looks up the inflated children, so it needs onFinishInflate
 * to have run first.
 */
package cn.dravotro.opti.android.ui.orders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.views.OrderCountDownView
import cn.dravotro.opti.android.util.orderDiffMills
import cn.dravotro.opti.android.util.showToast
import cn.dravotro.opti.android.util.toFullFormat

class OrderMainInfoView : FrameLayout {

    /**
     * Starts as OrderViewData.DEFAULT, so a tap before the first render passes that default order
     * rather than null.
     */
    private var cachedOrder: OrderViewData = OrderViewData.DEFAULT

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The three callbacks stay null until setOnClickListeners runs; the handlers call them with
     * ?.invoke, so events before then are ignored.
     */
    private var onPayClicked: ((OrderViewData) -> Unit)? = null

    private var onCancelClicked: ((OrderViewData) -> Unit)? = null

    private var onTimeCountDown: ((OrderViewData) -> Unit)? = null

    /**
     * Status text colours are resolved once at construction; render picks one of them per status
     * in its when block.
     */
    private var textColorDefault: Int = ResourcesCompat.getColor(resources, R.color.orange_light_1, null)
    private var textColorCompleted: Int = ResourcesCompat.getColor(resources, R.color.primaryLight, null)
    private var textColorClosed: Int = ResourcesCompat.getColor(resources, R.color.greyText, null)


    /**
     * Inflating with attachToRoot true makes the layout's views direct children of this view.
     * Listeners are attached here because those children exist only after this call.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_order_item_main,
            this,
            true
        )

        findViewById<TextView>(R.id.order_main_copy).setOnClickListener {
            val orderNumber = cachedOrder.mainViewData.orderNumber
            // A blank order number is neither copied nor shown in a toast; otherwise the clip is
            // labelled with the app name and the number is echoed in a toast.
            if (orderNumber.isNotBlank()) {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.app_name),
                        orderNumber
                    )
                )
                showToast(context, orderNumber)
            }
        }

        findViewById<Button>(R.id.order_main_status_button_pay).setOnClickListener {
            onPayClicked?.invoke(cachedOrder)
        }

        findViewById<Button>(R.id.order_main_status_button_cancel).setOnClickListener {
            onCancelClicked?.invoke(cachedOrder)
        }

        // The countdown view's listener reports back with whichever order was last rendered.
        findViewById<OrderCountDownView>(R.id.order_main_pay_time_left).setOnCountDownListener {
            onTimeCountDown?.invoke(cachedOrder)
        }
    }

    fun setOnClickListeners(
        onPayClicked: (OrderViewData) -> Unit,
        onCancelClicked: (OrderViewData) -> Unit,
        onTimeCountDown: (OrderViewData) -> Unit
    ) {
        this.onPayClicked = onPayClicked
        this.onCancelClicked = onCancelClicked
        this.onTimeCountDown = onTimeCountDown
    }

    fun render(order: OrderViewData) {
        this.cachedOrder = order
        val orderStatus = order.mainViewData.orderStatus
        findViewById<TextView>(R.id.order_main_time).text =
            order.mainViewData.createTime.toFullFormat()
        findViewById<TextView>(R.id.order_main_number).text = order.mainViewData.orderNumber
        findViewById<TextView>(R.id.order_main_price).text = order.priceViewData.total
        findViewById<TextView>(R.id.order_main_status).setText(orderStatus.getTextRes())
        findViewById<TextView>(R.id.order_main_delivery_number).text =
            order.mainViewData.deliveryNumber

        // SHIPPED shows the delivery group and hides the time group; every other status does the
        // reverse.
        val isDelivering = orderStatus == OrderStatus.SHIPPED

        findViewById<Group>(R.id.order_main_status_delivery_group).setItIsVisible(isDelivering)
        findViewById<Group>(R.id.order_main_status_time_group).setItIsVisible(!isDelivering)

        // Only UNPAID and PAYMENT_FAILED show the pay and cancel buttons, and only then is the
        // countdown rendered, fed with orderDiffMills of the creation time.
        val canBePaid = orderStatus == OrderStatus.UNPAID || orderStatus == OrderStatus.PAYMENT_FAILED
        findViewById<Group>(R.id.order_main_status_pay_group_buttons).setItIsVisible(canBePaid)

        if (canBePaid) findViewById<OrderCountDownView>(R.id.order_main_pay_time_left).render(order.mainViewData.createTime.orderDiffMills())

        // Each branch sets both the colour and the start drawable, so rendering this view again
        // with another status replaces the previous icon; the else branch passes 0 to remove it.
        when (orderStatus) {
            OrderStatus.COMPLETED -> {
                findViewById<TextView>(R.id.order_main_status).setTextColor(textColorCompleted)
                findViewById<TextView>(R.id.order_main_status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_check_circle, 0, 0, 0
                )
            }
            OrderStatus.CLOSED, OrderStatus.OUT_OF_DATE -> {
                findViewById<TextView>(R.id.order_main_status).setTextColor(textColorClosed)
                findViewById<TextView>(R.id.order_main_status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_close_circle_fill, 0, 0, 0
                )
            }
            else -> {
                findViewById<TextView>(R.id.order_main_status).setTextColor(textColorDefault)
                findViewById<TextView>(R.id.order_main_status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }
        }

    }
}
