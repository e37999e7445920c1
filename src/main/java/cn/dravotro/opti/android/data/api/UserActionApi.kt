/*
 * Declares action tracking by key with optional frame and material-set ids.
 */
package cn.dravotro.opti.android.data.api

import androidx.lifecycle.LifecycleObserver

interface UserActionApi : LifecycleObserver {
    fun track(actionKey: String, frameId: String?, materialSetId: String?)
}
