/*
 * Shows the details of one order. onCreate sets the layout, calls bindComponent, builds the view
 * model, wires the click handlers and the coupon list, then observes each LiveData field of the
 * view model and writes its value into the matching view. The view model is started again on every
 * onResume with the launching intent. Navigation comes back through the view model's action
 * stream, which is held in a CompositeDisposable that is disposed in onDestroy. Back presses go to
 * the view model instead of closing the screen directly.
 */
package cn.dravotro.opti.android.ui.orders.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.ui.checkout.FrameLensListHelper
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.activity_order_detail.*

import timber.log.Timber

import javax.inject.Inject

class OrderDetailActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var couponAdapter: RecyclerViewAdapter

    @Inject
    lateinit var localeUtil: LocaleUtil

    @Inject
    lateinit var spannableBuilder: SpannableBuilder

    private lateinit var viewModel: OrderDetailViewModel

    /**
     * Holds only the action subscription. LiveData observers are tied to this activity's lifecycle
     * and are removed without it.
     */
    private val disposable = CompositeDisposable()

    private lateinit var orderItemListHelper: FrameLensListHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        bindComponent()
        setupToolbar(R.string.order_detail_title, true)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderDetailViewModel::class.java)
        // bindViewToView comes first because the orderItemsViewData observer calls
        // orderItemListHelper, a lateinit field that is assigned there.
        bindViewToView()
        bindModelToView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so returning from another screen calls start
        // again with the same intent.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the action subscription, so execute is not called after the activity is destroyed.
        disposable.dispose()
    }

    private fun bindModelToView() {

        viewModel.numberViewData.observe(this, Observer {
            payment_order_time_number.render(it)
        })

        viewModel.orderItemsViewData.observe(this, Observer {
            orderItemListHelper.render(it)
        })

        viewModel.orderStatusViewData.observe(this, Observer {
            order_detail_status_icon_iv.setImageResource(it.getIconRes())
            order_detail_status_title_tv.text = getString(it.getTextRes())
            order_detail_status_container.background = getHeaderBgRes(it)
        })

        viewModel.orderStatusDescViewData.observe(this, Observer {
            order_detail_status_description_tv.render(it)
        })

        viewModel.addressContactViewData.observe(this, Observer {
            order_detail_status_username_tv.text = it
        })

        viewModel.addressPhoneViewData.observe(this, Observer {
            order_detail_status_phone_number_tv.text = it
        })

        viewModel.addressViewData.observe(this, Observer {
            order_detail_status_address_tv.text = it
        })
        viewModel.paymentOptionViewData.observe(this, Observer {
            order_info_order_payment_preference_value_tv.text = it
        })
        viewModel.paymentTimeViewData.observe(this, Observer {
            order_info_order_payment_date_value_tv.text = it
        })
        viewModel.priceSubtotalViewData.observe(this, Observer {
            order_info_order_total_price_value_tv.text = it
        })
        viewModel.deliveryFeeViewData.observe(this, Observer {
            order_info_order_shipping_fee_value_tv.text = it
        })
        viewModel.promoCodeViewData.observe(this, Observer {
            // A blank value, empty or whitespace only, hides the whole promo code row. The three
            // rows below follow the same rule.
            if (it.isBlank()) {
                order_info_order_promo_code_container.setItIsVisible(false)
            } else {
                order_info_order_promo_code.text = it
            }
        })
        viewModel.promoCodeDiscountViewData.observe(this, Observer {
            if (it.isBlank()) {
                order_info_order_promo_code_discount_container.setItIsVisible(false)
            } else {
                order_info_order_promo_code_discount_value_tv.text = it
            }
        })
        viewModel.couponDiscountViewData.observe(this, Observer {
            // Each emission replaces the coupon rows with the given list of discount items.
            couponAdapter.setAdapterItems(it)
        })

        viewModel.discountViewData.observe(this, Observer {
            if (it.isBlank()) {
                order_info_order_discount_container.setItIsVisible(false)
            } else {
                order_info_order_discount_value_tv.text = it
            }
        })
        viewModel.orderLevelDiscountViewData.observe(this, Observer {
            if (it.isBlank()) {
                order_info_order_level_discount_container.setItIsVisible(false)
            } else {
                order_info_order_level_discount_value_tv.text = it
            }
        })
        viewModel.actualPayViewData.observe(this, Observer {
            // The paid amount is formatted through spannableBuilder and coloured with
            // colorPriceOrange.
            order_info_order_actual_payment_value_tv.text = spannableBuilder.buildPrice(
                    it,
                    false,
                    R.color.colorPriceOrange
            )
        })
        // No scheduler is given, so execute runs on whatever thread the stream emits on. An error
        // is logged and ends the subscription, so no later actions are handled.
        viewModel.action.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { execute(it) }
        ).addTo(disposable)
    }

    private fun bindViewToView() {
        // The helper draws the order's frame and lens items into order_detail_frame_lens.
        // imageLoader is passed to its item click listeners.
        orderItemListHelper = FrameLensListHelper(order_detail_frame_lens).apply {
            setItemClickListeners(imageLoader)
        }
        order_detail_contact_container.setOnClickListener { view ->
            viewModel.onContactButtonClicked()
            // The analytics click is recorded after the view model has handled the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        order_info_order_coupon_discount_container.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        couponAdapter.register(OrderCouponDiscountViewData::class.java, OrdersDetailCouponsViewBinder(localeUtil))
        order_info_order_coupon_discount_container.adapter = couponAdapter
        // A null animator means that replacing the coupon items redraws them with no change
        // animation.
        order_info_order_coupon_discount_container.itemAnimator = null
    }

    private fun execute(action: Action) {
        when (action) {
            // FallBack closes the screen. StartNext and ReLogin build their intents from this
            // activity as the context and start them.
            Action.FallBack -> finish()
            Action.WeChatNotInstalled -> showDialogWeChatNotInstalled(this)
            is Action.StartNext -> startActivity(action.destination(this))
            is Action.ReLogin -> startActivity(action.reLoginWith(this))
        }
    }

    /**
     * COMPLETED picks the complete background, CLOSED and OUT_OF_DATE share the closed one, and
     * every other status uses the normal one. The !! throws if getDrawable returns null.
     */
    private fun getHeaderBgRes(orderStatus: OrderStatus): Drawable {
        return when (orderStatus) {
            OrderStatus.COMPLETED -> ContextCompat.getDrawable(this, R.drawable.ic_background_order_status_complete)!!
            OrderStatus.CLOSED, OrderStatus.OUT_OF_DATE -> ContextCompat.getDrawable(this, R.drawable.ic_background_order_status_closed)!!
            else -> ContextCompat.getDrawable(this, R.drawable.ic_background_order_status_normal)!!
        }
    }

    override fun onBackPressed() {
        // super is not called, so the screen closes only if the view model emits an action that
        // execute turns into finish(), such as FallBack.
        viewModel.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // setupHomeButton is tried first, and super is consulted only when it returns false. The
        // tracking in also runs for every item, whether or not it was handled.
        return (setupHomeButton(item) || super.onOptionsItemSelected(item)).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }
}
