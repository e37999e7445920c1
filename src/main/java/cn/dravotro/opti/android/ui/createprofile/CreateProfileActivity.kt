/*
 * Profile creation screen that connects a name field, two gender buttons and a next button to an
 * injected view model. Input goes to the view model through a text-change stream and click
 * listeners. State comes back through LiveData observers that set the text, the selection and the
 * enabled flags, and through an action stream whose items start activities. The Rx subscriptions
 * share one CompositeDisposable that is cleared in onDestroy, while the LiveData observers follow
 * the activity lifecycle.
 */
package cn.dravotro.opti.android.ui.createprofile

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import com.jakewharton.rxbinding2.widget.textChanges
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class CreateProfileActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    /**
     * Holds the name-change and action subscriptions until onDestroy.
     */
    private val disposable = CompositeDisposable()

    lateinit var viewModel: CreateProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_profile)
        // Runs before the lateinit factory is read on the next line, which throws if the factory
        // is still unset.
        bindComponent()
        // ViewModelProviders keeps the same view model across configuration changes of this
        // activity, so its state survives rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CreateProfileViewModel::class.java)
        bindViewToModel()
        bindModelToView()
    }

    private fun bindViewToModel() {
        findViewById<EditText>(R.id.create_profile_name_edit_text)
            .textChanges()
            .map { it.toString() }
            // Skip the initial value emitted on subscription
            .skip(1)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.nameChanged(it) })
            .addTo(disposable)
        findViewById<TextView>(R.id.create_profile_gender_male_button)
            .setOnClickListener {
                viewModel.onGenderMaleButtonClicked()
                // Tracking is called after the view model has handled the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        findViewById<TextView>(R.id.create_profile_gender_female_button)
            .setOnClickListener {
                viewModel.onGenderFemaleButtonClicked()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        findViewById<Button>(R.id.create_profile_next_button)
            .setOnClickListener {
                viewModel.onNextButtonClicked()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
    }

    private fun bindModelToView() {
        // setText also emits through textChanges, so each update made here is passed on to
        // nameChanged again.
        viewModel.nameViewData.observe(this, Observer {
            findViewById<EditText>(R.id.create_profile_name_edit_text)
                .setText(it)
        })
        viewModel.genderMaleSelectedViewData.observe(this, Observer {
            findViewById<TextView>(R.id.create_profile_gender_male_button)
                .isSelected = it
        })
        viewModel.genderFemaleSelectedViewData.observe(this, Observer {
            findViewById<TextView>(R.id.create_profile_gender_female_button)
                .isSelected = it
        })
        viewModel.isNextButtonEnabledViewData.observe(this, Observer {
            findViewById<Button>(R.id.create_profile_next_button)
                .isEnabled = it
        })
        // Each emitted Action goes through execute. An error is logged and stops all further
        // navigation.
        viewModel.action
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { execute(it) })
            .addTo(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so start() may be called more than once.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing also makes the composite dispose anything that is added to it later.
        disposable.dispose()
    }

    private fun execute(action: Action) {
        // The activity is the Context that builds the Intent. Because the class is sealed, a new
        // Action subclass must get a branch here.
        when (action) {
            is Action.Relogin -> startActivity(action.reloginWith(this))
            is Action.StartNext -> startActivity(action.destination(this))
        }
    }

}
