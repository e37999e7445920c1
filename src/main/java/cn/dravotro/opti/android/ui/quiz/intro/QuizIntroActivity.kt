/*
 * Hosts the quiz intro screen: button taps go to the view model, and the view model's start-button
 * flag and Action stream come back to drive the button and navigation. The click listeners are set
 * before viewModel is assigned, which works because they only read it when tapped. Each onResume
 * calls start, so the quiz reloads every time the screen comes back to the foreground.
 */
package cn.dravotro.opti.android.ui.quiz.intro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_quiz_intro.*

import timber.log.Timber

class QuizIntroActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    lateinit var viewModel: QuizIntroViewModel

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quiz_intro)

        bindComponent()

        bindViewToModel()

        // viewModelFactory is lateinit and must already be injected at this point, or reading it
        // throws.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(QuizIntroViewModel::class.java)

        bindModelToView()
    }

    private fun bindViewToModel() {
        quiz_intro_skip_button.setOnClickListener {
            viewModel.onSkipClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        quiz_intro_start_button.setOnClickListener {
            viewModel.onStartClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun bindModelToView() {

        viewModel.isStartButtonEnabledViewData.observe(this, Observer { quiz_intro_start_button.isEnabled = it })

        // This subscribes in onCreate, before the first onResume starts a load, because the
        // processor does not replay Actions sent while nothing is subscribed. An error is only
        // logged, and it ends the stream.
        viewModel.action.subscribeBy(
            onError = { Timber.e(it) },
            onNext = { action -> execute(action) }
        ).addTo(disposable)
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * StartNext finishes this screen after launching the next one. Relogin keeps it, so returning
     * from login resumes it and triggers a reload.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.Close -> finish()
            is Action.StartNext -> {
                startActivity(action.destination(this))
                finish()
            }
            is Action.Relogin -> startActivity(action.reloginWith(this))
        }
    }
}
