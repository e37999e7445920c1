/*
 * Drives the verification-code login screen: the activity forwards clicks and code edits to
 * VerificationViewModel and renders the LiveData values it exposes, while navigation arrives
 * separately as an Rx stream of Action values. onCreate wires the views and progress button,
 * fetches the view model through the injected factory and then subscribes in both directions. The
 * view model's start receives the launching intent on every resume. The single action subscription
 * is held in a CompositeDisposable that is disposed in onDestroy.
 */
package cn.dravotro.opti.android.ui.login.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import javax.inject.Inject

/*
    Screen for entering the verification code sent to the user's phone
    and completing the login.
 */
class VerificationActivity: AppCompatActivity() {
    /**
     * Lateinit injection target; it is read only once, in onCreate, to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Holds the subscription to viewModel.action so it can be released in onDestroy and execute is
     * not called after the activity is gone.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    private lateinit var viewModel: VerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)
        bindComponent()

        initLayout()
        // Registers the login button with the progress-button library, which has to happen before
        // enableProgress or disableProgress touch it.
        bindProgressButton(findViewById<Button>(R.id.verification_button_login))

        // Scoped to this activity, so the provider returns the same view model instance across
        // configuration changes instead of creating a new one.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[VerificationViewModel::class.java]

        bindViewToModel()
        bindModelToView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so start sees the intent again each time the
        // screen returns to the foreground.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindViewToModel() {
        // Errors are only logged; once onError fires the stream ends and no further actions reach
        // execute.
        viewModel.action.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { execute(it) })
                .addTo(disposable)
    }

    private fun bindModelToView() {
        viewModel.toolbarViewData.observe(this, Observer { data ->
            setupToolbar(data.toolbarTitle, data.setHomeButton)
        })

        viewModel.showProgressViewData.observe(this, Observer { isEnabled ->
            setProgressEnabled(isEnabled)
        })

        viewModel.timerMessageViewData.observe(this, Observer { resendInSeconds ->
            findViewById<TextView>(R.id.verification_text_auto_resend).text = resendInSeconds
        })

        viewModel.timerVisibilityViewData.observe(this, Observer { visibility ->
            findViewById<TextView>(R.id.verification_text_auto_resend).visibility = visibility
        })

        viewModel.resendVisibilityViewData.observe(this, Observer { visibility ->
            findViewById<TextView>(R.id.verification_button_resent).visibility = visibility
        })

        viewModel.loginButtonEnabledViewData.observe(this, Observer { isEnabled ->
            findViewById<Button>(R.id.verification_button_login).isEnabled = isEnabled
        })

        viewModel.errorMessageViewData.observe(this, Observer { errorMessage ->
            findViewById<TextInputLayout>(R.id.verification_input_layout).error = errorMessage
        })

        viewModel.phoneMessageViewData.observe(this, Observer { phoneNumber ->
            findViewById<TextView>(R.id.verification_text_phone_message).text = phoneNumber
        })

        // setText fires the TextWatcher from initLayout, so every value pushed here is reported
        // back through codeChanged.
        viewModel.codeViewData.observe(this, Observer { code ->
            findViewById<TextInputEditText>(R.id.verification_edittext_code).setText(code)
        })

        // Applied as a separate step so the cursor can be placed after the programmatic setText
        // above.
        viewModel.cursorPositionViewData.observe(this, Observer { position ->
            findViewById<TextInputEditText>(R.id.verification_edittext_code).setSelection(position)
        })
    }

    /**
     * StartNext builds its intent with this activity as the Context; both branches finish, so this
     * screen does not stay on the back stack.
     */
    private fun execute(action: Action) {
        when(action) {
            is Action.StartNext -> {
                startActivity(action.destination(this))
                finish()
            }
            is Action.FallBack -> finish()
        }
    }

    private fun initLayout() {
        // Request login.
        findViewById<Button>(R.id.verification_button_login).setOnClickListener {
            viewModel.loginClicked()
        }

        // Request new verification code.
        findViewById<TextView>(R.id.verification_button_resent).setOnClickListener {
            viewModel.resendCodeClicked()
        }

        // Forward edits of the verification code to the view model.
        findViewById<TextInputEditText>(R.id.verification_edittext_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Called for user typing and for programmatic setText alike, passing the whole current
            // text rather than the changed range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.codeChanged(s.toString())
            }
        })
    }

    private fun setProgressEnabled(enabled: Boolean) {
        // For example, true shows the spinner on the login button and false restores its label.
        if (enabled) enableProgress() else disableProgress()
    }

    private fun enableProgress() {
        findViewById<Button>(R.id.verification_button_login).showProgress {
            progressColor = ContextCompat.getColor(this@VerificationActivity, R.color.colorBackground)
        }
    }

    private fun disableProgress() {
        // The spinner replaces the button text, so hiding it sets the label back from the string
        // resource.
        findViewById<Button>(R.id.verification_button_login).hideProgress(R.string.verification_action_log_in)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Default menu handling runs only when setupHomeButton returns false.
        return setupHomeButton(item) || super.onOptionsItemSelected(item)
    }
}
