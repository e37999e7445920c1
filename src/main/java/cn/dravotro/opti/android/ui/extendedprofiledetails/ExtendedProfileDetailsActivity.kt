/*
 * Shows profile sections (eye exam, prescription, lenses) as pages of a horizontal ViewPager2,
 * filled by an injected RecyclerViewAdapter, while a view model drives the toolbar, tab labels,
 * page items, current page and swipe permission through LiveData. Page selections and scroll
 * distances flow back to the view model, and its action stream sends StartNext actions that launch
 * the next activity. onCreate must inject, then obtain the view model, then set up views before
 * observing, because the binders and the gesture listener call viewModel.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails

import android.os.Bundle
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam.EyeExamViewBinder
import cn.dravotro.opti.android.ui.extendedprofiledetails.lenses.LensesViewBinder
import cn.dravotro.opti.android.ui.extendedprofiledetails.prescription.PrescriptionViewBinder
import cn.dravotro.opti.android.ui.model.EyeExamViewData
import cn.dravotro.opti.android.ui.model.LensesViewData
import cn.dravotro.opti.android.ui.model.PrescriptionViewData

import com.google.android.material.tabs.TabLayoutMediator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class ExtendedProfileDetailsActivity : AppCompatActivity() {

    /**
     * Filled by bindComponent; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: BaseViewModelFactory
    @Inject lateinit var adapter: RecyclerViewAdapter

    /**
     * Holds the action subscription so onDestroy can end it.
     */
    private val disposable = CompositeDisposable()
    private lateinit var viewModel: ExtendedProfileDetailsViewModel
    private lateinit var detector: GestureDetectorCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extended_profile_details)

        // Must run before the next line, which reads the injected viewModelFactory.
        bindComponent()
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ExtendedProfileDetailsViewModel::class.java]

        // Registers the binders and attaches the adapter before any sectionsViewData emission can
        // deliver items.
        bindViewToViewModel()
        bindViewModelToView()
    }

    // Every touch goes through the gesture detector so scrolls reach the view model.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The detector's return value is ignored and the event still goes through normal dispatch,
        // so reporting scrolls never consumes a touch.
        detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation; the launching intent's sections are
        // read only the first time.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        // After disposal, actions emitted later no longer reach execute.
        disposable.dispose()
    }

    private fun bindViewModelToView() {
        viewModel.apply {
            toolbarViewData.observe(this@ExtendedProfileDetailsActivity, Observer {
                setupToolbar(it.toolbarTitle, it.setHomeButton)
            })

            tabsTitleViewData.observe(this@ExtendedProfileDetailsActivity, Observer { titles ->
                setupTabs(titles)
            })

            sectionsViewData.observe(this@ExtendedProfileDetailsActivity, Observer {
                adapter.setAdapterItems(it)
            })

            // The value is a page index; a programmatic change also fires onPageSelected, which
            // reports the position back through sectionChanged.
            goToSection.observe(this@ExtendedProfileDetailsActivity, Observer {
                findViewById<ViewPager2>(R.id.extended_profile_view_pager)
                        .setCurrentItem(it)
            })

            allowSwiping.observe(this@ExtendedProfileDetailsActivity, Observer {
                // Turning off user input blocks swipes only; goToSection can still move the pager.
                findViewById<ViewPager2>(R.id.extended_profile_view_pager).isUserInputEnabled = it
            })

            // An error is logged through Timber and ends the subscription, so no later actions are
            // handled.
            action
                    .subscribeBy(
                            onError = Timber::e,
                            onNext = { state -> execute(state) }

                    ).addTo(disposable)
        }
    }

    private fun bindViewToViewModel() {
        setupViewPager()
        setupGestureDetector()
    }

    private fun setupViewPager() {
        findViewById<ViewPager2>(R.id.extended_profile_view_pager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Each view data class gets its own binder; each button's lambda only tells the view
            // model about the click, and the view model decides what follows.
            this@ExtendedProfileDetailsActivity.adapter.register(
                    EyeExamViewData::class.java,
                    EyeExamViewBinder { viewModel.prescriptionClicked() }
            )

            this@ExtendedProfileDetailsActivity.adapter.register(
                    PrescriptionViewData::class.java,
                    PrescriptionViewBinder { viewModel.lensRecommendationClicked() }
            )

            this@ExtendedProfileDetailsActivity.adapter.register(
                    LensesViewData::class.java,
                    LensesViewBinder { viewModel.continueToFramesClicked() }
            )

            // This looks up the same pager again and assigns the adapter only after all three
            // registrations.
            this@ExtendedProfileDetailsActivity
                    .findViewById<ViewPager2>(R.id.extended_profile_view_pager)
                    .adapter = this@ExtendedProfileDetailsActivity.adapter

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Fires for both swipes and setCurrentItem calls.
                    viewModel.sectionChanged(position)
                }
            })
        }
    }

    private fun setupGestureDetector() {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
            ): Boolean {
                // distanceX and distanceY are the movement since the previous onScroll call, not
                // since the gesture began.
                viewModel.onScroll(distanceX, distanceY)
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }
        detector = GestureDetectorCompat(this, gestureListener)
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> startActivity(action.destination(this))
        }
    }

    /**
     * Labels are string resource ids indexed by page position, so the list needs at least as many
     * entries as there are pages, or tabsLabels[index] throws. Each emission creates and attaches
     * a new mediator.
     */
    private fun setupTabs(tabsLabels: List<Int>) {
        TabLayoutMediator(
                findViewById(R.id.extended_profile_details_tabs),
                findViewById<ViewPager2>(R.id.extended_profile_view_pager)
        ) { tab, index ->
            val tabView = View.inflate(this, R.layout.view_profile_tabs, null)
            tabView.findViewById<TextView>(R.id.profile_tabs_label_tab).setText(tabsLabels[index])
            tab.customView = tabView
        }.attach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button handler is tried first; the superclass sees the item only if that
        // returns false.
        return setupHomeButton(item)
                || super.onOptionsItemSelected(item)
    }
}
