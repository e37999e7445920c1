/*
 * Runs the home screen: it binds banners, a brand carousel, a theme grid, a frame list header and
 * an embedded frame list to a HomeViewModel. onCreateView reads the filter arguments, injects
 * dependencies, gets the view model and subscribes to its LiveData and action stream. Only after
 * that does it inflate the layout, and onViewCreated then routes view events back into view-model
 * calls. The view model's start runs on every resume. Its actions either restart login or open a
 * screen for a result, and that result's intent goes to updateFilterList.
 */
package cn.dravotro.opti.android.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.FrameThemeViewData
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.main.framelist.FrameListFragment
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewPagerAdapter
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.ImageLoader
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import timber.log.Timber

class HomeFragment : Fragment() {

    /**
     * One instance lives as long as this fragment and is shared by the pager adapter, the VTO
     * button, the AR listener and the loading and params observers.
     */
    private val frameListFragment = FrameListFragment()

    @Inject
    lateinit var adapterBrands: RecyclerViewAdapter
    @Inject
    lateinit var adapterThemes: RecyclerViewAdapter
    @Inject
    lateinit var imageLoader: ImageLoader
    private lateinit var viewModel: HomeViewModel
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    /**
     * Holds the click and action subscriptions. It is cleared in onDestroyView so they end with
     * the view, and disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()

    private lateinit var frameListAdapter: FrameListViewPagerAdapter
    /**
     * Filled from the fragment arguments, or an empty list when there are no arguments or no
     * PARAM_FILTERS entry.
     */
    private lateinit var updatedFilters : List<RecommendationFilter>

    /**
     * The cast throws if the fragment is detached or hosted by any other activity type.
     */
    private val mainActivity: MainActivity
        get() = activity as MainActivity

    companion object {
        private const val ACTIVITY_REQUEST_CODE = 9001
        const val PARAM_FILTERS = "PARAM_FILTERS"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        updatedFilters = arguments?.getParcelableArrayList(PARAM_FILTERS) ?: listOf()
        // Must run before the next line, because the lateinit viewModelFactory is only set by
        // injection.
        bindComponent()
        viewModel = ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]
        bindViewModelToView()
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewToViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an activity launched through StartNext.
        viewModel.start()
    }

    private fun bindViewToViewModel() {
        home_banner_top.setMediaItemListener(imageLoader, onMediaViewed = { }, onMediaClicked = {
            viewModel.onBannerClicked(it)
        })
        home_banner_middle.setMediaItemListener(imageLoader, onMediaViewed = { }, onMediaClicked = {
            viewModel.onBannerClicked(it)
        })

        // The carousel gets a slower smooth scroll. calculateSpeedPerPixel returns milliseconds
        // per pixel, so at 20 a 100-pixel scroll takes about 2000 ms.
        home_brands_recycler_view.layoutManager = object : LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        return 20f
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        adapterBrands.register(StringViewData::class.java, BrandViewBinder(imageLoader))
        home_brands_recycler_view.adapter = adapterBrands

        // A horizontal grid with two spans, meaning two rows.
        home_themes_recycler_view.layoutManager = GridLayoutManager(mainActivity, 2, RecyclerView.HORIZONTAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val positionCount = adapterThemes.itemCount
                    // The span depends on the total item count, not the position. With 4 themes
                    // each item takes both spans, giving one row of 4. With 8 themes each takes
                    // one span, giving two rows of 4 columns.
                    return if (positionCount in 0..5) 2 else 1
                }
            }
        }
        adapterThemes.register(FrameThemeViewData::class.java, ThemeViewBinder(imageLoader, { _, theme ->
            viewModel.onThemeClicked(theme)
        }))
        home_themes_recycler_view.adapter = adapterThemes
        // Only drags started by the user are reported. Flings and programmatic scrolls do not
        // reach DRAGGING by themselves.
        home_themes_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewModel.onThemeSwiped()
                }
            }
        })

        home_frame_list_header.setHeaderViewListener(imageLoader,
            onFrameTypeChanged = {
                viewModel.onFrameModeTypeSwitched(it)
            },
            onSortOptionClicked = {
                viewModel.sortOptionSelected(it)
            },
            onFilterClicked = {
                viewModel.startFilterIntent()
            })

        // Built with the child fragment manager, so the frame list is nested inside this fragment.
        frameListAdapter = FrameListViewPagerAdapter(childFragmentManager, frameListFragment)
        home_frame_list_container.adapter = frameListAdapter

        // The activity handles the contact action first, then the view model records the click.
        home_menu_contact_us.clicks().subscribeBy(
            onNext = {
                mainActivity.callTouchPoint()
                viewModel.onTouchPointClicked()
            }, onError = {
                Timber.e(it)
            }).addTo(disposable)

        home_bottom_vto.clicks().subscribeBy(
            onNext = {
                frameListFragment.openVto()
                viewModel.onVtoAllClicked()
            }, onError = {
                Timber.e(it)
            }).addTo(disposable)

        // Visibility is only applied while the fragment is resumed. A result that arrives at any
        // other time is dropped, and the button keeps its previous visibility.
        frameListFragment.setFrameListEventListener(object : FrameListFragment.FrameListEventListener {
            override fun onArSupportLoaded(isSupported: Boolean) {
                if (isResumed) {
                    home_bottom_vto.setItIsVisible(isSupported)
                }
            }
        })
    }

    private fun bindViewModelToView() {
        viewModel.topBannerViewData.observe(viewLifecycleOwner, Observer {
            home_banner_top.render(it, autoScroll = true)
        })

        viewModel.middleBannerViewData.observe(viewLifecycleOwner, Observer {
            home_banner_middle.render(it, autoScroll = true)
            // The whole middle banner group is hidden when the list is null or empty.
            home_banner_middle_group.setItIsVisible(!it.isNullOrEmpty())
        })

        viewModel.brandsViewData.observe(viewLifecycleOwner, Observer {
            adapterBrands.setAdapterItems(it)
            // Two seconds after the brands arrive, the carousel slowly scrolls to the last brand.
            // The view is looked up again with safe calls, so nothing happens if the view was
            // destroyed in the meantime.
            home_brands_recycler_view.postDelayed({
                // Scrolling to position -1 would throw, so an empty list is left alone
                if (it.isNotEmpty()) {
                    view?.home_brands_recycler_view?.smoothScrollToPosition(it.size - 1)
                }
            }, 2000)
        })
        viewModel.themesViewData.observe(viewLifecycleOwner, Observer {
            adapterThemes.setAdapterItems(it)
        })
        viewModel.frameHeaderViewData.observe(viewLifecycleOwner, Observer {
            home_frame_list_header.render(it)
        })

        viewModel.loadingViewData.observe(viewLifecycleOwner, Observer {
            frameListFragment.setLoading(it)
        })
        viewModel.frameParamsViewData.observe(viewLifecycleOwner, Observer {
            frameListFragment.refresh(it)
        })
        viewModel.frameXCountViewData.observe(viewLifecycleOwner, Observer {
            // The placeholder shows only when the list is empty, and the list is rendered either
            // way.
            placeholder_list_empty_frame_x.setItIsVisible(show = it.isEmpty())
            home_frame_x_result.render(it)
        })

        // Subscribed in onCreateView and cleared in onDestroyView, so a recreated view subscribes
        // again instead of stacking subscriptions.
        viewModel.action.subscribeBy(
            onNext = {
                execute(it)
            }, onError = {
                Timber.e(it)
            })
            .addTo(disposable)
    }

    /**
     * ReLogin starts the login intent and finishes the host activity. StartNext opens a
     * destination for a result under ACTIVITY_REQUEST_CODE.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.ReLogin -> {
                startActivity(action.reLoginWith(mainActivity))
                mainActivity.finish()
            }
            is Action.StartNext -> {
                startActivityForResult(action.destination(mainActivity), ACTIVITY_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode and resultCode are not checked, so every result, including a null intent, is
        // passed to updateFilterList.
        super.onActivityResult(requestCode, resultCode, data)
        // Update filter list
        viewModel.updateFilterList(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    override fun onDestroy() {
        // The listener is detached before the pager adapter is torn down, so no AR callback
        // reaches this fragment after it is destroyed.
        frameListFragment.setFrameListEventListener(null)
        frameListAdapter.onDestroy()
        super.onDestroy()
        // Once disposed, the CompositeDisposable also disposes anything added to it later, right
        // away.
        disposable.dispose()
    }
}
