/*
 * Shows a checkout payment screen. The user picks WeChat Pay, Alipay or offline payment, reviews
 * the order items and prices, and confirms. Clicks are forwarded to PaymentViewModel, and its
 * LiveData streams are rendered into the views. Navigation and payment steps arrive on the view
 * model's action stream and are carried out by execute. A Pingpp payment result comes back through
 * onActivityResult and is handed to the view model.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.checkout.FrameLensListHelper
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.SpannableBuilder
import cn.dravotro.opti.android.util.showTipDialog

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.view.clicks
import com.pingplusplus.android.Pingpp
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.activity_payment.*

import timber.log.Timber

import javax.inject.Inject

class PaymentActivity : AppCompatActivity() {
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var spannableBuilder: SpannableBuilder
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Holds every Rx subscription made here, both the view click streams and the action stream, so
     * that onDestroy can end them all at once.
     */
    private val disposable = CompositeDisposable()
    private lateinit var viewModel: PaymentViewModel
    /**
     * Created in bindViewToModel, which runs before bindModelToView, so it exists before the order
     * items observer can render into it.
     */
    private lateinit var orderItemListHelper: FrameLensListHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the synthetic view properties used by the later
        // steps look up views in it.
        setContentView(R.layout.activity_payment)
        this.bindComponent()
        this.setupToolbar(R.string.payment_title, true)

        // Bind buttons and lists
        bindProgressButton(payment_button_checkout)

        // The click lambdas read viewModel only when a click fires, after onCreate has assigned
        // it, so they can be subscribed before the view model is obtained.
        bindViewToModel()

        viewModel = ViewModelProviders.of(this, viewModelFactory)[PaymentViewModel::class.java]
        bindModelToView()

        // Runs last, so that every observer and the action subscription are already in place when
        // the view model begins producing data.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the Pingpp request that carries data is forwarded.
        // Cancelled results and other request codes are ignored here.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.pingppResult(data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = this.setupHomeButton(item) || super.onOptionsItemSelected(item)

        // Runs after the handling result has been computed, so every menu item is tracked, whether
        // or not it was handled.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)

        return result
    }

    private fun bindModelToView() {
        // Payment options
        viewModel.weChatPayPaymentOptionViewData.observe(this, Observer {
            payment_option_we_chat_pay.render(it)
        })

        viewModel.aliPayPaymentOptionViewData.observe(this, Observer {
            payment_option_ali_pay.render(it)
        })

        viewModel.offlinePaymentOptionViewData.observe(this, Observer {
            payment_option_offline.render(it)
            // The tip dialog is shown for each emission in which offline is checked. That includes
            // the value LiveData delivers again to a new observer after the activity is recreated.
            if (it.isChecked) {
                this.showTipDialog(R.string.payment_offline_tip_dialog_title, R.string.payment_offline_tip_dialog_body)
            }
        })

        // Order items
        viewModel.orderItemsViewData.observe(this, Observer {
            orderItemListHelper.render(it)
        })

        // Order prices
        viewModel.orderPriceViewData.observe(this, Observer {
            payment_price.render(it)
            // The checkout button repeats the order total, drawn in the price colour at a scale of
            // 2.
            payment_button_price.text = spannableBuilder.buildPrice(
                    it.total,
                    colorRes = R.color.colorPriceOrange,
                    scale = 2f
            )
        })

        // Confirm button
        viewModel.showProgress.observe(this, Observer {
            setProgressEnabled(it)
        })

        viewModel.enableConfirmButton.observe(this, Observer { enable ->
            payment_button_checkout.isEnabled = enable
        })

        // Order number and time
        viewModel.orderMainViewData.observe(this, Observer {
            payment_order_time_number.render(it)
        })

        // A single flag shows or hides the option title and all three payment options together.
        viewModel.paymentOptionsVisibilityViewData.observe(this, Observer {
            payment_option_title.setItIsVisible(it)
            payment_option_we_chat_pay.setItIsVisible(it)
            payment_option_ali_pay.setItIsVisible(it)
            payment_option_offline.setItIsVisible(it)
        })

        // Actions
        viewModel.action.subscribeBy(
                onNext = { execute(it) },
                onError = Timber::e
        ).addTo(disposable)
    }

    private fun bindViewToModel() {
        // Order items
        orderItemListHelper = FrameLensListHelper(payment_selected_items).apply {
            setItemClickListeners(imageLoader)
        }

        // Payment
        payment_option_we_chat_pay.clicks()
                .subscribeBy(
                        onNext = { viewModel.weChatPayClicked() },
                        onError = Timber::e
                ).addTo(disposable)

        // A click on the row and a click on its selector both call the same view model method, so
        // either one selects the option. Each option below is wired the same way.
        payment_option_we_chat_pay.selectedClicks()
                .subscribeBy(
                        onNext = { viewModel.weChatPayClicked() },
                        onError = Timber::e
                ).addTo(disposable)

        payment_option_ali_pay.clicks()
                .subscribeBy(
                        onNext = { viewModel.aliPayClicked() },
                        onError = Timber::e
                ).addTo(disposable)

        payment_option_ali_pay.selectedClicks()
                .subscribeBy(
                        onNext = { viewModel.aliPayClicked() },
                        onError = Timber::e
                ).addTo(disposable)

        payment_option_offline.clicks()
                .subscribeBy(
                        onNext = { viewModel.offlineClicked() },
                        onError = Timber::e
                ).addTo(disposable)

        payment_option_offline.selectedClicks()
                .subscribeBy(
                        onNext = { viewModel.offlineClicked() },
                        onError = Timber::e
                ).addTo(disposable)

        // Confirm button
        payment_button_checkout.clicks()
                .subscribeBy(
                        onNext = { viewModel.confirmPurchaseButtonClicked() },
                        onError = Timber::e
                ).addTo(disposable)
    }

    private fun setProgressEnabled(enabled: Boolean) {
        if (enabled) {
            enableProgress()
        } else {
            disableProgress()
        }
    }

    private fun enableProgress() {
        payment_button_checkout.showProgress {
            progressColor = ContextCompat.getColor(this@PaymentActivity, R.color.whiteBackground)
        }
    }

    private fun disableProgress() {
        // Hiding the progress puts back the pay label as the button text.
        payment_button_checkout.hideProgress(R.string.payment_button_pay)
    }

    /**
     * super is never called, so pressing back does not close the screen directly. The dialog's
     * lambda notifies the view model, and any leaving then happens through the actions it emits.
     */
    override fun onBackPressed() {
        showTipDialog(
                R.string.payment_leave_dialog_title,
                R.string.payment_leave_dialog_body,
                R.string.payment_leave_dialog_button_continue,
                R.string.payment_leave_dialog_button_leave
        ) {
            viewModel.onLeavePayment()
        }
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.Relogin -> {
                startActivity(action.reloginWith(this))
            }

            is Action.Leave -> {
                // Each destination is a factory that builds an Intent from this context.
                // startActivities launches them as one stack, with the last one on top.
                startActivities(action.destinations.map { it(this) }.toTypedArray())
            }

            is Action.StartNext -> {
                startActivity(action.destination(this))
            }

            is Action.StartPingpp -> {
                // The payment screen opened here reports back through onActivityResult using
                // Pingpp.REQUEST_CODE_PAYMENT.
                Pingpp.createPayment(this, action.charge)
            }

            Action.FallBack -> {
                finish()
            }
        }
    }
}
