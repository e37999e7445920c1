/*
 * Renders a detail report screen with an exam tab and a prescription tab, a report list, tip
 * texts, per-eye values and a solution button, all fed by DetailReportViewModel. Taps and tab
 * changes go to view model callbacks. State comes back through LiveData observers, and one-off
 * navigation arrives as an Rx action stream that execute() carries out. onCreate must inject,
 * inflate the layout, build the view model and layout manager, then wire listeners and observers
 * in that order. onResume restarts the model and onDestroy drops the action subscription.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.TopAlignTextView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.model.DetailReportListItemTextData
import cn.dravotro.opti.android.ui.model.DetailReportListItemValueData
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class DetailReportActivity : AppCompatActivity() {
    @Inject
    lateinit var adapter: RecyclerViewAdapter
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    /**
     * Holds only the subscription to viewModel.action, which is not tied to the lifecycle, so it
     * stays live until onDestroy disposes it.
     */
    private val disposable = CompositeDisposable()

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var viewModel: DetailReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewModelFactory or adapter are read below, because reading a lateinit
        // property before it is set throws.
        bindComponent()

        // Inflating first is required because setupToolbar and every findViewById call below look
        // up views in this layout.
        setContentView(R.layout.activity_detail_report)

        setupToolbar(R.string.detail_report_header_title, true)

        // ViewModelProviders returns the instance kept for this activity, so a configuration
        // change reuses the same view model and its data.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailReportViewModel::class.java)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        bindModelToView()
        bindViewToModel()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning from another screen calls start()
        // again.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable.dispose()
    }

    private fun bindModelToView() {
        findViewById<TabLayout>(R.id.detail_report_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Position 0 maps to the exam view and position 1 to the prescription view. After the
            // prescription tab is removed, only position 0 can occur.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> viewModel.onSelectExam()
                    1 -> viewModel.onSelectPrescription()
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
        })

        findViewById<Button>(R.id.detail_report_solution_button).setOnClickListener {
            viewModel.onSolutionButtonClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Both the prescription sub tip and the exam tip lead to the same contact callback.
        findViewById<TextView>(R.id.detail_report_prescription_sub_tip).setOnClickListener {
            viewModel.onContactClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<TopAlignTextView>(R.id.detail_report_exam_tip).setOnClickListener {
            viewModel.onContactClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<Button>(R.id.detail_report_exam_empty_button).setOnClickListener {
            viewModel.onReservationClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Each item class gets its own binder, so the list can mix value rows and text rows.
        adapter.register(DetailReportListItemValueData::class.java, ReportDetailValueViewBinder())
        adapter.register(DetailReportListItemTextData::class.java, ReportDetailTextViewBinder())

        findViewById<RecyclerView>(R.id.detail_report_recycle_view).apply {
            layoutManager = this@DetailReportActivity.layoutManager
            adapter = this@DetailReportActivity.adapter
            // With no item animator, rows are redrawn without default change animations when
            // setAdapterItems replaces the list.
            itemAnimator = null
        }
    }

    private fun bindViewToModel() {
        // Observing with the activity as owner delivers values only while it is started and
        // removes the observer on destroy.
        viewModel.listViewData.observe(this, Observer {
            adapter.setAdapterItems(it)
        })

        viewModel.loadingViewData.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.detail_report_swipe_to_refresh).apply {
                isRefreshing = it
            }
        })

        // The emitted value is ignored: any emission turns swipe-to-refresh off, and nothing here
        // turns it back on.
        viewModel.swipeDisableViewData.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.detail_report_swipe_to_refresh).apply {
                isEnabled = false
            }
        })

        viewModel.prescriptionTipViewData.observe(this, Observer {
            findViewById<TextView>(R.id.detail_report_prescription_tip).apply {
                text = it
            }
        })

        viewModel.examTipViewData.observe(this, Observer {
            findViewById<TopAlignTextView>(R.id.detail_report_exam_tip).apply {
                // A flag of 0 is legacy HTML mode, so the tip string may carry markup such as
                // links or emphasis.
                text = HtmlCompat.fromHtml(it, 0)
            }
        })

        viewModel.prescriptionSubTipViewData.observe(this, Observer {
            findViewById<TextView>(R.id.detail_report_prescription_sub_tip).apply {
                text = HtmlCompat.fromHtml(it, 0)
            }
        })

        viewModel.examTabVisibilityViewData.observe(this, Observer {
            findViewById<TopAlignTextView>(R.id.detail_report_exam_tip).setItIsVisible(it)
        })

        viewModel.prescriptionTabVisibilityViewData.observe(this, Observer {
            findViewById<Group>(R.id.detail_report_prescription_tab).setItIsVisible(it)
        })

        viewModel.leftEyeViewData.observe(this, Observer {
            findViewById<TextView>(R.id.detail_report_eye_left).apply {
                text = it
            }
        })

        viewModel.rightEyeViewData.observe(this, Observer {
            findViewById<TextView>(R.id.detail_report_eye_right).apply {
                text = it
            }
        })

        viewModel.detailReportButtonTextViewData.observe(this, Observer {
            findViewById<Button>(R.id.detail_report_solution_button).apply {
                text = it
            }
        })

        // The empty-exam container and the report content are shown exclusively. For example, true
        // shows the empty view and hides the content.
        viewModel.userInputEmptyExamViewData.observe(this, Observer {
            findViewById<ConstraintLayout>(R.id.detail_report_empty_exam_container).setItIsVisible(it)
            findViewById<ConstraintLayout>(R.id.detail_report_content).setItIsVisible(!it)
        })

        viewModel.showPrescriptionTabViewData.observe(this, Observer {
            // Only an explicit false removes the tab at index 1. A true or null value leaves both
            // tabs in place.
            if (it == false) {
                findViewById<TabLayout>(R.id.detail_report_tabs).removeTabAt(1)
            }
        })

        // Errors are only logged. Under Rx rules an onError ends the stream, so later actions
        // would no longer reach execute().
        viewModel.action
                .subscribeBy(
                        onNext = {
                            execute(it)
                        },
                        onError = {
                            Timber.e(it)
                        }
                )
                .addTo(disposable)
    }

    /**
     * Each action supplies a destination that is built against this activity, so the intent has
     * the right context.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.ReLogin -> {
                startActivity(action.destination.invoke(this))
                // Re-login always closes this screen, so back does not return to the report.
                finish()
            }
            is Action.StartNext -> {
                startActivity(action.destination.invoke(this))
                // For StartNext, the action's flag decides whether this screen closes.
                if (action.finish) {
                    finish()
                }
            }
            is Action.WeChatNotInstalled -> {
                showDialogWeChatNotInstalled(this)
            }
        }
    }

    override fun onBackPressed() {
        // The view model is told about back before the default handling, which normally finishes
        // the activity.
        viewModel.onBackPressed()

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If setupHomeButton returns true, the || short-circuits and super is skipped. The
        // tracking call below still runs either way.
        val value = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return value
    }
}
