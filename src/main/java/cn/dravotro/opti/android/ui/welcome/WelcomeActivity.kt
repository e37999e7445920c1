/*
 * Shows the welcome splash: it first asks WelcomeViewModel whether the launching Intent should go
 * elsewhere at once. Otherwise it draws the background image and total time from LiveData and
 * sends skip and splash clicks to the model. Navigation arrives as Action events on an Rx stream
 * whose subscription is disposed in onDestroy.
 */
package cn.dravotro.opti.android.ui.welcome

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.util.ImageLoader

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_welcome.*

import timber.log.Timber

class WelcomeActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    @Inject
    lateinit var imageLoader: ImageLoader

    private val disposable = CompositeDisposable()
    private lateinit var viewModel: WelcomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // Must run before viewModelFactory is read below, because reading an unset lateinit
        // property throws.
        bindComponent()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WelcomeViewModel::class.java)
        // A non-null result builds the Intent to open instead, and this screen finishes without
        // binding views or starting the countdown.
        val startNewActivity = viewModel.checkIfHasViewData(intent)
        if (startNewActivity != null) {
            startActivity(startNewActivity(this))
            finish()
            return
        }
        bindViewToModel()
        bindModelToView()
        // Only a fresh launch starts the countdown; a screen recreated on rotation keeps the running one.
        if (lastCustomNonConfigurationInstance == null) {
            viewModel.start(intent)
        }
    }

    /**
     * Any non-null value makes lastCustomNonConfigurationInstance non-null after a configuration
     * change, which is how onCreate tells recreation from a fresh launch.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = true

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindModelToView() {
        welcome_progress_bar.setOnClickListener {
            viewModel.onSkipClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        welcome_image.setOnClickListener {
            viewModel.onSplashClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun bindViewToModel() {
        viewModel.bgUrlViewData.observe(this, Observer {
            imageLoader.loadImage(welcome_image, it)
        })
        viewModel.totalTimeViewData.observe(this, Observer {
            welcome_progress_bar.startProgress(it)
        })
        // Errors are only logged, and after onError the stream delivers no more actions to this
        // subscriber.
        viewModel.action.subscribeBy(onNext = { execute(it) }, onError = { Timber.e(it) }).addTo(disposable)
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> {
                // The intents are stacked in list order, so the last one ends on top: [main,
                // detail] shows detail with main beneath it.
                startActivities(action.destinations.map { it(this) }.toTypedArray())
                finish()
            }
        }
    }
}
