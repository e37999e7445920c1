/*
 * Hosts the feature-flag screen and carries out what its view model asks. onCreate injects
 * dependencies, fetches the view model, then subscribes to its toolbar LiveData and its action
 * stream. onResume calls start, which feeds the toolbar observer. A back press goes to the view
 * model, and the RestartApp action it emits launches the destination and finishes this activity.
 * The action subscription is held in a CompositeDisposable that is disposed in onDestroy.
 */
package cn.dravotro.opti.android.ui.feature_flags

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class FeatureFlagsActivity : AppCompatActivity() {
    lateinit var viewModel: FeatureFlagViewModel

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feature_flags)
        // Injection must run before viewModelFactory is read on the next statement, or the
        // lateinit property throws.
        bindComponent()

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FeatureFlagViewModel::class.java)

        bindViewToModel()

        initLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar data is posted again each time the screen returns
        // to the foreground.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass handler runs only when setupHomeButton returns false. Tracking below runs
        // either way.
        val result = setupHomeButton(item) || super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this,item)
        return result
    }

    override fun onBackPressed() {
        // No scheduler is set on the subscription, so execute runs on this call and starts the
        // destination before the default back handling runs.
        viewModel.backPressed()
        super.onBackPressed()
    }

    private fun bindViewToModel() {
        viewModel.toolbarViewData.observe(
            this,
            Observer { data -> setupToolbar(data.toolbarTitle, data.setHomeButton) })
        viewModel.action.subscribeBy(
            onError = { Timber.e(it) },
            onNext = ::execute
        ).addTo(disposable)
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.RestartApp -> {
                // The stored function receives this activity as its Context.
                startActivity(action.destination(this))
                finish()
            }
        }
    }

    private fun initLayout() {

    }

}
