/*
 * Result of fetching the cart: grouped cart items on success, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class FetchCartResponse {
    data class Success(val items: List<CartItemGroup>) : FetchCartResponse()
    object ExpiredToken : FetchCartResponse()
}
