/*
 * Drives a phone-number and SMS-code login screen: field edits, keyboard Done actions and button
 * clicks are forwarded to a LoginViewModel, and its LiveData values are written back into the
 * views. The Rx subscriptions on text changes and on the view model's action stream share one
 * CompositeDisposable, which onDestroy disposes along with unregistering the SMS content observer.
 * During onCreate the screen asks for READ_SMS, and once it is held an SmsObserver watches the SMS
 * provider and fills the code field from its messages. A StartNext action starts the destination
 * and finishes this activity.
 */
package cn.dravotro.opti.android.ui.login

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.provider.Telephony
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.app.SmsObserver
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.util.SpannableBuilder
import cn.dravotro.opti.android.util.WindowCustomUtil
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding2.widget.textChanges
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_login.*
import timber.log.Timber
import javax.inject.Inject

class LoginActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    @Inject
    lateinit var spannableBuilder: SpannableBuilder
    @Inject
    lateinit var windowCustomUtil: WindowCustomUtil

    /**
     * Collects every Rx subscription made here so onDestroy can cancel them all in one call.
     */
    private  val disposable = CompositeDisposable()
    private lateinit var viewModel: LoginViewModel
    /**
     * Stays null until READ_SMS is granted and registerSmsListener runs, so onDestroy only
     * unregisters when one was created.
     */
    private var smsObserver: SmsObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected lateinit fields are read right below, and reading a lateinit before
        // assignment throws, so injection has to happen first.
        bindComponent()
        setContentView(R.layout.activity_login)
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(LoginViewModel::class.java)
        // Input listeners are attached before the LiveData observers, so the first values the
        // observers write already go through the text-change streams.
        bindViewToViewModel()
        bindViewModelToView()
        requestSmsPermission()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only after creation.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        smsObserver?.also {
            contentResolver.unregisterContentObserver(it)
        }
    }




    private fun bindViewToViewModel() {
        start_login_phone_number_input.hint = spannableBuilder.buildScaledText(R.string.sms_login_title_enter_your_number, R.dimen.text15)
        start_login_verification_code_input.hint = spannableBuilder.buildScaledText(R.string.verification_title_enter_the_6_digits, R.dimen.text15)
        // phone number
        start_login_phone_number_country.textChanges()
            .map { it.toString() }
            .skip(2)
            .subscribeBy(
                onNext = {
                    viewModel.onPhoneNumberChanged(it, start_login_phone_number_input.text.toString())
                },
                onError = { Timber.e(it) }
            )
            .addTo(disposable)
        // Each edit to either field sends the current text of both, so the view model always gets
        // the country and the number together; textChanges emits the current text on subscribe,
        // and skip(2) drops that value and the next edit.
        start_login_phone_number_input.textChanges()
            .map { it.toString() }
            .skip(2)
            .subscribeBy(
                onNext = {
                    viewModel.onPhoneNumberChanged(start_login_phone_number_country.text.toString(), it)
                },
                onError = { Timber.e(it) }
            )
            .addTo(disposable)
        // Returns true for every action, so non-Done actions are consumed as well.
        start_login_phone_number_input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                windowCustomUtil.hideKeyboard(start_login_phone_number_input)
                viewModel.onPhoneNumberDone()
            }
            true
        }
        // verification code
        start_login_verification_code_input.textChanges()
            .map { it.toString() }
            .skip(1)
            .subscribeBy(
                onNext = viewModel::onVerificationCodeChanged,
                onError = { Timber.e(it) }
            )
            .addTo(disposable)
        // The code stream above uses skip(1), dropping only the value emitted on subscribe.
        start_login_verification_code_input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                windowCustomUtil.hideKeyboard(start_login_verification_code_input)
                viewModel.onVerificationCodeDone()
            }
            true
        }

        start_login_verification_code_bt.setOnClickListener {
            // Hides the keyboard through the phone input's window.
            windowCustomUtil.hideKeyboard(start_login_phone_number_input)
            viewModel.onVerificationClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        start_login_button_sign_in.setOnClickListener {
            viewModel.onLoginClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        start_login_text_privacy_policy.setOnClickListener {
            viewModel.onPrivacyPolicyClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun bindViewModelToView() {
        // This setText fires the phone input's textChanges stream, so the value comes back through
        // onPhoneNumberChanged.
        viewModel.phoneNumberViewData.observe(this, Observer<PhoneNumber> {
            start_login_phone_number_input.setText(it.number)
        })
        viewModel.verificationCodeViewData.observe(this, Observer<String> {
            // Like the SMS autofill, writing here reaches onVerificationCodeChanged through the
            // text stream.
            start_login_verification_code_input.setText(it)
        })
        viewModel.sendCodeEnabledViewData.observe(this, Observer<Boolean> {
            start_login_verification_code_bt.isEnabled = it
        })
        viewModel.phoneNumberErrorViewData.observe(this, Observer<String> {
            start_login_phone_number_error.text = it
            // An empty message maps to 0, which clears the end drawable; any other text shows the
            // exclamation icon.
            val errorIcon = if (it.isEmpty()) {
                0
            } else {
                R.drawable.ic_exclamation
            }
            start_login_phone_number_input.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, errorIcon, 0)
        })
        viewModel.loginEnabledViewData.observe(this, Observer<Boolean> {
            start_login_button_sign_in.isEnabled = it
        })
        viewModel.sendCodeButtonTextViewData.observe(this, Observer<String> {
            start_login_verification_code_bt.text = it
        })

        viewModel.verificationCodeErrorViewData.observe(this, Observer<String> {
            start_login_verification_code_error.text = it
            start_login_verification_code_error_icon.setItIsVisible(it.isNotEmpty())
        })
        viewModel.showLoginProgressViewData.observe(this, Observer<Boolean> {
            handleLoginButtonProgress(it)
        })

        // The action stream is subscribed once here and cancelled with the other subscriptions in
        // onDestroy.
        viewModel.action.subscribeBy(
            onNext = ::execute,
            onError = { Timber.e(it)}
        ).addTo(disposable)
    }

    /**
     * Only StartNext is handled; the destination factory gets this activity as its context.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> {
                startActivity(action.destination(this))
                finish()
            }
        }
    }

    /**
     * Showing progress also disables the button; hiding it only restores the label, so the enabled
     * state afterwards comes from loginEnabledViewData.
     */
    private fun handleLoginButtonProgress(showProgress: Boolean) {
        if (showProgress) {
            start_login_button_sign_in.showProgress {
                progressColor = ContextCompat.getColor(this@LoginActivity, R.color.whiteBackground)
            }
            start_login_button_sign_in.isEnabled = false
        } else if (!showProgress) {
            start_login_button_sign_in.hideProgress(R.string.start_login_action_sign_in)
        }
    }

    /**
     * The Handler is created where this runs, from onCreate or the permission callback, and
     * messages with what 0 put obj's text into the code field, which then feeds
     * onVerificationCodeChanged.
     */
    private fun registerSmsListener() {
        val smsObserver = SmsObserver(this,
            Handler(Handler.Callback {
                when(it.what) {
                    0 -> {
                        val verificationCode = it.obj.toString()
                        start_login_verification_code_input.setText(verificationCode)
                    }
                }
                true
            })
        )

        // notifyForDescendants is true, so changes at URIs under the SMS content URI also notify
        // the observer.
        contentResolver.registerContentObserver(
            Telephony.Sms.CONTENT_URI,
            true,
            smsObserver
        )

        this.smsObserver = smsObserver
    }


    /**
     * Registers only when the result is for this request and the permission is now granted; a
     * denial leaves smsObserver null.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        results: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        if (requestCode == SMS_PERMISSION_CODE && hasSmsPermission()) {
            registerSmsListener()
        }
    }
    private fun requestSmsPermission() {
        // With the permission already held, the listener is registered at once and no dialog is
        // shown.
        if (hasSmsPermission().not()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_SMS),
                SMS_PERMISSION_CODE
            )
        } else {
            registerSmsListener()
        }
    }
    private fun hasSmsPermission(): Boolean {
        val permission = "android.permission.READ_SMS"
        // Checks against this process's own pid and uid.
        return checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Lets onRequestPermissionsResult tell this request apart from others.
         */
        private const val SMS_PERMISSION_CODE: Int = 102
    }
}
