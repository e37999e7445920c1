/*
 * Shows the splash layout and gets SplashViewModel from the injected factory. It subscribes to the
 * action stream before calling start so no StartNext is missed. Each StartNext builds an Intent
 * from this activity, launches it and finishes the splash. Subscriptions are disposed in
 * onDestroy.
 */
package cn.dravotro.opti.android.ui.splash

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindComponent()
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SplashViewModel::class.java]
        bindViewToModel()

        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindViewToModel() {
        viewModel.action.subscribeBy(
            onError = Timber::e,
            onNext = this::execute
        ).addTo(disposable)
    }

    private fun execute(action: Action) {
        if (action is Action.StartNext) {
            // The destination is a function of Context, so the activity supplies itself to build
            // the Intent.
            startActivity(action.destination.invoke(this))
            finish()
        }
    }
}
