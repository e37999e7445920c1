/*
 * Shows the user's shipping addresses and lets them pick, edit or add one before continuing to
 * payment. Button clicks and list callbacks go into ShippingViewModel. The view model sends back
 * LiveData for the progress state, the button enable flags and the address list, plus an Rx stream
 * of Action values that this activity turns into navigation. Injection must finish before the view
 * model is created, and every Rx subscription here is collected in one CompositeDisposable that is
 * disposed in onDestroy.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.model.AddressDetailViewData
import cn.dravotro.opti.android.util.ImageLoader
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class ShippingActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var adapterAddress: RecyclerViewAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: ShippingViewModel

    /**
     * Holds the action-stream and button-click subscriptions; these are not lifecycle-aware, so
     * they stay live until onDestroy disposes them.
     */
    private val disposable = CompositeDisposable()

    companion object {
        // Tags the address screen's launch so onActivityResult can tell its result apart from
        // others.
        private const val ADDRESS_REQUEST_CODE = 120
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shipping)

        // Fills the @Inject fields; it must run before the next lines read viewModelFactory and
        // before adapterAddress is used.
        bindComponent(this)
        bindProgressButton(findViewById<Button>(R.id.address_detail_button_continue))

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShippingViewModel::class.java)
        bindModelToView()
        bindViewToView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from another screen calls start
        // again with the same launching intent.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite cancels every click and action subscription at once.
        disposable.dispose()
    }

    private fun bindModelToView() {
        setupToolbar(R.string.shipping_title, true)
        viewModel.showProgress.observe(this, Observer {
            setProgressEnabled(it)
        })
        viewModel.addAddressEnableViewData.observe(this, Observer {
            findViewById<Button>(R.id.shipping_button_add_address).isEnabled = it
        })
        viewModel.continueEnableViewData.observe(this, Observer {
            findViewById<Button>(R.id.address_detail_button_continue).isEnabled = it
        })
        viewModel.addressListViewData.observe(this, Observer { viewData ->
            adapterAddress.setAdapterItems(viewData)
        })
        // Unlike the LiveData above, the action stream is subscribed by hand; an error is only
        // logged and ends the subscription, so later actions would no longer navigate.
        viewModel.action.subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                execute(it)
            }).addTo(disposable)
    }

    private fun bindViewToView() {
        // AnyToUnit turns each click event into Unit, so the view model is told only that a click
        // happened.
        RxView.clicks(findViewById<Button>(R.id.address_detail_button_continue)).map(AnyToUnit).subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                viewModel.continueToPaymentClicked()
            }
        ).addTo(disposable)

        RxView.clicks(findViewById<Button>(R.id.shipping_button_add_address)).map(AnyToUnit).subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                viewModel.onAddNewAddressClicked()
            }
        ).addTo(disposable)

        findViewById<RecyclerView>(R.id.shipping_address_list).apply {
            layoutManager = LinearLayoutManager(this@ShippingActivity, RecyclerView.VERTICAL, false)
            // The first callback receives an item to edit; the second also receives another
            // argument, which is ignored, and passes on only the selected item.
            adapterAddress.register(
                AddressDetailViewData::class.java,
                AddressItemBinder(
                    {
                        viewModel.onEditAddress(it)
                    },
                    { _, item ->
                        viewModel.onAddressSelected(item)
                    }
                )
            )
            adapter = adapterAddress
            animation = null
        }
    }

    private fun setProgressEnabled(isEnabled: Boolean) {
        // true swaps the continue button's text for a spinner coloured whiteBackground; false
        // restores the continue-to-payment label.
        if (isEnabled) enableProgress() else disableProgress()
    }

    private fun enableProgress() {
        val progressColor = ContextCompat.getColor(this, R.color.whiteBackground)
        findViewById<Button>(R.id.address_detail_button_continue).showProgress {
            this.progressColor = progressColor
        }
    }

    private fun disableProgress() {
        findViewById<Button>(R.id.address_detail_button_continue).hideProgress(R.string.shipping_continue_to_payment)
    }

    private fun execute(action: Action) {
        // Each Action builds its Intent from this activity as context; only StartForAddress waits
        // for a result, tagged with ADDRESS_REQUEST_CODE.
        when (action) {
            is Action.StartNext -> startActivity(action.destination.invoke(this))
            is Action.StartForAddress -> startActivityForResult(action.destination.invoke(this), ADDRESS_REQUEST_CODE)
            is Action.FallBack -> finish()
            is Action.ReLogin -> startActivity(action.reLoginWith.invoke(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored; any result code other than RESULT_OK, such
        // as backing out of the address screen, counts as canceled.
        if (requestCode == ADDRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onAddNewAddressOk()
            } else {
                viewModel.onAddNewAddressCanceled()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = setupHomeButton(item)
        // Because of short-circuiting, super is asked only when setupHomeButton did not handle the
        // item; the tracking call below runs either way.
        result = result || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }
}
