package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.ShoppingCartContract
import cn.dravotro.opti.android.domain.model.AddToCartConfig
import cn.dravotro.opti.android.domain.model.AddToCartResponse
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.RemoveFromCartConfig
import cn.dravotro.opti.android.domain.model.RemoveFromCartResponse

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every cart operation first resolves the stored account to get its access token. A failure there
 * is emitted instead, and the cart is never touched.
 */
@Singleton
class ShoppingCartUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val shoppingCartContract: ShoppingCartContract
) {

  /**
   * Adds an item to the shopping cart.
   *
   * @param addToCartConfig The parameters which define how to add an item to the shopping.
   * @return A [Single] that will emit exactly one [AddToCartResponse]
   */
  fun addToCart(addToCartConfig: AddToCartConfig): Single<AddToCartResponse> {
    // addToCartConfig is passed through unchanged. This use case adds no checks of its own.
    return accountContract.getStoredAccount().flatMap {
      shoppingCartContract.addToCart(it.accessToken, addToCartConfig)
    }
  }

  /**
   * Fetches the shopping cart.
   *
   * @return A [Single] that will emit exactly one [FetchCartResponse]
   */
  fun fetchCart(): Single<FetchCartResponse> {
    return accountContract.getStoredAccount().flatMap {
      shoppingCartContract.fetchCart(accessToken = it.accessToken)
    }
  }

  /**
   * Removes an item from the shopping cart.
   *
   * @param removeFromCartConfig The parameters which define how to remove an item from the shopping
   *   cart.
   * @return A [Single] that will emit exactly one [RemoveFromCartResponse]
   */
  fun removeFromCart(
      removeFromCartConfig: RemoveFromCartConfig
  ): Single<RemoveFromCartResponse> {
    return accountContract.getStoredAccount().flatMap {
      // Named arguments keep the token and the config bound to the right parameters even if the
      // contract's parameter order changes.
      shoppingCartContract.removeFromCart(
          accessToken = it.accessToken,
          removeFromCartConfig = removeFromCartConfig)
    }
  }
}
