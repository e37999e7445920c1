/*
 * Runs favourite operations for the current user. Each method first loads the stored account, then
 * flatMaps into the matching FavoriteContract call with that account's access token. As a result,
 * every request starts only after the account read succeeds, and an account error skips the
 * request.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.FavoriteContract
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FavoritesResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoriteUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val favoriteContract: FavoriteContract
) {

    fun favoriteMaterial(materialSetId: String): Single<FavoriteResponse> {
        return accountContract.getStoredAccount().flatMap { account ->
            favoriteContract.favoriteMaterial(account.accessToken, materialSetId)
        }
    }

    /**
     * This uses the same account lookup as favoriteMaterial, and the material set id is passed
     * unchanged to the un-favourite call.
     */
    fun unFavoriteMaterial(materialSetId: String): Single<FavoriteResponse> {
        return accountContract.getStoredAccount().flatMap { account ->
            favoriteContract.unFavoriteMaterial(account.accessToken, materialSetId)
        }
    }

    fun getFavorites(): Single<FavoritesResponse> {
        return accountContract.getStoredAccount().flatMap { account ->
            favoriteContract.getFavorites(account.accessToken)
        }
    }
}
