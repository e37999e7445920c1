/*
 * Closed set of add-to-cart outcomes: Success or ExpiredToken, both singletons.
 */
package cn.dravotro.opti.android.domain.model

sealed class AddToCartResponse {

    object Success : AddToCartResponse()

    object ExpiredToken : AddToCartResponse()

}
