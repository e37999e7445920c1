/*
 * Hosts the app's bottom-navigation screen and routes every tab tap, touch-point tap and
 * options-menu tap to MainViewModel. Results come back two ways: an Rx stream of Action values
 * that swap the fragment in the container or start other activities, and LiveData values that move
 * the tab highlight, show a marketing popup, tint the status bar and update the cart badge. In
 * onCreate, injection has to run before the view model is built from the injected factory. The tab
 * listeners are set before the view model exists, but they only read it when a tap arrives.
 */
package cn.dravotro.opti.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.checkout.OrderFragment
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.ui.common.PopupDialog
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.favorites.FavoritesFragment
import cn.dravotro.opti.android.ui.main.home.HomeFragment
import cn.dravotro.opti.android.ui.main.me.MeFragment
import cn.dravotro.opti.android.ui.main.myvision.MyVisionFragment
import cn.dravotro.opti.android.ui.model.HomeScreenSections
import cn.dravotro.opti.android.ui.model.MarketingPopViewData
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.WindowCustomUtil
import cn.dravotro.opti.android.util.getPopupDialog
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var buildConfiguration: BuildConfiguration
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    @Inject
    lateinit var windowCustomUtil: WindowCustomUtil
    /**
     * The marketing popup now on screen, kept so a newer popup can replace it and so it can be
     * dismissed when the activity is destroyed.
     */
    private var popupDialog: PopupDialog? = null
    /**
     * Holds the subscription to the view model's action stream; it is disposed in onDestroy so no
     * action reaches a destroyed activity.
     */
    private val disposable = CompositeDisposable()

    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Fills the @Inject fields, including viewModelFactory, which is read two lines below.
        bindComponent()
        initLayout()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        bindViewModelToView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model is handed the intent each
        // time the screen returns to the foreground.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        // Dismissing the dialog here stops it from outliving the activity's window.
        popupDialog?.dismiss()
        disposable.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The true flag marks that the intent arrived while the activity already existed.
        viewModel.start(intent, true)
    }

    /**
     * Public entry point for other screens; it has the same effect as tapping the recommendations
     * tab.
     */
    fun switchToHome() {
        viewModel.collectionsClicked()
    }

    fun switchToMyVision() {
        viewModel.myVisionClicked()
    }

    private fun bindViewModelToView() {
        // Errors in the action stream are only logged; each onNext value goes to execute.
        viewModel.action
                .subscribeBy(onError = { Timber.e(it) }, onNext = ::execute)
                .addTo(disposable)
        
        viewModel.selectSection.observe(this, Observer<HomeScreenSections> { section ->
            goToSection(section)
        })

        viewModel.popupViewData.observe(this, Observer<MarketingPopViewData> { popData ->
            imageLoader.loadImage(
                    imageUrl = popData.media.url,
                    imageThumbnailSizeInPx = resources.getDimensionPixelSize(R.dimen.grid8)) { image ->
                popupDialog?.dismiss()

                // Any earlier popup is dismissed first, so only one shows at a time; tapping the
                // new one passes its popData back to the view model.
                popupDialog = getPopupDialog(this@MainActivity,image) {
                    viewModel.onPopupClicked(popData)
                }.apply {
                    show()
                }
            }
        })

        viewModel.statusBarColorViewData.observe(this, Observer<Int> { id ->
            windowCustomUtil.setStatusBarColor(this@MainActivity, ContextCompat.getColor(this@MainActivity, id))
        })

        viewModel.shoppingCartCountViewData.observe(this, Observer<Int> { count ->
            val bottomNavigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
            // the third tab of the bottom navigation is the shopping cart
            val menuView = bottomNavigation.getChildAt(0) as ViewGroup
            // The BottomNavigationView's first child holds one view per tab, so index 2 is the
            // third tab, the cart.
            val shoppingCartView = menuView.getChildAt(2)
            val badgeView = shoppingCartView.findViewById<TextView>(R.id.badge)
            // The cart tab may have no badge view in its layout, in which case the count is
            // ignored.
            if (badgeView != null) {
                // A count of 3 shows "3"; a count of 0 or less hides the badge.
                if (count >= 1) {
                    badgeView.setItIsVisible(true)
                    badgeView.text = count.toString()
                } else {
                    badgeView.setItIsVisible(false)
                }
            }
        })
    }

    private fun goToSection(section: HomeScreenSections){
        // The touch-point button is shown by default; only the cart and recommendations sections
        // hide it again.
        val txtTouchPoint: TextView = findViewById(R.id.main_btn_touch_point)
        txtTouchPoint.setItIsVisible(true)
        when(section){
            // Each branch only checks the matching tab item, so the bottom bar highlights the
            // section the view model chose.
            HomeScreenSections.SHOPPING_CART -> {
                val navigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
                navigation.menu.findItem(R.id.tab_action_shopping_cart).isChecked = true
                txtTouchPoint.setItIsVisible(false)
            }
            // UNKNOWN falls back to the My Vision tab.
            HomeScreenSections.MY_VISION,
            HomeScreenSections.UNKNOWN -> {
                val navigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
                navigation.menu.findItem(R.id.tab_action_my_vision).isChecked = true
            }
            HomeScreenSections.COLLECTIONS -> {
                val navigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
                navigation.menu.findItem(R.id.tab_action_recommendations).isChecked = true
                txtTouchPoint.setItIsVisible(false)
            }
            HomeScreenSections.FAVORITES ->  {
                val navigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
                navigation.menu.findItem(R.id.tab_action_favorites).isChecked = true
            }
            HomeScreenSections.ME -> {
                val navigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
                navigation.menu.findItem(R.id.tab_action_me).isChecked = true
            }
        }
    }

    private fun initLayout(){
        val navigation: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
        // With no tint list, the tab icons keep their own drawable colors.
        navigation.itemIconTintList = null
        navigation.setOnNavigationItemSelectedListener({ item ->

            when (item.itemId) {
                R.id.tab_action_my_vision -> viewModel.myVisionClicked()
                R.id.tab_action_recommendations -> viewModel.collectionsClicked()
                R.id.tab_action_me -> viewModel.meClicked()
                R.id.tab_action_favorites -> viewModel.favoritesClicked()
                R.id.tab_action_shopping_cart -> viewModel.shoppingCartClicked()
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item)
            // Returning true lets the tapped item show as selected.
            return@setOnNavigationItemSelectedListener true
        })
        val txtTouchPoint: TextView = findViewById(R.id.main_btn_touch_point)
        txtTouchPoint.setOnClickListener { view ->
            viewModel.touchPointClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Public hook with the same effect as a tap on the touch-point button.
     */
    fun callTouchPoint() {
        viewModel.touchPointClicked()
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.LoadCollections -> HomeFragment().also {
                                            // The action's bundle becomes the new HomeFragment's
                                            // arguments.
                                            it.arguments = action.bundle
                                            setFragment(it) }
            is Action.ReLogin          -> startActivity(action.destination(this))
            is Action.LoadMeFragment -> setFragment(MeFragment())
            is Action.LoadFavorites -> setFragment(FavoritesFragment())
            is Action.LoadMyVisionFragment -> setFragment(MyVisionFragment())
            is Action.LoadShoppingCartFragment -> setFragment(OrderFragment())
            is Action.StartNext        -> startActivity(action.destination(this))
            is Action.WeChatNotInstalled -> showDialogWeChatNotInstalled(this)
        }
    }

    /**
     * Each call builds a new fragment and replaces the container's content; the transaction is not
     * added to the back stack.
     */
    private fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateFeatureMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun inflateFeatureMenu(menu: Menu) {
        when {
            // Only staging builds inflate the feature-flags menu; in other builds no items are
            // added here.
            buildConfiguration.isStagingBuild() -> menuInflater.inflate(R.menu.feature_flags, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model gets the item before the superclass handles it; the analytics call runs
        // after, and the superclass's result is returned unchanged.
        viewModel.menuItemClicked(item)
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

}
