/*
 * Shows the coupons for an order in a list and forwards coupon taps to OrderCouponViewModel.
 * onCreate injects dependencies, obtains the view model and wires both directions, and onResume
 * then calls start with the launching intent. LiveData streams drive the loading spinner, toolbar,
 * list, empty view and result code. The Rx action stream either starts another screen or finishes
 * this one.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.EmptyView
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.setItIsVisible

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class OrderCouponActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    private lateinit var viewModel: OrderCouponViewModel
    private lateinit var couponListViewHelper: OrderCouponListViewHelper
    /**
     * Holds the action subscription and is cleared in onDestroy, so the view model's stream stops
     * reaching this activity.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_coupon_list)
        // Injection must come before the next line, because reading the lateinit viewModelFactory
        // earlier would throw.
        bindComponent(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderCouponViewModel::class.java)
        // The bound reference viewModel::onCouponButtonClicked reads viewModel at once, so this
        // call must follow its assignment.
        bindViewToViewModel()
        bindViewModelToView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning from a started screen calls
        // start again.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    private fun bindViewToViewModel() {
        val couponListView: RecyclerView = findViewById(R.id.coupon_list)
        couponListViewHelper = OrderCouponListViewHelper(couponListView)
        couponListViewHelper.setCouponItemClickListeners(viewModel::onCouponButtonClicked)
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.coupons_list_container)
        // Pull-to-refresh is turned off, and the layout only serves as a spinner driven by
        // loadingViewData.
        swipeRefreshLayout.isEnabled = false
    }

    private fun bindViewModelToView() {
        viewModel.loadingViewData.observe(this) {
            val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.coupons_list_container)
            swipeRefreshLayout.isRefreshing = it
        }
        viewModel.toolbarViewData.observe(this) {
            setupToolbar(it, true)
        }

        viewModel.couponUpdatedViewData.observe(this) {
            // Tells the launching screen whether a coupon changed, and the last emission before
            // finish decides the result.
            setResult(if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        }
        viewModel.couponsViewData.observe(this) {
            couponListViewHelper.render(it)
            val emptyView: EmptyView = findViewById(R.id.coupon_empty)
            emptyView.setItIsVisible(it.isEmpty())
        }

        // In Rx, onError ends the stream, so after a logged error no further actions are handled.
        viewModel.action
                .subscribeBy(onError = { Timber.e(it) }, onNext = ::execute)
                .addTo(disposable)
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> {
                startActivity(action.destination(this))
            }
            is Action.Fallback -> {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass only sees the item when setupHomeButton does not consume it, and tracking
        // runs either way.
        val consumed = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return consumed
    }
}
