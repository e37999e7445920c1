/*
 * Runs a paged quiz screen driven by QuizViewModel. onCreate sets the layout, injects fields and
 * gets the view model. It then sends button clicks, page changes and option clicks to the view
 * model, handles its action stream, and observes its LiveData to update the caption, pages,
 * progress, buttons and current page. LiveData observers are tied to the activity's lifecycle,
 * while the Rx subscription is held in one CompositeDisposable that is cleared in onDestroy.
 */
package cn.dravotro.opti.android.ui.quiz

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.util.ImageLoader

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class QuizActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var adapter: RecyclerViewAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var viewModel: QuizViewModel

    /**
     * Holds only the action-stream subscription, which is made once in onCreate.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        // The injected fields must be set by this point, because the next line reads the lateinit
        // viewModelFactory, and reading it unset throws.
        bindComponent()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java)
        // Both binding methods read viewModel, so it must be assigned first.
        bindViewToViewModel()
        bindViewModelToView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so start gets the same launching intent
        // again after the user comes back from another screen.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops execute from being called on a destroyed activity.
        disposable.dispose()
    }

    private fun bindViewToViewModel() {
        findViewById<Button>(R.id.quiz_next_question_button).setOnClickListener {
            viewModel.onNextClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        findViewById<Button>(R.id.quiz_previous_question_button).setOnClickListener {
            viewModel.onPreviousClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        setupViewPager()

        // Errors are only logged, and under RxJava an error ends the subscription, so no later
        // actions arrive after one.
        viewModel.action.subscribeBy(
            onError = { Timber.e(it) },
            onNext = { execute(it) }
        ).addTo(disposable)
    }

    private fun bindViewModelToView() {
        viewModel.quizGroupCaptionViewData.observe(this) { text ->
            findViewById<TextView>(R.id.quiz_category_text_view).text = text
        }
        viewModel.quizGroupsViewData.observe(this) { list ->
            adapter.setViewPagerAdapterItems(list)
        }
        viewModel.quizProgressViewData.observe(this) { progress ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<ProgressBar>(R.id.quiz_progress_bar).setProgress(progress, true)
            } else {
                findViewById<ProgressBar>(R.id.quiz_progress_bar).progress = progress
            }
        }
        viewModel.nextButtonEnabledViewData.observe(this) { enabled ->
            findViewById<Button>(R.id.quiz_next_question_button).isEnabled = enabled
        }
        viewModel.nextButtonTitleViewData.observe(this) { title ->
            findViewById<Button>(R.id.quiz_next_question_button).text = title
        }
        viewModel.previousButtonVisibleViewData.observe(this) { visible ->
            findViewById<Button>(R.id.quiz_previous_question_button).visibility = visible
        }
        viewModel.quizCurrentItemViewData.observe(this) { currentItem ->
            findViewById<ViewPager2>(R.id.quiz_view_pager).apply {
                setCurrentItem(currentItem, true)
            }
        }
    }

    private fun setupViewPager() {
        findViewById<ViewPager2>(R.id.quiz_view_pager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With swiping turned off, pages change only through setCurrentItem in the observer
            // above.
            isUserInputEnabled = false
        }
        findViewById<ViewPager2>(R.id.quiz_view_pager).apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // This also fires for programmatic setCurrentItem calls, so the view model hears
                // about each page it selects itself.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.onGroupChanged(position)
                }
            })
            // Inside apply, plain `adapter` is the pager's own adapter
            this@QuizActivity.adapter.register(QuizGroupCategory.HorizontalButtonViewData::class.java, HorizontalButtonsViewBinder { _: View, item: QuizOptionViewData ->
                viewModel.onOptionClicked(item)
            })
            this@QuizActivity.adapter.register(QuizGroupCategory.VerticalButtonViewData::class.java, VerticalButtonViewBinder { _: View, item: QuizOptionViewData ->
                viewModel.onOptionClicked(item)
            })
            this@QuizActivity.adapter.register(QuizGroupCategory.IconViewData::class.java, IconsViewBinder({ _: View, item: QuizOptionViewData ->
                viewModel.onOptionClicked(item)
            }, imageLoader))
            // The adapter is attached only after all three view-data classes are registered, so
            // every item type already has a binder when pages first bind.
            adapter = this@QuizActivity.adapter
        }
    }

    private fun execute(action: Action) {
        // FallBack closes the screen, while StartNext and Relogin each build an Intent from this
        // activity and start it.
        when(action) {
            is Action.FallBack -> finish()
            is Action.StartNext -> startActivity(action.destination(this))
            is Action.Relogin -> startActivity(action.reloginWith(this))
        }
    }
}
