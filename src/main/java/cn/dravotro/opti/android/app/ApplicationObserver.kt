/*
 * Runs the assets cleanup use case on a background scheduler each time the lifecycle this observer
 * is added to reports create or destroy. The outcome of each run is only logged through Timber.
 * Every subscription is collected in one composite disposable held for the observer's lifetime.
 */
package cn.dravotro.opti.android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.dravotro.opti.android.domain.usecase.AssetsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ApplicationObserver @Inject constructor(
    useCases: UseCases,
    @ForBackground private val backgroundScheduler: Scheduler
) : LifecycleObserver {
    private val assetsUseCase: AssetsUseCase = useCases.assetsUseCase
    private val compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = cleanup()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = cleanup()

    private fun cleanup() {
        // subscribeOn moves the cleanup off the thread that delivers lifecycle callbacks, and
        // errors end in the log rather than propagating.
        assetsUseCase.cleanupAssets()
            .subscribeOn(backgroundScheduler)
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.i("Cleaned up assets") }
            ).addTo(compositeDisposable)
    }
}
