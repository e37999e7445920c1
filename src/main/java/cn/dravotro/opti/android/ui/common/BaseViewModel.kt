package cn.dravotro.opti.android.ui.common

import android.content.Context
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Base of the screens' view models: the subscriptions they hold end when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * The application context, set by injection (BaseViewModel_MembersInjector).
     */
    lateinit var context: Context

    val compositeDisposable = CompositeDisposable()

    /**
     * Errors that no screen state reports are only logged.
     */
    protected fun handleError(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
