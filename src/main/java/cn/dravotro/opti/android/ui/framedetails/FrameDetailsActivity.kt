/*
 * Runs the product details screen for one frame: view events such as clicks, swipes, tab taps and
 * scrolling are forwarded to FrameDetailsViewModel, and its LiveData streams are rendered back
 * into the views. One-off navigation and system requests arrive on the view model's action stream
 * and are carried out by execute. Every Rx subscription (clicks, scroll, actions) is collected in
 * a single CompositeDisposable that is released in onDestroy. The header tabs and the scroll
 * position are linked both ways: tapping a tab scrolls to its section, and scrolling marks the tab
 * of the section in view.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.extensions.material
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewHelper
import cn.dravotro.opti.android.ui.model.AfterServiceViewData
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled
import cn.dravotro.opti.android.util.showToast
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.ar.Ar
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_frame_details.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FrameDetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code passed with the camera permission request in execute and matched again in
         * onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_CODE = 486
    }

    @Inject lateinit var viewModelFactory: BaseViewModelFactory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var ar: Ar
    /**
     * Two separately injected adapters of the same type; each gets its own binder registered in
     * setupMaterialsList or setupAfterServiceList.
     */
    @Inject lateinit var adapterMaterials: RecyclerViewAdapter
    @Inject lateinit var adapterAfterServices: RecyclerViewAdapter

    private lateinit var viewModel: FrameDetailsViewModel
    private lateinit var frameListViewHelper: FrameListViewHelper

    /**
     * Holds the click, scroll and action subscriptions so that one dispose call in onDestroy ends
     * them all.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_details)
        // Runs before any @Inject lateinit field is read below; reading one before it is set
        // throws UninitializedPropertyAccessException.
        bindComponent()

        // Listeners are wired before viewModel is assigned; their lambdas read viewModel only when
        // invoked, so they rely on no event firing before the next line.
        bindViewToModel()

        // The view model is obtained through the injected factory and scoped to this activity, and
        // bindModelToView needs it, so it must be assigned first.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[FrameDetailsViewModel::class.java]
        bindModelToView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Restarts the view model with the newly delivered intent and jumps the scroll view back
        // to the top so the new frame starts from its cover.
        viewModel.start(intent, isRestart = true)
        findViewById<NestedScrollView>(R.id.frame_details_scroll_view).scrollTo(0, 0)
    }

    private fun bindModelToView() {

        // Each observer is bound to this activity's lifecycle, so updates are delivered only while
        // it is at least started.
        viewModel.toolbarViewData.observe(this, Observer {
            setupToolbar(title = it.toolbarTitle, setHomeButton = it.setHomeButton)
        })

        viewModel.shoppingCartCountViewData.observe(this, Observer {
            // The badge shows only for a count of 1 or more; for example 0 hides it and 3 shows
            // "3".
            frame_detail_menu_shopping_cart_count.setItIsVisible(it >= 1)
            frame_detail_menu_shopping_cart_count.text = it.toString()
        })

        viewModel.productCoverViewData.observe(this, Observer {
            frame_details_product_cover.render(imageLoader, it)
        })

        viewModel.frameBrandViewData.observe(this, Observer {
            frame_details_frame_brand.render(it)
            // The share button is hidden whenever the brand's sharing card URL is empty.
            frame_detail_menu_share.setItIsVisible(it.material.sharingCardUrl.isNotEmpty())
        })

        viewModel.toolbarTitleViewData.observe(this, Observer {
            frame_detail_title.text = it
        })

        viewModel.materialsViewData.observe(this, Observer {
            adapterMaterials.setAdapterItems(it)
        })

        viewModel.favoriteViewData.observe(this, Observer {
            frame_detail_menu_favorite.isSelected = it
        })

        viewModel.priceViewData.observe(this, Observer {
            frame_details_text_price.render(it.price, it.discountedPrice)
        })

        viewModel.afterServicesViewData.observe(this, Observer {
            adapterAfterServices.setAdapterItems(it)
        })

        viewModel.specificationsViewData.observe(this, Observer {
            frame_details_view_specification.render(it)
        })

        viewModel.physicalImagesViewData.observe(this, Observer {
            frame_details_materials_physical_images.render(it, autoScroll = true)
        })

        viewModel.similarFramesViewData.observe(this, Observer {
            frameListViewHelper.render(it)
        })

        viewModel.similarFramesVisibility.observe(this, Observer {
            // Receives a View visibility constant directly rather than a Boolean.
            frame_details_similar_frames_container.visibility = it
        })

        viewModel.arButtonVisibilityViewData.observe(this, Observer {
            frame_details_ar_button_container.setItIsVisible(it)
        })

        viewModel.arButtonImageResViewData.observe(this, Observer {
            frame_details_ar_button.setImageResource(it)
        })

        viewModel.brandDynamicContentViewData.observe(this, Observer {
            frame_details_brand_details.render(it)
        })

        viewModel.dynamicContentDataViewData.observe(this, Observer {
            frame_details_dynamic_frame_details.render(it)
        })

        viewModel.dynamicEndDataViewData.observe(this, Observer {
            frame_details_optize_details.render(it)
        })

        viewModel.fitFaceViewData.observe(this, Observer {
            // Only a true value changes anything: it shows the result view, while false leaves its
            // current visibility as it is.
            if (it) frame_details_frame_x_result.setItIsVisible(true)
        })

        viewModel.errorTipViewData.observe(this, Observer {
            showToast(this, it)
        })

        // Unlike the LiveData streams above, this Rx stream is not lifecycle-aware; it stays
        // subscribed until disposable is disposed in onDestroy.
        viewModel.action
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    execute(it)
                }
            )
            .addTo(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onCreate and each return from
        // another screen, so start runs each time the screen comes back to the foreground.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindViewToModel() {
        frame_details_product_cover.setOnCoverImgEventListener(
            imageLoader = imageLoader,
            onCoverImgSwiped = { viewModel.onFrameCoverImgSwiped() },
            onMediaClicked = { viewModel.onMaterialMediaClicked(it) }
        )

        // RxBinding's clicks() emits once per click; each emission is forwarded to the view model,
        // and an error is only logged.
        frame_details_button_checkout
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.continueToCheckoutClicked() }
            )
            .addTo(disposable)

        frame_details_ar_button_container
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.onArButtonClicked() }
            )
            .addTo(disposable)

        frame_detail_btn_touch_point
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.touchPointClicked() }
            )
            .addTo(disposable)


        frame_detail_menu_favorite
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.onFavoriteClicked() }
            )
            .addTo(disposable)

        frame_detail_menu_share
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.onShareClicked() }
            )
            .addTo(disposable)

        frame_detail_menu_shopping_cart
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.onShoppingCartClicked() }
            )
            .addTo(disposable)

        // Each helper below configures one section; setupHeaderTabs comes last and installs the
        // scroll listener that drives tab highlighting.
        setupMaterialsList()

        setupAfterServiceList()

        setupPhysicalImages()

        setupSimilarFramesList()

        setupDynamicContentList()

        setupHeaderTabs()
    }

    private fun setupMaterialsList() {
        // The materials list scrolls horizontally.
        frame_details_list_materials.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false)

        // Every MaterialColorViewData item is bound by MaterialViewBinder, and a tap on an item
        // passes that item to materialClicked.
        adapterMaterials.register(MaterialColorViewData::class.java,
            MaterialViewBinder(showColorText = true) { _, item ->
                        viewModel.materialClicked(item)
            })

        frame_details_list_materials.adapter = adapterMaterials

        frame_details_list_materials.animation = null
    }

    private fun setupAfterServiceList() {

        // After-service entries are laid out four per row.
        frame_details_list_after_services.layoutManager = GridLayoutManager(this, 4)

        adapterAfterServices.register(AfterServiceViewData::class.java,
                AfterServiceBinder(imageLoader))

        frame_details_list_after_services.adapter = adapterAfterServices
    }

    private fun setupPhysicalImages() {
        frame_details_materials_physical_images.setMediaItemListener(
            imageLoader = imageLoader,
            onMediaViewed = {  },
            onMediaClicked = {
                viewModel.onMaterialMediaClicked(it)
            }
        )
    }

    private fun setupSimilarFramesList() {
        // The helper owns the similar-frames list and is later fed data by the
        // similarFramesViewData observer.
        frameListViewHelper = FrameListViewHelper(frame_details_list_similar_frames)
        frameListViewHelper.setFrameItemClickListeners(
            imageLoader = imageLoader,
            onItemClicked = { viewModel.onSimilarItemClicked(it) },
            onFavoriteClicked = { viewModel.onSimilarFavoriteClicked(it) },
            onArClicked = { viewModel.onArButtonClicked(it) }
        )
    }

    private fun setupDynamicContentList() {
        // All three dynamic sections share the same swipe and click handlers, so the view model
        // cannot tell from the callback alone which section raised an event.
        frame_details_brand_details.setItemEventListeners(
            imageLoader = imageLoader,
            onMediaItemSwiped = { itemData, index -> viewModel.onMaterialImgSwiped(itemData, index) },
            onMediaItemClicked = { _, viewData -> viewModel.onMaterialMediaClicked(viewData) })

        frame_details_dynamic_frame_details.setItemEventListeners(
            imageLoader = imageLoader,
            onMediaItemSwiped = { itemData, index -> viewModel.onMaterialImgSwiped(itemData, index) },
            onMediaItemClicked = { _, viewData -> viewModel.onMaterialMediaClicked(viewData) })

        frame_details_optize_details.setItemEventListeners(
            imageLoader = imageLoader,
            onMediaItemSwiped = { itemData, index -> viewModel.onMaterialImgSwiped(itemData, index) },
            onMediaItemClicked = { _, viewData -> viewModel.onMaterialMediaClicked(viewData) })
    }

    private fun setupHeaderTabs() {
        frame_details_list_header_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabItem(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabItem(tab, true)

                // The tab bar height is subtracted so that the section's top ends just below the
                // tab bar; for example, with a section top of 1800 px and a 120 px bar, the view
                // scrolls to 1680.
                val tabHeight = frame_details_list_header_tab.height
                when (tab.position) {
                    0 -> frame_details_scroll_view.smoothScrollTo(0, 0)
                    1 -> frame_details_scroll_view.smoothScrollTo(0,
                        frame_details_dynamic_frame_details.top - tabHeight)
                    2 -> frame_details_scroll_view.smoothScrollTo(0,
                        frame_details_optize_details.top - tabHeight)
                    3 -> frame_details_scroll_view.smoothScrollTo(0,
                        frame_details_similar_frames_container.top - tabHeight)
                }

                // Reports the tab selection to the Sensors analytics SDK.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            // Tapping the already selected tab does nothing, so it does not scroll back to its
            // section.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Turns the scroll view's change callback into a stream that emits the view on every
        // scroll step; setting this listener replaces any earlier one on that view.
        val scrollObservable = Observable.create<NestedScrollView> { emitter ->
            frame_details_scroll_view.setOnScrollChangeListener {
                view: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
                emitter.onNext(view)
            }
        }

        val tabGridDimenId = R.dimen.grid40
        // Pixel height of the grid40 dimension, used as the scroll distance past which the title
        // and header tabs appear.
        val headerTabHeight = resources.getDimensionPixelOffset(tabGridDimenId)

        // Debounce keeps only the position after scrolling has paused for 100 ms, and because it
        // emits on a background scheduler, observeOn moves the result back to the main thread
        // before views are touched.
        scrollObservable.debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { setHeaderTabByScrollY(it.scrollY, headerTabHeight) }
            )
            .addTo(disposable)

        // The order of these strings fixes the tab indices 0 to 3 that both onTabSelected and
        // setHeaderTabByScrollY map to sections.
        listOf(R.string.frame_detail_header_tab_brand,
               R.string.frame_detail_header_tab_detail,
               R.string.frame_detail_header_tab_notice,
               R.string.frame_detail_header_tab_recommend
               ).forEachIndexed { index, tabStringId ->
            frame_details_list_header_tab.addTab(
                frame_details_list_header_tab.newTab().apply {
                    // The custom layout supplies the tab_item_text view that setTabItem later
                    // restyles; customView is non-null right after setCustomView.
                    setCustomView(R.layout.tab_item_frame_detail_section)
                    customView!!.findViewById<TextView>(R.id.tab_item_text).setText(tabStringId)
                }, index == 0)
        }
    }

    // Shows the title and header tabs past the threshold and selects the tab of the section scrolled to
    private fun setHeaderTabByScrollY(yAbsolute: Int, headerTabHeight: Int) {
        // The comparison is strict: with a threshold of 120 px, a scrollY of 120 hides the title
        // and tabs, while 121 shows them.
        val isVisible = yAbsolute > headerTabHeight
        frame_detail_title.setItIsVisible(isVisible)
        frame_details_list_header_tab.setItIsVisible(isVisible)

        if (isVisible) {
            // The extra pixel lowers each threshold by one; for example, with a section top of
            // 2000 and a 120 px bar, that section is marked from scrollY 1879.
            val tabHeight = frame_details_list_header_tab.height + 1
            // Sections are checked from the bottom up, so the first match is the deepest section
            // that has been reached.
            when {
                yAbsolute >= frame_details_similar_frames_container.top - tabHeight -> selectTab(3)
                yAbsolute >= frame_details_optize_details.top - tabHeight -> selectTab(2)
                yAbsolute >= frame_details_dynamic_frame_details.top - tabHeight -> selectTab(1)
                else -> selectTab(0)
            }
        }
    }

    private fun selectTab(selectedIndex: Int) {
        // Only restyles the tab text views and never calls select on a tab, so onTabSelected and
        // its smooth scroll are not triggered while the user scrolls.
        for (i in 0..frame_details_list_header_tab.tabCount)
            setTabItem(frame_details_list_header_tab.getTabAt(i), i == selectedIndex)
    }

    private fun setTabItem(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The null-safe chain leaves any tab without a tab_item_text view unchanged.
        val tabTextView = tab?.view?.findViewById<TextView>(R.id.tab_item_text)
        tabTextView?.isSelected = isSelected
        tabTextView?.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun execute(action: Action) {
        when (action) {
            Action.RequestCameraPermission -> {
                // The outcome comes back through onRequestPermissionsResult under
                // CAMERA_PERMISSION_CODE.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE)
            }

            is Action.FallBack -> {
                finish()
            }

            is Action.ReLogin -> {
                startActivity(action.reLoginWith(this))
            }

            is Action.StartNext -> {
                startActivity(action.destination(this))
            }

            is Action.ColorConfirm -> {

                // Showing a fragment that is already added throws IllegalStateException, so any
                // added instance returned here is dismissed before being shown again under the
                // FRAGMENT_COLOR_CONFIRM tag.
                val fragment = FrameColorConfirmFragment.buildFragment(supportFragmentManager, action.frameViewData, action.lensSelectionViewData)

                if (fragment.isAdded) fragment.dismiss()

                fragment.show(supportFragmentManager, "FRAGMENT_COLOR_CONFIRM")
            }

            is Action.CheckArInstallation -> {
                // The view model is told only when the installation state is INSTALLED; every
                // other state is silently ignored.
                when (ar.install(this, false)) {
                    Ar.InstallationState.INSTALLED -> {

                        viewModel.arInstalled()
                    }
                    else -> {
                    }
                }
            }

            is Action.WeChatNotInstalled -> showDialogWeChatNotInstalled(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, results)

        // The grant results are not checked here: cameraPermissionUpdated is called whether the
        // permission was granted or denied.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            viewModel.cameraPermissionUpdated()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is handled first and short-circuits the superclass call, while the menu
        // item is tracked no matter which of the two handled it.
        val result = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }
}
