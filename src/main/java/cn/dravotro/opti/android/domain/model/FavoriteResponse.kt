/*
 * Result of a favorite call: success or an expired token, neither carrying data.
 */
package cn.dravotro.opti.android.domain.model

sealed class FavoriteResponse {
    object Success : FavoriteResponse()
    object ExpiredToken: FavoriteResponse()
}
