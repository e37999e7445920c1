/*
 * Shows the VPS login QR code and follows the view model's relogin commands. onCreate injects
 * dependencies, gets the view model and wires its outputs. onResume asks it to load the code
 * again, so the image refreshes each time the screen comes back. The LiveData observer is tied to
 * the lifecycle, while the action subscription is held in a disposable that is disposed in
 * onDestroy.
 */
package cn.dravotro.opti.android.ui.vpsqrcode

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.util.ImageLoader

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class VpsQrCodeActivity : AppCompatActivity() {
    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: VpsQrCodeViewModel
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vps_qr_code)
        // Injection must come before the view model lookup, which reads viewModelFactory; reading
        // that lateinit earlier would throw.
        bindComponent()
        setupToolbar(R.string.vps_qr_code_title, true)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(VpsQrCodeViewModel::class.java)

        bindModelToView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the action subscription so the processor keeps no reference to this activity once
        // it is gone.
        disposable.dispose()
    }

    /**
     * Home handling is tried first, and the menu tap is tracked whatever the result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        (setupHomeButton(item) || super.onOptionsItemSelected(item))
            .also { SensorsDataAutoTrackHelper.trackMenuItem(this, item) }

    private fun bindModelToView() {
        viewModel.qrCode.observe(this, Observer { qrCode ->
            val qrCodeImageView = findViewById<ImageView>(R.id.vps_qr_code_image)
            qrCodeImageView.setImageDrawable(BitmapDrawable(resources, qrCode))
        })

        // Errors on the action stream are only logged, and an error ends this subscription, so
        // later commands are not received.
        viewModel.action.subscribeBy(
            onNext = { action ->
                when (action) {
                    is Action.Relogin -> startActivity(action.reloginWith(this))
                }
            },
            onError = Timber::e
        ).addTo(disposable)
    }
}
