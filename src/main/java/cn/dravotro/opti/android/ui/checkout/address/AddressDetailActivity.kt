/*
 * Shows and edits one checkout delivery address, with AddressDetailViewModel holding the form
 * state. LiveData fields from the view model fill the inputs, and text edits and clicks are sent
 * back to it. A separate Rx action stream tells the activity to finish with a result, open a text
 * picker or start a re-login screen. Every Rx subscription shares one CompositeDisposable, which
 * is disposed in onDestroy.
 */
package cn.dravotro.opti.android.ui.checkout.address

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.textpicker.TextPickerFragment
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.showTipDialog

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.io.BufferedReader
import java.io.InputStreamReader

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_address_detail.*

import timber.log.Timber

class AddressDetailActivity : AppCompatActivity() {

  @Inject
  lateinit var imageLoader: ImageLoader

  private lateinit var viewModel: AddressDetailViewModel

  /**
   * Holds every subscription made in bindModelToView and bindViewToView, so one dispose in
   * onDestroy ends them all together.
   */
  private val disposable = CompositeDisposable()

  @Inject
  lateinit var viewModelFactory: BaseViewModelFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_address_detail)

    // Injection has to run before viewModelFactory is read a few lines below, or the lateinit
    // property throws.
    bindComponent(this)
    setupToolbar(R.string.address_detail_title, setHomeButton = true)
    // The progress extensions used in enableProgress and disableProgress need this binding on the
    // continue button first.
    bindProgressButton(address_detail_button_continue)

    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(AddressDetailViewModel::class.java)
    bindModelToView()
    bindViewToView()
    prepareProvinces()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the view model is restarted with the launching intent each time the
    // screen comes back. The result stays cancelled unless a FallBack action later sets it.
    viewModel.start(intent)
    setResult(Activity.RESULT_CANCELED)
  }

  override fun onDestroy() {
    super.onDestroy()
    disposable.dispose()
  }

  private fun bindModelToView() {
    viewModel.fullName.observe(this, Observer {
      address_full_name_edit.setText(it)
    })
    viewModel.contactNumber.observe(this, Observer {
      address_contact_number_edit.setText(it)
    })
    viewModel.province.observe(this, Observer {
      address_province_edit.setText(it)
    })
    viewModel.city.observe(this, Observer {
      address_city_edit.setText(it)
    })
    viewModel.addressLine1.observe(this, Observer {
      address_address_line_1_edit.setText(it)
    })
    // This drives the spinner on the continue button, while enableContinueButton separately
    // controls whether the button can be tapped.
    viewModel.showProgress.observe(this, Observer {
      setProgressEnabled(it)
    })
    viewModel.enableContinueButton.observe(this, Observer {
      address_detail_button_continue.isEnabled = it
    })
    viewModel.setDefaultAddress.observe(this, Observer {
      address_delivery_address_default.isSelected = it
    })
    // Unlike the LiveData fields above, this subscription is not tied to the lifecycle. It stays
    // active until onDestroy disposes it.
    viewModel.action
        .subscribeBy(onError = Timber::e, onNext = this::execute)
        .addTo(disposable)
  }

  private fun bindViewToView() {
    // textChanges emits the current text as soon as it is subscribed. skip(1) drops that first
    // value, so only later edits reach fullNameChanged.
    address_full_name_edit.textChanges()
        .map(CharSequence::toString)
        .skip(1)
        .subscribeBy(onError = Timber::e, onNext = viewModel::fullNameChanged)
        .addTo(disposable)

    address_contact_number_edit.textChanges()
        .map(CharSequence::toString)
        .skip(1)
        .subscribeBy(onError = Timber::e, onNext = viewModel::contactPhoneNumberChanged)
        .addTo(disposable)

    address_address_line_1_edit.textChanges()
        .map(CharSequence::toString)
        .skip(1)
        .subscribeBy(onError = Timber::e, onNext = viewModel::addressLine1Changed)
        .addTo(disposable)

    address_detail_button_continue.clicks()
        .subscribeBy(onError = Timber::e, onNext = { viewModel.saveAddress() })
        .addTo(disposable)

    // The click only notifies the view model. The selected state comes back through
    // setDefaultAddress.
    address_delivery_address_default.clicks()
        .subscribeBy(onError = Timber::e, onNext = { viewModel.onDefaultFlagClicked() })
        .addTo(disposable)

    // Province and city are not typed in. A click asks the view model, which answers with a
    // PickTextItem action that opens the picker.
    address_province_edit.clicks()
        .subscribeBy(onError = Timber::e, onNext = { viewModel.onProvinceClicked() })
        .addTo(disposable)

    address_city_edit.clicks()
        .subscribeBy(onError = Timber::e, onNext = { viewModel.onCityClicked() })
        .addTo(disposable)

    // A plain listener is used here, so the click is reported to analytics by hand.
    address_delivery_option_tip.setOnClickListener { view ->
      showTipDialog(this, R.string.address_detail_shipping_desc, R.string.address_detail_shipping_dialog_body)
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
  }

  private fun setProgressEnabled(enabled: Boolean) {
    if (enabled) {
      enableProgress()
    } else {
      disableProgress()
    }
  }

  /**
   * The spinner is drawn in the whiteBackground colour on the button.
   */
  private fun enableProgress() {
    val optVisionColor = ContextCompat.getColor(this, R.color.whiteBackground)
    this.address_detail_button_continue.showProgress {
      progressColor = optVisionColor
    }
  }

  private fun disableProgress() {
    // Hiding the spinner also restores the continue-to-payment label.
    this.address_detail_button_continue.hideProgress(R.string.shipping_continue_to_payment)
  }

  private fun execute(it: Action) {
    when (it) {
      is Action.FallBack -> {
        // ok=true returns RESULT_OK to the caller, and ok=false returns RESULT_CANCELED.
        setResult(if (it.ok) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
      }
      is Action.PickTextItem -> {
        val fm = supportFragmentManager
        // The picker takes an array, and the chosen text is passed back to onTextPicked.
        val item = it.items.toTypedArray()
        val fragment = TextPickerFragment.buildFragment(
            supportFragmentManager,
            item,
            it.defaultText
        ) {
          viewModel.onTextPicked(it)
        }
        // If the returned fragment is already attached, it is dismissed first so that show can add
        // it again.
        if (fragment.isAdded) {
          fragment.dismiss()
        }
        fragment.show(fm, "FRAGMENT_TEXT_PICKER")
      }
      is Action.ReLogin -> startActivity(it.reLoginWith(this))
    }
  }

  private fun prepareProvinces() {
    // The asset reader goes straight to loadProvinces, which builds the province data once per
    // onCreate.
    BufferedReader(InputStreamReader(applicationContext.assets.open("ChinaCities.json"))).apply {
      viewModel.loadProvinces(this)
    }
  }

  override fun onBackPressed() {
    // Back presses do not finish the activity directly. Leaving happens only when the view model
    // emits FallBack.
    viewModel.onBackPressed()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // setupHomeButton gets the first chance to handle the item. The analytics call runs for every
    // item, whether it was handled or not.
    return (setupHomeButton(item) || super.onOptionsItemSelected(item))
        .also {
          SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
  }
}
