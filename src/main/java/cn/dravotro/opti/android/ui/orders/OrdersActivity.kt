/*
 * Shows the user's orders as a list backed by OrdersViewModel. onCreate inflates the layout,
 * injects dependencies through bindComponent and obtains the view model, then wires the model's
 * LiveData to the views and the views' events back to the model. Each onResume calls
 * viewModel.start(), and its results reach the screen through the observed LiveData. One-off
 * navigation and dialog requests arrive on the action stream, whose subscription is held in a
 * CompositeDisposable that onDestroy clears.
 */
package cn.dravotro.opti.android.ui.orders

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled
import cn.dravotro.opti.android.util.showTipDialog

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_orders.*

import timber.log.Timber

class OrdersActivity : AppCompatActivity() {

    @Inject lateinit var adapter: RecyclerViewAdapter
    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var viewModelFactory: BaseViewModelFactory
    lateinit var viewModel: OrdersViewModel

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_orders)

        setupToolbar(R.string.my_orders_title, true)

        // Must run before the next line uses viewModelFactory and before bindViewToModel reads
        // adapter and imageLoader, since reading these lateinit fields while unset throws
        // UninitializedPropertyAccessException.
        bindComponent()

        // ViewModelProviders returns the same OrdersViewModel instance to this activity across
        // configuration changes, so its state outlives a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel::class.java)

        bindModelToView()
        bindViewToModel()
    }

    override fun onResume() {
        // Runs on every resume, not only the first, so returning from another screen calls start
        // again.
        viewModel.start()
        super.onResume()
    }

    override fun onDestroy() {
        // Disposes the action subscription so the view model's stream stops holding a reference to
        // this activity.
        disposable.clear()
        super.onDestroy()
    }

    private fun bindModelToView() {
        viewModel.listItems.observe(this, Observer { items ->
            adapter.setAdapterItems(items)
            // Jumps back to the top each time a new list is delivered.
            orders_list.scrollToPosition(0)
        })

        viewModel.loadingViewData.observe(this, Observer { isRefreshing ->
            orders_list_container.isRefreshing = isRefreshing
        })
        viewModel.emptyViewVisibilityViewData.observe(this, Observer {
            orders_empty.setItIsVisible(it)
        })
        viewModel.listViewVisibilityViewData.observe(this, Observer {
            orders_list.setItIsVisible(it)
        })

        // This stream is subscribed directly rather than observed with the lifecycle, so it stays
        // active until onDestroy. An error is only logged, and per Rx it ends the subscription, so
        // later actions are not received.
        viewModel.action.subscribeBy(
                onNext =  this::execute,
                onError = Timber::e
        ).addTo(disposable)
    }

    private fun bindViewToModel() {
        orders_empty.setButtonListener { viewModel.onRecommendationButtonClicked() }
        orders_contact_us.setOnClickListener {
            viewModel.onContactButtonClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 禁用下拉刷新
        orders_list_container.isEnabled = false

        orders_list.layoutManager = LinearLayoutManager(this)
        val onItemClicked = { _: View, viewData: OrderViewData ->
            viewModel.onOrderItemClicked(viewData)
        }
        val onPayClicked = { viewData: OrderViewData ->
            viewModel.onPayClicked(viewData)
        }
        // Cancel is confirmed first: viewModel.onCancelClicked runs only if the user taps the
        // confirm button in the dialog.
        val onCancelClicked = { viewData: OrderViewData ->
            showTipDialog(
                    context = this,
                    title = R.string.order_list_cancel_confirm_dialog_title,
                    message = R.string.order_list_cancel_confirm_dialog_body,
                    confirmLabel = R.string.order_list_cancel_confirm_dialog_ok,
                    cancelLabel = R.string.order_list_cancel_confirm_dialog_cancel,
                    confirmClickedListener = {
                        viewModel.onCancelClicked(viewData)
                    }
            )
        }
        val onTimerCountDown = { viewData: OrderViewData ->
            viewModel.onItemCountDown(viewData)
        }
        val ordersItemViewBinder = OrdersItemViewBinder(imageLoader,onItemClicked, onPayClicked,onCancelClicked, onTimerCountDown) // NOPMD
        // Every OrderViewData item in the adapter is rendered through this binder, which shares
        // these four callbacks across all rows.
        adapter.register(OrderViewData::class.java, ordersItemViewBinder)

        orders_list.adapter = adapter
        // With no item animator, item updates are applied without RecyclerView's default change
        // animations.
        orders_list.itemAnimator = null
    }

    /**
     * ReLogin and StartNext each build their Intent from this activity as the context.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.ReLogin -> startActivity(action.reLoginWith(this))
            is Action.StartNext -> startActivity(action.destination(this))
            is Action.WeChatNotInstalled -> showDialogWeChatNotInstalled(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If setupHomeButton returns true, super is skipped by the short-circuit, but the menu
        // click is tracked either way.
        val result = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }
}
