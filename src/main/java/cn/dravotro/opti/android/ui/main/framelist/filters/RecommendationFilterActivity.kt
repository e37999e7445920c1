/*
 * Shows a list of recommendation filters, lets the user pick options, and then reset the picks or
 * apply them. onCreate builds the view model from injected fields. It then wires LiveData and an
 * Rx action stream into the views, and wires button clicks into view-model calls. onResume hands
 * the launching intent to the view model each time the screen resumes. Results leave only through
 * execute: a Back action sets RESULT_OK with its intent and finishes, and a Relogin action starts
 * another screen.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.util.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class RecommendationFilterActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var adapter: RecyclerViewAdapter
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Holds the subscription to viewModel.action. Unlike the LiveData observers, it is not tied to
     * the lifecycle, so it is cleared in onDestroy.
     */
    private val disposable = CompositeDisposable()
    private lateinit var viewModel: RecommendationFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommendation_filter)
        bindComponent()
        setupToolbar(R.string.recommendation_filter_title, true)
        // The @Inject fields are lateinit, so they must be filled before viewModelFactory is read
        // here. Otherwise access throws UninitializedPropertyAccessException.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RecommendationFilterViewModel::class.java)
        bindModelToView()
        bindViewToModel()
    }

    private fun bindModelToView() {
        viewModel.liveFilterData.observe(this, Observer { adapter.setViewPagerAdapterItems(it) })
        // The reset/apply button bar is shown only while hasSelection is true.
        viewModel.hasSelection.observe(this, Observer { findViewById<ConstraintLayout>(R.id.view_filter_buttons).setItIsVisible(it) })
        viewModel.filterCountString.observe(this, Observer {
            showFilterCount(it)
            // Both a count change and a filtering change rebuild the options menu through
            // invalidateOptionsMenu.
            invalidateOptionsMenu()
        })
        viewModel.isFiltering.observe(this, Observer {
            showFilteredCount(it)
            invalidateOptionsMenu()
        })
        // Errors on the action stream are only logged. Each emitted Action goes to execute, and no
        // scheduler is chosen here.
        viewModel.action
            .subscribeBy(
                onError = Timber::e,
                onNext = ::execute
            )
            .addTo(disposable)
        // The list is set up last, after all observers and the action subscription are attached.
        initListView()
    }

    private fun bindViewToModel() {
        findViewById<Button>(R.id.button_reset)
            .setOnClickListener {
                viewModel.resetFilterSelections()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        findViewById<Button>(R.id.button_filter_items)
            .setOnClickListener {
                viewModel.filterRecommendations()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
    }

    private fun initListView() {
        // A click on a filter row forwards only the item to the view model; the clicked View is
        // ignored.
        adapter.register(RecommendationFilter::class.java, RecommendationFilterBinder(imageLoader) { _, item ->
            viewModel.onFilterItemClicked(item)
        })
        with(findViewById<RecyclerView>(R.id.recommendation_filter_list)) {
            layoutManager = this@RecommendationFilterActivity.layoutManager
            adapter = this@RecommendationFilterActivity.adapter
            // With no item animator, rows update in place without change animations.
            itemAnimator = null
        }
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.Relogin -> startActivity(action.reLoginWith(this))
            is Action.Back -> {
                // The caller gets RESULT_OK together with the intent built by destination, before
                // the activity finishes.
                setResult(Activity.RESULT_OK, action.destination(this))
                finish()
            }
        }
    }

    private fun showFilteredCount(isFiltering: Boolean) {
        val filterBtn: Button = findViewById(R.id.button_filter_items)
        // The filter button and its progress bar swap places: while filtering, the bar shows and
        // the button hides.
        filterBtn.setItIsVisible(!isFiltering)
        val progressBar: ContentLoadingProgressBar = findViewById(R.id.button_filter_progress_bar)
        progressBar.setItIsVisible(isFiltering)
    }

    private fun showFilterCount(countString: String?) {
        // For example, "12" gives 12, so the button is enabled and shows the match title. A null
        // or non-numeric string such as "abc" gives 0, so the button is disabled and shows the
        // no-match title.
        val count = countString?.toIntOrNull() ?: 0
        findViewById<Button>(R.id.button_filter_items).apply {
            isEnabled = count > 0
            text = if (count > 0) {
                // The title is formatted with the original string, not the parsed Int.
                resources.getString(R.string.recommendations_filter_button_match_title, countString)
            } else {
                resources.getString(R.string.recommendations_filter_button_no_match_title)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so start receives the same intent each
        // time the screen comes back.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        // Clears the action subscription so execute cannot run after destruction.
        disposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so the system does not finish the activity here; it closes only
        // when execute handles a Back action. Because canGoBack returns true, filtering also
        // starts on every back press.
        viewModel.onBackPressed()
        if (canGoBack()) {
            viewModel.filterRecommendations()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is tried first. Tracking runs whether or not the item was handled.
        val handled = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    private fun canGoBack() = true
}
