/*
 * Sends user-action tracking events in two chained steps: first it loads the stored account, then
 * it passes that account's access token and user id, with the action, to UserActionContract. Each
 * step gets its own holder CompositeDisposable inside the shared compositeDisposable, and the
 * holder is deleted when the step ends. ON_DESTROY disposes everything still pending.
 */
package cn.dravotro.opti.android.data.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.UserActionContract
import cn.dravotro.opti.android.domain.model.CurrentUser

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class UserActionApiImpl @Inject constructor(
    private val userActionContract: UserActionContract,
    private val accountContract: AccountContract,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : UserActionApi, LifecycleObserver {

    /**
     * Once disposed it stays disposed, and anything added later is disposed at once, so track
     * calls after ON_DESTROY do nothing.
     */
    val compositeDisposable = CompositeDisposable()

    override fun track(actionKey: String, frameId: String?, materialSetId: String?) {
        // The holder is registered before subscribing because a source that finishes synchronously
        // runs doFinally before subscribeBy returns. The delete removes the holder without
        // disposing it, and the late subscription then lands in a detached holder instead of
        // lingering in compositeDisposable.
        val holder = CompositeDisposable()
        holder.addTo(compositeDisposable)
        accountContract.getStoredAccount().doFinally { compositeDisposable.delete(holder) }.subscribeBy(
            onError = Timber::e,
            onSuccess = { track(it, actionKey, frameId, materialSetId) }
        ).addTo(holder)
    }

    private fun track(currentUser: CurrentUser, actionKey: String, frameId: String?, materialSetId: String?) {
        val holder = CompositeDisposable()
        holder.addTo(compositeDisposable)
        // The network call subscribes on the background scheduler; only errors are handled, logged
        // after switching to the foreground scheduler.
        userActionContract.track(currentUser.accessToken, currentUser.userId, actionKey, frameId, materialSetId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { compositeDisposable.delete(holder) }
            .subscribeBy(onError = Timber::e)
            .addTo(holder)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() = compositeDisposable.dispose()
}
