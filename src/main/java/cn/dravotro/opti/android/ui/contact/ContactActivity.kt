package cn.dravotro.opti.android.ui.contact

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Tells how to reach customer service: the customer-service QR code, and a button that opens the
 * customer-service mini program like the other contact buttons of the app. It has no injected
 * members, so the use case comes from the application component.
 */
class ContactActivity : AppCompatActivity() {

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        bindComponent()
        setupToolbar(R.string.contact_title, true)

        findViewById<Button>(R.id.contact_customer_service_button).setOnClickListener {
            onCustomerServiceClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun onCustomerServiceClicked() {
        val component = OptizeApplication.applicationComponent
        component.getUseCases().touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(component.uiBackgroundScheduler())
            .observeOn(component.uiForegroundScheduler())
            .subscribeBy(onError = Timber::e, onSuccess = {
                when (it) {
                    WeChatResponse.ExpiredToken -> startActivity(IntentResolver.StartLogin().destination(this))
                    WeChatResponse.WeChatNotInstalled -> showDialogWeChatNotInstalled(this)
                    // The screen with the QR code to save is the fallback, as elsewhere.
                    WeChatResponse.WeChatNavigateError -> startActivity(IntentResolver.TouchPoint().getDestination()(this))
                    WeChatResponse.WeChatNavigated -> Unit
                }
            })
            .addTo(disposable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        (setupHomeButton(item) || super.onOptionsItemSelected(item)).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
}
