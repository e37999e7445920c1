/*
 * Shows the first login screen, which reports taps to StartLoginViewModel and launches whatever
 * screen the view model emits. render passes this activity as the Context to the state's
 * destination function and starts the returned Intent; this activity is not finished, so Back
 * returns here. In onCreate, injection runs first, then the listeners are wired, then the view
 * model is fetched and observed, and finally start is called.
 */
package cn.dravotro.opti.android.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import javax.inject.Inject

class StartLoginActivity : AppCompatActivity() {

    private lateinit var viewModel: StartLoginViewModel

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills viewModelFactory, which is read a few lines below, so this must come
        // first.
        bindComponent()
        setContentView(R.layout.activity_start_login)
        // The listeners read viewModel only when tapped, and taps arrive after onCreate has
        // returned, so wiring them before viewModel is assigned does not hit the uninitialized
        // lateinit.
        initLayout()
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(StartLoginViewModel::class.java)
        viewModel.viewState.observe(this, Observer { viewState -> render(viewState) })
        viewModel.start()
    }

    private fun initLayout() {
        findViewById<Button>(R.id.start_login_button_create_account).setOnClickListener { viewModel.createAccountClicked() }
        findViewById<Button>(R.id.start_login_button_sign_in).setOnClickListener { viewModel.signInClicked() }
        findViewById<TextView>(R.id.start_login_text_privacy_policy).setOnClickListener { viewModel.privacyPolicyClicked() }
    }

    private fun render(viewState: ViewState) {
        return when (viewState) {
            is ViewState.StartNext -> {
                viewState
                    .destination
                    .invoke(this)
                    .let(this::startActivity)
            }
        }
    }
}
