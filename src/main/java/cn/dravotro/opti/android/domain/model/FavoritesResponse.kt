/*
 * Result of loading favorites: frames with favorite pairs on success, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class FavoritesResponse {
    data class Success(val frames: List<Frame>,  val favorites: List<Favorite>) : FavoritesResponse()
    object ExpiredToken: FavoritesResponse()
}
