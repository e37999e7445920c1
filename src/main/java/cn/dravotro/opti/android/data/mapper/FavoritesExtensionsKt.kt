/*
 * Converts favorites API data into domain results: a payload becomes FavoritesResponse.Success
 * with mapped frames and favorites, while an error becomes ExpiredToken only when
 * isHttpUnauthorized holds and is otherwise rethrown.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiFavorite
import cn.dravotro.opti.android.data.model.ApiFavoritesResponse
import cn.dravotro.opti.android.domain.model.Favorite
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FavoritesResponse

fun ApiFavoritesResponse.toFavoritesResponse(): FavoritesResponse =
    FavoritesResponse.Success(
        frames = frames.map { it.toFrame() },
        favorites = favorites.map { it.toFavorite() }
    )

/**
 * Errors that do not match are rethrown rather than wrapped, so callers still receive them.
 */
fun Throwable.toFavoritesResponse(): FavoritesResponse =
    when {
        isHttpUnauthorized() -> FavoritesResponse.ExpiredToken
        else -> throw this
    }

fun Throwable.toFavoriteResponse(): FavoriteResponse {
    return when {
        isHttpUnauthorized() -> FavoriteResponse.ExpiredToken
        else -> throw this
    }
}

/**
 * materialSetId is stored as materialId.
 */
fun ApiFavorite.toFavorite(): Favorite =
    Favorite(
        frameId = frameId,
        materialId = materialSetId
    )
