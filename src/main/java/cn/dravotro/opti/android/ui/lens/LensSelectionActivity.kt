/*
 * Shows a list of recommended lenses, framed by optional header and footer rows, together with a
 * price line and checkout and add-to-cart buttons, all driven by LensSelectionViewModel. Button
 * clicks and list-row events go to the view model. The view model sends back the toolbar, the list
 * items, the price text and the progress flags through LiveData, and one-off navigation through an
 * Rx action stream that execute handles. Injection has to run before the views are bound, and the
 * view model is started again on every resume and on every new intent.
 */
package cn.dravotro.opti.android.ui.lens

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
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.lens.detail.LensDetailFragment
import cn.dravotro.opti.android.ui.model.LensSelectionFooterViewData
import cn.dravotro.opti.android.ui.model.LensSelectionHeaderNoExamViewData
import cn.dravotro.opti.android.ui.model.LensSelectionHeaderUserPrescriptionViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.SpannableBuilder
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled
import cn.dravotro.opti.android.util.showToast

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_lens_selection.*

import timber.log.Timber

class LensSelectionActivity : AppCompatActivity() {


    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Assigned in onCreate only after bindViewToModel has run, which works because the click
     * lambdas read this field only when a click arrives.
     */
    private lateinit var viewModel: LensSelectionViewModel

    @Inject
    lateinit var adapterMultiLenses: RecyclerViewAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var spannableBuilder: SpannableBuilder

    /**
     * Holds the Rx subscriptions for the button clicks and the view model's action stream, so all
     * of them end together in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lens_selection)

        // Must come before bindViewToModel, because setupLensesList uses the injected adapter,
        // image loader and spannable builder, and reading a lateinit field before injection would
        // throw.
        bindComponent(this)
        bindViewToModel()

        bindProgressButton(lenses_button_checkout)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LensSelectionViewModel::class.java)
        // Runs after the view model exists; the LiveData observers follow this activity's
        // lifecycle, while the action subscription lasts until onDestroy.
        bindModelToView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Starts the view model with the intent just delivered; onResume, which follows, calls
        // start again with the activity's intent property.
        viewModel.start(intent)
    }

    private fun bindModelToView() {
        viewModel.toolbarViewData.observe(this, Observer {
            setupToolbar(it.toolbarTitle, it.setHomeButton)
        })
        viewModel.multiLensViewData.observe(this, Observer {
            adapterMultiLenses.setAdapterItems(it)
        })
        viewModel.priceViewData.observe(this, Observer {
            lenses_text_price.text = it
        })
        viewModel.showCheckoutProgress.observe(this, Observer {
            setProgressEnabled(lenses_button_checkout, it)
        })
        viewModel.showShoppingCartProgress.observe(this, Observer {
            setProgressEnabled(lenses_button_shopping_cart, it)
        })

        // A subscribe error is only logged; after an error, no further actions reach execute.
        viewModel.action.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                execute(it)
            }
        ).addTo(disposable)

    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, not only the first, so the view model reloads its state every
        // time the screen comes back to the foreground.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindViewToModel() {
        lenses_button_checkout.clicks().subscribeBy(
            onError = { Timber.e(it) },
            onNext = { viewModel.onCheckoutClicked() }
        ).addTo(disposable)

        lenses_button_shopping_cart.clicks().subscribeBy(
            onError = { Timber.e(it) },
            onNext = { viewModel.onShoppingCartClicked() }
        ).addTo(disposable)

        setupLensesList()
    }

    private fun setupLensesList() {
        lenses_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // One adapter serves four row kinds; each view-data class is mapped to its own binder, and
        // every row callback forwards straight to the view model.
        adapterMultiLenses.register(
            RecommendedLensItemViewData::class.java,
            MultiLensesBinder(imageLoader, onItemChecked = { _, item ->
                viewModel.onLensItemChecked(item)
            }, onDetailClicked = { item ->
                viewModel.onLensDetailClicked(item)
            }))

        adapterMultiLenses.register(
            LensSelectionFooterViewData::class.java,
            MultiLensesFooterViewBinder(onContactButtonClicked = {
                viewModel.onFooterContactButtonClicked()
            }, spannableBuilder = spannableBuilder)
        )

        adapterMultiLenses.register(
            LensSelectionHeaderNoExamViewData::class.java,
            MultiLensesHeaderNoExamViewBinder(onContactButtonClicked = {
                viewModel.onHeaderContactButtonClicked()
            })
        )

        adapterMultiLenses.register(
            LensSelectionHeaderUserPrescriptionViewData::class.java,
            MultiLensesHeaderUserPrescriptionViewBinder()
        )

        lenses_recycler_view.adapter = adapterMultiLenses
        // Turns off the default item animations that the list would otherwise run when it gets new
        // items.
        lenses_recycler_view.itemAnimator = null
    }

    // Both buttons are disabled while either operation is in progress
    private fun setProgressEnabled(view: Button, enabled: Boolean) {
        // The view argument is not read; either flag value switches both buttons together.
        if (enabled) {
            lenses_button_checkout.isEnabled = false
            lenses_button_shopping_cart.isEnabled = false
        } else {
            lenses_button_checkout.isEnabled = true
            lenses_button_shopping_cart.isEnabled = true
        }
    }

    private fun enableProgress(view: Button) {
        // Replaces the button's content with a progress indicator drawn in the whiteBackground
        // color.
        view.showProgress {
            progressColor = ContextCompat.getColor(this@LensSelectionActivity, R.color.whiteBackground)
        }
    }

    private fun disableProgress(view: Button) {
        // Restores the label that belongs to each button; any other button matches no branch and
        // is left unchanged.
        when (view) {
            lenses_button_checkout -> view.hideProgress(R.string.frame_detail_checkout_lens_selected)
            lenses_button_shopping_cart -> view.hideProgress(R.string.common_add_to_shopping_cart)
        }
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.FallBack -> finish()
            is Action.StartNext -> startActivity(action.destination(this))
            is Action.ReLogin -> {
                // The activity finishes after launching the re-login screen, so going back does
                // not return to this selection.
                startActivity(action.reLoginWith(this))
                finish()
            }
            is Action.WeChatNotInstalled -> showDialogWeChatNotInstalled(this)
            is Action.StartLensDetail -> {
                // The fragment is built from the lens id and shown through the support fragment
                // manager.
                val fragmentLensDetail = LensDetailFragment.buildFragment(supportFragmentManager, action.lensId)
                fragmentLensDetail.show(supportFragmentManager)
            }
            // Matched by equality without an is-check, which fits a singleton object; the success
            // toast is shown before the screen closes.
            Action.ShoppingCartUpdated -> {
                val msg = getString(R.string.common_add_to_shopping_cart_success)
                showToast(this, msg, true)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Tells the view model first, then lets the default handling close the activity.
        viewModel.onBackPressed()

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Because of the short-circuit, the superclass is asked only when setupHomeButton returns
        // false; the analytics call below runs in both cases.
        val result = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }
}
