/*
 * Declares listing favorites and marking or unmarking a material set as favorite, each with an
 * access token and returned as a Single.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FavoritesResponse

import io.reactivex.Single

interface FavoriteContract {
    fun getFavorites(accessToken: AccessToken): Single<FavoritesResponse>
    fun favoriteMaterial(accessToken: AccessToken, materialSetId: String): Single<FavoriteResponse>
    /**
     * Shares FavoriteResponse with favoriteMaterial.
     */
    fun unFavoriteMaterial(accessToken: AccessToken, materialSetId: String): Single<FavoriteResponse>
}
