/*
 * Shows the user's coupons under three group tabs and passes coupon, tab, intro and redeem taps to
 * CouponListViewModel, which updates the screen through LiveData and a stream of one-shot actions.
 * onCreate creates the view model, then attaches view listeners before the model observers.
 * onResume calls start with the launch intent each time the screen comes back. Code redemption
 * goes through one reused CouponRedeemDialog, and redeemResultViewData reports the outcome. The
 * action subscription is held in a CompositeDisposable, which onDestroy clears.
 */
package cn.dravotro.opti.android.ui.coupon

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled
import cn.dravotro.opti.android.util.showToast

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_coupon_list.*

import timber.log.Timber

class CouponListActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    private lateinit var viewModel: CouponListViewModel

    private val disposable = CompositeDisposable()

    private var convertDialog: CouponRedeemDialog? = null

    private lateinit var couponListViewHelper: CouponListViewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_list)
        // viewModelFactory is a lateinit field read two lines below, so it must be set by this
        // point or the read throws.
        bindComponent()
        setupToolbar(R.string.coupons_title, true)
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(CouponListViewModel::class.java)
        // This must run before bindViewModelToView, because the couponsViewData observer calls
        // render on couponListViewHelper, which is only assigned here.
        bindViewToViewModel()
        bindViewModelToView()
    }

    private fun bindViewToViewModel() {
        couponListViewHelper =
                CouponListViewHelper(findViewById(R.id.coupon_list))
                        .apply {
                            setUseButtonClickListener({
                                                          viewModel.onCouponUseButtonClicked()
                                                      }) {
                                viewModel.onCouponTransferButtonClicked(it)
                            }
                        }
        // Turning the container off blocks the pull-to-refresh gesture, while loadingViewData
        // still controls its spinner through isRefreshing.
        coupons_list_container.isEnabled = false
        coupon_list_introduction.setOnClickListener {
            viewModel.onIntroClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        coupons_list_convert_button.setOnClickListener {
            // The dialog is built once and reused. The same instance is later dismissed on success
            // or told to show an error on failure.
            if (convertDialog == null) {
                convertDialog =
                    CouponRedeemDialog(this) {
                        viewModel.redeemCouponCode(it)
                    }
            }
            convertDialog?.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setupHeaderTabs()
    }

    private fun bindViewModelToView() {
        viewModel.introVisibilityViewData.observe(this, Observer { coupon_list_introduction.setItIsVisible(it) })
        viewModel.loadingViewData.observe(this, Observer { coupons_list_container.isRefreshing = it })
        viewModel.couponsViewData.observe(this, Observer {
            couponListViewHelper.render(it)
            coupon_empty.setItIsVisible(it.isEmpty())
        })
        viewModel.redeemResultViewData.observe(this, Observer { isSuccess ->
            if (isSuccess) {
                convertDialog?.dismiss()
                // The list has to return to AVAILABLE. If tab 0 is already selected, selecting it
                // again would only reach the no-op onTabReselected, so the reload is requested
                // directly. Otherwise, selecting tab 0 fires onTabSelected, which calls
                // onTabChanged(AVAILABLE).
                if (coupons_list_header_tab.selectedTabPosition == 0) {
                    viewModel.onTabChanged(CouponGroup.AVAILABLE)
                } else {
                    coupons_list_header_tab.selectTab(coupons_list_header_tab.getTabAt(0))
                }
                showToast(this, getString(R.string.coupons_dialogs_coupon_redeem_success), true)
            } else {
                // A failure is shown inside the dialog while it is open. It falls back to a toast
                // when the dialog was never created or is hidden.
                if (convertDialog?.isShowing == true) {
                    convertDialog?.showError()
                } else {
                    showToast(this, getString(R.string.coupons_dialogs_coupon_redeem_error), true)
                }
            }
        })

        // Errors on the action stream are logged, not rethrown. The subscription is cleared in
        // onDestroy.
        viewModel.action
            .subscribeBy(onError = Timber::e, onNext = ::execute)
            .addTo(disposable)
    }

    private fun setupHeaderTabs() {
        // List order sets the tab positions, and onTabSelected maps a position back with
        // groups[tab.position]. Tabs and list must therefore keep the same order, for example
        // position 2 → TRANSFERRED.
        val groups = listOf(CouponGroup.AVAILABLE, CouponGroup.UNAVAILABLE, CouponGroup.TRANSFERRED)
        groups.forEachIndexed { index, group ->
            coupons_list_header_tab.addTab(
                coupons_list_header_tab.newTab()
                    .apply {
                        setCustomView(R.layout.tab_item_coupon_list_group)
                        // customView was set on the line above, so the non-null assertion holds.
                        customView!!.findViewById<TextView>(R.id.tab_item_text).setText(group.getTextRes())
                    },
                index == 0
            )
        }
        // The listener is added after the tabs, so the first tab's initial selection does not call
        // onTabChanged.
        coupons_list_header_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onTabChanged(groups[tab.position])
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // No Op
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // No Op
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, and passes the activity's current
        // intent.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes away so its window does not outlive it.
        convertDialog?.dismiss()
        disposable.clear()
        super.onDestroy()
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> {
                startActivity(action.destination(this))
            }
            is Action.ShowRedeem -> {
                // Going through the button's click handler reuses its path, so the dialog is
                // created if needed and the click is tracked.
                coupons_list_convert_button.performClick()
            }
            is Action.WeChatNotInstalled -> {
                showDialogWeChatNotInstalled(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is handled first, and the superclass is asked only if setupHomeButton
        // returns false.
        val value = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return value
    }

}
