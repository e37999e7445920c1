/*
 * Declares fetching a Unity asset for one frame id with an access token, plus a cleanup step
 * reported as a Completable.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UnityAssetResponse

import io.reactivex.Completable
import io.reactivex.Single

interface AssetsContract {
    fun unityAsset(accessToken: AccessToken, frameId: String): Single<UnityAssetResponse>
    fun cleanup(): Completable
}
