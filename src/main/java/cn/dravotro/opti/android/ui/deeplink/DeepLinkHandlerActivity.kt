/*
 * Receives a deep link, passes its URI string to DeepLinkViewModel and carries out each Action it
 * emits, and every Action branch ends by finishing the activity. Injection must come before the
 * view model lookup. The action stream is subscribed before start because a PublishProcessor does
 * not replay, so without that order a FallBack emitted synchronously inside start would be lost.
 */
package cn.dravotro.opti.android.ui.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.util.showToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class DeepLinkHandlerActivity : AppCompatActivity() {
    private val disposable = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory
    lateinit var viewModel: DeepLinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindComponent()

        viewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(DeepLinkViewModel::class.java)

        bindModelToView()

        // An intent without data passes null, which the view model answers with FallBack.
        viewModel.start(intent?.data?.toString())
    }

    private fun bindModelToView() {
        viewModel.action.subscribeBy(
            onError = Timber::e,
            onNext = ::execute
        ).addTo(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> {
                // Each builder gets this activity as its Context, and startActivities launches
                // them together with the last one on top.
                action.destinations
                    .map { it(this) }
                    .toTypedArray()
                    .also { startActivities(it) }

                finish()
            }
            is Action.FallBack -> finish()
            is Action.WeChatNotInstalled -> {
                showToast(this, getString(R.string.tip_wechat_not_installed_title))
                finish()
            }
        }
    }
}
