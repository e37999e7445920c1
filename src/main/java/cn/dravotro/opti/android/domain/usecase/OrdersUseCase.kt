/*
 * Runs order and address requests on behalf of the stored account. Each method reads the account
 * from AccountContract and forwards its accessToken to OrdersContract, adding userId for the
 * address calls. ordersCount and ordersList turn that Single into an Observable so that the
 * contract's results for them are flattened as streams. getProvinces is the exception: it parses a
 * province list from a reader with Gson and never touches the account.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.OrdersContract
import cn.dravotro.opti.android.domain.model.CancelOrderConfig
import cn.dravotro.opti.android.domain.model.CancelOrderResponse
import cn.dravotro.opti.android.domain.model.GetAddressesConfig
import cn.dravotro.opti.android.domain.model.GetAddressesResponse
import cn.dravotro.opti.android.domain.model.GetOrderConfig
import cn.dravotro.opti.android.domain.model.OrderListResponse
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.OrdersCountResponse
import cn.dravotro.opti.android.domain.model.SaveAddressConfig
import cn.dravotro.opti.android.domain.model.SaveAddressResponse
import cn.dravotro.opti.android.ui.model.Provinces
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import java.io.BufferedReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrdersUseCase @Inject constructor(
        private val gson: Gson,
        private val accountContract: AccountContract,
        private val ordersContract: OrdersContract
) {
    fun ordersCount(): Observable<OrdersCountResponse> {
        return accountContract.getStoredAccount().toObservable().flatMap { user ->
            ordersContract.ordersCount(user.accessToken)
        }
    }

    fun ordersList(): Observable<OrderListResponse> {
        return accountContract.getStoredAccount().toObservable().flatMap { user ->
            ordersContract.ordersList(user.accessToken)
        }
    }

    fun getOrder(getOrderConfig: GetOrderConfig): Single<OrderResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            ordersContract.order(user.accessToken, getOrderConfig)
        }
    }

    fun cancelOrder(cancelOrderConfig: CancelOrderConfig): Single<CancelOrderResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            ordersContract.cancelOrder(user.accessToken, cancelOrderConfig)
        }
    }

    /**
     * A non-blank addressId means an existing address is edited, while a blank or whitespace-only
     * id creates a new one. Both paths send the user's token and userId along with the config.
     */
    fun saveAddress(saveAddressConfig: SaveAddressConfig): Single<SaveAddressResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            when (saveAddressConfig.addressId.isNotBlank()) {
                true -> ordersContract.editAddress(user.accessToken, user.userId, saveAddressConfig)
                false -> ordersContract.saveAddress(user.accessToken, user.userId, saveAddressConfig)
            }
        }
    }

    fun getAddresses(): Single<GetAddressesResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            ordersContract.getAddresses(user.accessToken, GetAddressesConfig(user.userId))
        }
    }

    /**
     * Parsing runs as soon as this method is called, not on subscription, because Single.just
     * receives a value that is already built. A Gson parse failure is therefore thrown to the
     * caller instead of being emitted as an error.
     */
    fun getProvinces(bf: BufferedReader): Single<Provinces> = Single.just(
            gson.fromJson(bf, Provinces::class.java)
    )
}
