/*
 * Declares cart operations: fetching the cart, adding an item and removing one, each
 * token-authorised and returned as a Single with its own response type.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.AddToCartConfig
import cn.dravotro.opti.android.domain.model.AddToCartResponse
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.RemoveFromCartConfig
import cn.dravotro.opti.android.domain.model.RemoveFromCartResponse

import io.reactivex.Single

interface ShoppingCartContract {
    fun fetchCart(accessToken: AccessToken): Single<FetchCartResponse>
    fun removeFromCart(accessToken: AccessToken, removeFromCartConfig: RemoveFromCartConfig): Single<RemoveFromCartResponse>
    /**
     * Adding and removing are described by config objects rather than raw ids.
     */
    fun addToCart(accessToken: AccessToken, addToCartConfig: AddToCartConfig): Single<AddToCartResponse>
}
