/*
 * Shows the screen where a phone number is entered and a verification code is requested.
 * Keystrokes and send-code taps go to SmsLoginViewModel, and its LiveData fields push back the
 * toolbar, button enabling, the formatted number, the cursor position, error text and the progress
 * spinner. Navigation arrives on a separate Rx stream, whose subscription is held in a
 * CompositeDisposable and disposed in onDestroy. A StartNext action launches the next screen and
 * finishes this one.
 */
package cn.dravotro.opti.android.ui.login.sms

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Button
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
import javax.inject.Inject
import timber.log.Timber

class SmsLoginActivity : AppCompatActivity() {

    private lateinit var viewModel: SmsLoginViewModel

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects viewModelFactory before it is read when the view model is fetched.
        bindComponent()
        setContentView(R.layout.activity_sms_login)
        initLayout()
        // Registers the button with the progress-button library so that showProgress and
        // hideProgress can later draw on it.
        bindProgressButton(findViewById<Button>(R.id.sms_login_button_send_code))
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SmsLoginViewModel::class.java)
        bindViewToModel()
        bindModelToView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so returning from another app calls start
        // again.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindViewToModel() {
        viewModel
            .action
            .subscribeBy(onError = { Timber.e(it) }, onNext = { action -> execute(action) })
            .addTo(disposable)
    }

    private fun bindModelToView() {
        viewModel.showProgressViewData.observe(this, Observer { show -> setProgressEnabled(show) })
        viewModel.toolbarViewData.observe(this, Observer { data ->
            setupToolbar(
                data.toolbarTitle,
                data.setHomeButton
            )
        })
        viewModel.sendCodeEnabledViewData.observe(this, Observer { enabled ->
            findViewById<Button>(R.id.sms_login_button_send_code).isEnabled = enabled
        })
        // Calling setText fires the TextWatcher, so numberChanged is called again with the value
        // just set. cursorPositionViewData then places the caret after the content has been
        // replaced.
        viewModel.phoneNumberViewData.observe(this, Observer { phoneNo ->
            findViewById<TextInputEditText>(R.id.sms_login_edittext_phone_number).setText(phoneNo)
        })
        // position must lie within the current text's length, or setSelection throws
        // IndexOutOfBoundsException.
        viewModel.cursorPositionViewData.observe(this, Observer { position ->
            findViewById<TextInputEditText>(R.id.sms_login_edittext_phone_number).setSelection(
                position
            )
        })
        // A null message clears the error shown under the field.
        viewModel.errorMessageViewData.observe(this, Observer { errorMessage ->
            findViewById<TextInputLayout>(R.id.sms_login_input_layout).error = errorMessage
        })
    }

    private fun execute(action: Action) {
        if (action is Action.StartNext) {
            // Finishing removes this screen from the back stack, so Back does not return to number
            // entry.
            startActivity(action.destination(this))
            finish()
        }
    }

    private fun initLayout() {
        findViewById<Button>(R.id.sms_login_button_send_code).setOnClickListener { viewModel.sendCodeClicked() }
        findViewById<TextInputEditText>(R.id.sms_login_edittext_phone_number).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on every change, including changes made by
                    // typing, pasting or setText.
                    viewModel.numberChanged(s.toString())
                }
            }
        )
    }

    private fun setProgressEnabled(enabled: Boolean) {
        if (enabled) {
            enableProgress()
        } else {
            disableProgress()
        }
    }

    private fun enableProgress() {
        // The spinner replaces the button label and is tinted with the background colour.
        findViewById<Button>(R.id.sms_login_button_send_code).showProgress {
            progressColor = ContextCompat.getColor(this@SmsLoginActivity, R.color.colorBackground)
        }
    }

    private fun disableProgress() {
        // The label is restored from the string resource rather than from whatever text the button
        // held before.
        findViewById<Button>(R.id.sms_login_button_send_code).hideProgress(R.string.sms_login_action_send_verification_code)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        setupHomeButton(item) || super.onOptionsItemSelected(item)
}
