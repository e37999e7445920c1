/*
 * Shows an order or shopping cart and forwards the user's input to an OrderViewModel. Observers of
 * the model's LiveData and its action stream are registered once per fragment instance in
 * onCreateView. Click listeners are attached in onViewCreated, and the model is started from the
 * host activity's intent on every onResume. Actions from the model become activity launches, and a
 * result from the coupon screen triggers a refresh. Rx subscriptions share one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package cn.dravotro.opti.android.ui.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.EmptyView
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.LoadingView
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.views.OrderCouponView
import cn.dravotro.opti.android.ui.views.OrderPriceView
import cn.dravotro.opti.android.ui.views.OrderPromoCodeView
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class OrderFragment : Fragment() {
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Created in bindViewToModel. The orderItemsViewData observer renders through it, which works
     * because LiveData only delivers once the fragment is started, and that comes after
     * onViewCreated.
     */
    private lateinit var orderItemListHelper: FrameLensListHelper
    @Inject
    lateinit var spannableBuilder: SpannableBuilder
    @Inject
    lateinit var localeUtil: LocaleUtil
    @Inject
    lateinit var orderIntentResolver: IntentResolver.OrderIntent
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    /**
     * Holds the action subscription and every click subscription; nothing is removed from it
     * before onDestroy.
     */
    private val disposable = CompositeDisposable()
    private lateinit var viewModel: OrderViewModel

    /**
     * Casts the host on every access, so it throws if the fragment is detached or hosted by an
     * activity that is not an AppCompatActivity.
     */
    private val orderActivity: AppCompatActivity
        get() {
            return (activity as AppCompatActivity)
        }

    companion object {
        /**
         * Tags the coupon screen launch so onActivityResult can recognise its result.
         */
        private const val ACTIVITY_REQUEST_CODE = 152
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must run before viewModelFactory is read on the next lines.
        bindComponent()

        // The viewModel field keeps its value when only the view is recreated. Observers and the
        // action subscription are therefore registered once, not once per view, which avoids
        // duplicate callbacks.
        val firstCreate = !::viewModel.isInitialized
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(OrderViewModel::class.java)

        if (firstCreate) bindModelToView()
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs requireView, so it can only run once the view exists.
        bindViewToModel()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including when returning from a screen this fragment launched, so
        // the model sees the intent again each time.
        viewModel.start(orderActivity.intent)
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindModelToView() {
        // true gives the shopping cart title and shows the select-all button; false gives the
        // order title and hides it.
        viewModel.editableViewData.observe(this, Observer {
            val toolbarLabel = if (it) R.string.order_title_shopping_cart else R.string.order_title
            orderActivity.setupToolbar(toolbarLabel, orderActivity is OrderActivity)
            requireView().findViewById<TextView>(R.id.order_button_check_all)
                    .setItIsVisible(it)
        })

        // An empty list shows the empty view and hides the checkout button bar; a non-empty list
        // does the reverse.
        viewModel.orderItemsViewData.observe(this, Observer {
            orderItemListHelper.render(it)
            requireView().findViewById<EmptyView>(R.id.order_empty)
                    .setItIsVisible(it.isEmpty())
            requireView().findViewById<CardView>(R.id.order_button_container)
                    .setItIsVisible(!it.isEmpty())
        })

        viewModel.orderPriceViewData.observe(this, Observer {
            requireView().findViewById<OrderPriceView>(R.id.order_price).render(it)
            requireView().findViewById<TextView>(R.id.order_button_price).text = buildPriceText(it.total)
        })

        viewModel.orderCouponViewData.observe(this, Observer {
            requireView().findViewById<OrderCouponView>(R.id.order_coupon).render(it)
        })

        viewModel.promoCodeAppliedViewData.observe(this, Observer {
            requireView().findViewById<OrderPromoCodeView>(R.id.order_promo_code).renderPromoCodeResult(it)
        })

        viewModel.loadingViewData.observe(this, Observer {
            requireView().findViewById<LoadingView>(R.id.loading_view).setItIsVisible(it)
        })

        // Shows or hides the promo code, coupon and price sections together. When select-all is
        // on, the scroll is posted so that it runs after the visibility changes have been queued
        // for layout and the container's bottom edge is current.
        viewModel.showOrderViewData.observe(this, Observer {
            requireView().findViewById<OrderPromoCodeView>(R.id.order_promo_code).setItIsVisible(it)
            requireView().findViewById<OrderCouponView>(R.id.order_coupon).setItIsVisible(it)
            requireView().findViewById<OrderPriceView>(R.id.order_price).setItIsVisible(it)
            if (requireView().findViewById<TextView>(R.id.order_button_check_all).isSelected) {
                // Everything is selected: scroll down to the end of the order summary
                requireView().findViewById<TextView>(R.id.order_button_check_all).post {
                    requireView().findViewById<ScrollView>(R.id.order_scroll_view).smoothScrollTo(0,
                            requireView().findViewById<LinearLayout>(R.id.order_scroll_view_container).bottom)
                }
            }
        })

        // For example, 3 puts 3 into the checkout label and enables the button. 0 disables it,
        // resets the bottom price to a localised 0.0 and scrolls back to the top.
        viewModel.selectedCountViewData.observe(this, Observer {
            requireView().findViewById<Button>(R.id.order_button_checkout).text =
                    getString(R.string.order_price_button_checkout, it)
            requireView().findViewById<Button>(R.id.order_button_checkout).isEnabled = it > 0
            if (it == 0) {
                requireView().findViewById<TextView>(R.id.order_button_price).text =
                        buildPriceText(localeUtil.localisePrice(0.0))
                // Nothing is selected: scroll back to the top of the list
                requireView().findViewById<TextView>(R.id.order_button_check_all).post {
                    requireView().findViewById<ScrollView>(R.id.order_scroll_view).smoothScrollTo(0,
                            requireView().findViewById<LinearLayout>(R.id.order_scroll_view_container).top)
                }
            }
        })

        viewModel.allCheckedViewData.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.order_button_check_all).isSelected = it
        })

        // Errors are only logged, and under Rx rules an error also ends the stream, so no later
        // actions would arrive.
        viewModel.action
                .subscribeBy(onError = { Timber.e(it) }, onNext = { execute(it) })
                .addTo(disposable)
    }

    private fun bindViewToModel() {
        // Whether the launching intent carries an existing order. It decides if the selected-items
        // title shows and if items can be removed.
        val hasOrder = orderIntentResolver.hasOrder(orderActivity.intent)
        requireView().findViewById<TextView>(R.id.order_selected_items_title).setItIsVisible(hasOrder)

        orderItemListHelper = FrameLensListHelper(
                requireView().findViewById<NonScrollableRecycleView>(R.id.order_selected_items))
        // Items of an existing order cannot be removed
        val onRemoveClicked: ((OrderItemViewData) -> Unit)? =
                if (hasOrder) null else ({ data: OrderItemViewData -> viewModel.removeShoppingCartGroup(data) })
        // The first callback handles a tap on an item; the second is null for an existing order,
        // so no removal is offered.
        orderItemListHelper.setItemClickListeners(imageLoader,
                { it: OrderItemViewData -> viewModel.onShoppingCartClicked(it) },
                onRemoveClicked)

        // Each tap is mapped to Unit and forwarded; errors in the stream are logged.
        RxView.clicks(requireView().findViewById<Button>(R.id.order_button_checkout))
                .map(AnyToUnit)
                .subscribeBy(onError = { Timber.e(it) }, onNext = { viewModel.onContinueToShippingClicked() })
                .addTo(disposable)

        RxView.clicks(requireView().findViewById<TextView>(R.id.order_button_check_all))
                .map(AnyToUnit)
                .subscribeBy(onError = { Timber.e(it) }, onNext = { viewModel.onSelectAllClicked() })
                .addTo(disposable)

        RxView.clicks(requireView().findViewById<OrderCouponView>(R.id.order_coupon))
                .map(AnyToUnit)
                .subscribeBy(onError = { Timber.e(it) }, onNext = { viewModel.onCouponClicked() })
                .addTo(disposable)

        // The first listener removes the applied promo code. The second reads the input when
        // tapped and asks the model to apply it.
        requireView().findViewById<OrderPromoCodeView>(R.id.order_promo_code).setButtonsClickListener(
                View.OnClickListener {
                    viewModel.onRemovePromoCode()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                },
                View.OnClickListener {
                    viewModel.onApplyPromoCode(
                            requireView().findViewById<OrderPromoCodeView>(R.id.order_promo_code).getInputPromoCode())
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                })

        requireView().findViewById<EmptyView>(R.id.order_empty).setButtonListener {
            viewModel.onEmptyButtonClicked()
        }
    }

    /**
     * StartCoupon is launched for a result using ACTIVITY_REQUEST_CODE. StartNext is a plain
     * launch whose result is never read.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> startActivity(action.destination(orderActivity))
            is Action.StartCoupon -> startActivityForResult(action.destination(orderActivity), ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Only a successful result from the coupon screen refreshes the order; a cancellation or any
     * other request code leaves it unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.refreshOrder()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is tried first, and the short-circuit means super is consulted only if
        // it was not handled. Tracking runs either way.
        val handled = orderActivity.setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    /**
     * Every price label on this screen uses the same orange colour and a 2.0 scale.
     */
    private fun buildPriceText(price: String): CharSequence {
        return spannableBuilder.buildPrice(price, colorRes = R.color.colorPriceOrange, scale = 2.0f)
    }

    /**
     * Only reports the hidden state to analytics on top of the default behaviour.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Only reports the visibility hint to analytics on top of the default behaviour.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
