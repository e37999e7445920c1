/*
 * Favorites and unfavorites material sets and fetches the favorites list for an access token
 * through the API. Each call sends the token converted by toAuthorization, and any error is passed
 * to a mapper that turns it into a response value, so subscribers get a result rather than an
 * error signal.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toFavoriteResponse
import cn.dravotro.opti.android.data.mapper.toFavoritesResponse
import cn.dravotro.opti.android.domain.contract.FavoriteContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FavoritesResponse

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoriteProvider @Inject constructor(private val api: OptiApi) :
    FavoriteContract {

    /**
     * The API call only signals completion or failure, so toSingle makes a plain completion into
     * FavoriteResponse.Success, and onErrorReturn maps any thrown error into a FavoriteResponse.
     */
    override fun favoriteMaterial(
        accessToken: AccessToken,
        materialSetId: String
    ): Single<FavoriteResponse> =
        api.favoriteMaterial(accessToken.toAuthorization(), materialSetId)
            .toSingle<FavoriteResponse> { FavoriteResponse.Success }
            .onErrorReturn { it.toFavoriteResponse() }

    /**
     * Works the same way as favoriteMaterial, but calls the unfavorite endpoint for the same
     * material set id.
     */
    override fun unFavoriteMaterial(
        accessToken: AccessToken,
        materialSetId: String
    ): Single<FavoriteResponse> =
        api.unFavoriteMaterial(accessToken.toAuthorization(), materialSetId)
            .toSingle<FavoriteResponse> { FavoriteResponse.Success }
            .onErrorReturn { it.toFavoriteResponse() }

    /**
     * Unlike the two calls above, this one returns data, so both a success value and an error go
     * through toFavoritesResponse overloads.
     */
    override fun getFavorites(accessToken: AccessToken): Single<FavoritesResponse> =
        api.favorites(accessToken.toAuthorization())
            .map { it.toFavoritesResponse() }
            .onErrorReturn { it.toFavoritesResponse() }
}
