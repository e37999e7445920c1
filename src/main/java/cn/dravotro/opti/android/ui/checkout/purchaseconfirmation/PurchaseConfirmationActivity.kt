/*
 * Shows the purchase confirmation screen: the ordered frame and lens list, a pager of similar
 * frames, either the online or offline payment views, and a payment countdown. onCreate inflates
 * the layout, fills the injected fields, gets the view model, wires view events to it, then
 * observes its outputs. onResume calls start with the launching intent. Navigation requests arrive
 * on the view model's action stream and are carried out by execute. Every Rx subscription goes
 * into one CompositeDisposable, which is released in onDestroy.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.checkout.FrameLensSimpleListHelper
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.itIsVisible
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.main.framelist.FrameListFragment
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewPagerAdapter
import cn.dravotro.opti.android.ui.views.OrderCountDownView
import cn.dravotro.opti.android.util.ImageLoader

import com.jakewharton.rxbinding2.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class PurchaseConfirmationActivity : AppCompatActivity() {
    private val disposable = CompositeDisposable()

    private lateinit var viewModel: PurchaseConfirmationViewModel
    private lateinit var orderFrameLensHelper: FrameLensSimpleListHelper

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    /**
     * Built with the activity. The same instance is handed to the pager adapter and refreshed by
     * the similar-frames observer.
     */
    private val frameListFragment = FrameListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_purchase_confirmation)

        // The injected lateinit fields are read only after this call, so it must stay ahead of the
        // view model lookup and the helper construction.
        bindComponent(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PurchaseConfirmationViewModel::class.java)

        // The view wiring must run first because it creates orderFrameLensHelper, and the
        // order-list observer registered next dereferences it.
        bindViewToModel()
        bindModelToView()
    }

    private fun bindModelToView() {
        // Sets the default toolbar, which the offline branch below may replace.
        setupToolbar(R.string.empty_string, false)

        viewModel.orderFrameViewDataList.observe(this, Observer { orderFrameLensHelper.render(it) })

        viewModel.similarFramesViewData.observe(this, Observer { list ->
            frameListFragment.refresh(list)
        })

        // The two groups are always toggled as opposites: true shows offline and hides online. A
        // false value leaves the toolbar title as set above.
        viewModel.isOffLinePaymentViewData.observe(this, Observer {
            findViewById<Group>(R.id.purchase_confirmation_offline_group).itIsVisible = it
            findViewById<Group>(R.id.purchase_confirmation_online_group).itIsVisible = !it

            if (it) { //离线支付
                setupToolbar(R.string.payment_option_offline, false)
            }
        })

        viewModel.paymentTimeLeftViewData.observe(this, Observer {
            findViewById<OrderCountDownView>(R.id.purchase_confirmation_subtitle_fail)
                .render(it)
        })

        // This subscription is not tied to pause and resume. It lives until onDestroy, so actions
        // can be handled while the screen is in the background.
        viewModel.action.subscribeBy(onNext = ::execute,
            onError = Timber::e)
            .addTo(disposable)
    }

    private fun bindViewToModel() {
        // The empty lambda means taps on list items do nothing here.
        orderFrameLensHelper = FrameLensSimpleListHelper(
            findViewById<NonScrollableRecycleView>(R.id.purchase_confirmation_frame_les),
            imageLoader
        ) { _, _ -> }
        // Both order-detail buttons report the same view model event.
        findViewById<Button>(R.id.purchase_confirmation_button_order_detail)
            .clicks()
            .subscribeBy(onNext = { viewModel.onOrderDetailClicked() },
                onError = Timber::e)
            .addTo(disposable)

        findViewById<Button>(R.id.purchase_confirmation_button_order_detail_fail)
            .clicks()
            .subscribeBy(onNext = { viewModel.onOrderDetailClicked() },
                onError = Timber::e)
            .addTo(disposable)

        findViewById<ViewPager>(R.id.purchase_confirmation_frame_list_container)
            .adapter = FrameListViewPagerAdapter(supportFragmentManager, frameListFragment)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen starts the view model again with the
        // same intent.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun execute(action: Action) {
        when (action) {
            is Action.FallBack -> {
                finish()
            }
            is Action.StartNext -> {
                startActivity(action.destination(this))
            }
            is Action.StartNextAndFinish -> {
                // The screen finishes after launching, so it drops off the back stack.
                startActivity(action.destination(this))
                finish()
            }
            is Action.ReLogin -> {
                // This does not finish, so the screen stays below the re-login screen.
                startActivity(action.reLoginWith(this))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item is consumed here. Any other item is offered to the home-button
        // handler, then to the superclass.
        val result = when (item.itemId) {
            R.id.purchase_confirmation_settings -> {
                viewModel.backToCollectionsClicked()
                true
            }
            else ->
                setupHomeButton(item) || super.onOptionsItemSelected(item)
        }

        // Runs for every selected item, whether or not it was handled.
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);

        return result
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.purchase_confirmation_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
