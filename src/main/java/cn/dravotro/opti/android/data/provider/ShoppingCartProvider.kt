/*
 * Adapts the cart endpoints of OptiApi to ShoppingCartContract. Each method turns the AccessToken
 * into an authorization value and calls the API. It then maps both the success path and the error
 * path to a domain response, so API failures reach callers as values inside the Single rather than
 * as error signals.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAddToCartResponse
import cn.dravotro.opti.android.data.mapper.toApiAddToCartRequests
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toFetchCartResponse
import cn.dravotro.opti.android.data.mapper.toRemoveFromCartResponse
import cn.dravotro.opti.android.domain.contract.ShoppingCartContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.AddToCartConfig
import cn.dravotro.opti.android.domain.model.AddToCartResponse
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.RemoveFromCartConfig
import cn.dravotro.opti.android.domain.model.RemoveFromCartResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShoppingCartProvider @Inject constructor(
    private val api: OptiApi
) : ShoppingCartContract {
    override fun addToCart(
        accessToken: AccessToken,
        addToCartConfig: AddToCartConfig
    ): Single<AddToCartResponse> {
        // The add call carries no payload on success, so completion becomes the fixed Success
        // value. Any upstream error is passed to the mapper, which picks the failure response.
        return api.addToCart(accessToken.toAuthorization(), addToCartConfig.toApiAddToCartRequests())
            .toSingle<AddToCartResponse> { AddToCartResponse.Success }
            .onErrorReturn { it.toAddToCartResponse() }
    }

    override fun fetchCart(accessToken: AccessToken): Single<FetchCartResponse> {
        // Unlike add and remove, fetch returns a body, which is mapped to the domain response.
        // Errors go through a mapper of the same name.
        return api.fetchCart(accessToken.toAuthorization())
            .map { it.toFetchCartResponse() }
            .onErrorReturn { it.toFetchCartResponse() }
    }

    override fun removeFromCart(
        accessToken: AccessToken,
        removeFromCartConfig: RemoveFromCartConfig
    ): Single<RemoveFromCartResponse> {
        // Only the group id from the config is sent, and completion becomes Success.
        return api.removeFromCart(accessToken.toAuthorization(), removeFromCartConfig.groupId)
            .toSingle<RemoveFromCartResponse> { RemoveFromCartResponse.Success }
            .onErrorReturn { it.toRemoveFromCartResponse() }
    }
}
