/*
 * Wraps each checkout step in a call that first loads the stored account and then hands its access
 * token, with the caller's arguments, to CheckoutContract. Each method chains the contract call
 * with flatMap, so it runs only after the account emits. A failed account lookup surfaces as the
 * Single's error without reaching the contract. Apart from the two order creators, every method
 * addresses an order by its id, and applyChargeIdToOrder also takes a charge id.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.CheckoutContract
import cn.dravotro.opti.android.domain.model.ChargeResponse
import cn.dravotro.opti.android.domain.model.CreateOrderConfig
import cn.dravotro.opti.android.domain.model.CreateOrderFromCartConfig
import cn.dravotro.opti.android.domain.model.CreateOrderResponse
import cn.dravotro.opti.android.domain.model.DeliveryAddress
import cn.dravotro.opti.android.domain.model.OrderChargeResponse
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.PaymentOption
import cn.dravotro.opti.android.domain.model.PromoCodeConfig

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckoutUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val checkoutContract: CheckoutContract
) {

    fun createOrder(createOrderConfig: CreateOrderConfig): Single<CreateOrderResponse> =
        accountContract.getStoredAccount()
            .flatMap { checkoutContract.createOrder(it.accessToken, createOrderConfig) }

    /**
     * Same token-then-contract pattern as createOrder, but the contract receives a cart-based
     * config.
     */
    fun createOrderFromCartItems(createOrderFromCartConfig: CreateOrderFromCartConfig): Single<CreateOrderResponse> =
        accountContract.getStoredAccount()
            .flatMap {
                checkoutContract.createOrderFromCartItems(
                    it.accessToken,
                    createOrderFromCartConfig
                )
            }

    /**
     * The result is an OrderResponse, the same type returned by both promo code methods below.
     */
    fun addDeliveryAddressToOrder(orderId: String, deliveryAddress: DeliveryAddress): Single<OrderResponse> =
        accountContract.getStoredAccount()
            .flatMap {
                checkoutContract.addDeliveryAddressToOrder(
                    it.accessToken,
                    orderId,
                    deliveryAddress
                )
            }

    fun applyPromoCodeToOrder(orderId: String, promoCodeConfig: PromoCodeConfig): Single<OrderResponse> =
        accountContract.getStoredAccount()
            .flatMap {
                checkoutContract.applyPromoCodeToOrder(
                    it.accessToken,
                    orderId,
                    promoCodeConfig
                )
            }

    /**
     * Removal has no contract call of its own: it reuses applyPromoCodeToOrder with
     * PromoCodeConfig.EMPTY. Any change in how that call treats EMPTY therefore changes removal
     * too.
     */
    fun removePromoCodeFromOrder(orderId: String): Single<OrderResponse> =
        accountContract.getStoredAccount()
            .flatMap {
                checkoutContract.applyPromoCodeToOrder(
                    it.accessToken,
                    orderId,
                    PromoCodeConfig.EMPTY
                )
            }

    /**
     * Returns a ChargeResponse, kept separate from the OrderChargeResponse of
     * applyChargeIdToOrder, which takes the charge id as a plain string.
     */
    fun charge(orderId: String, paymentOption: PaymentOption): Single<ChargeResponse> =
        accountContract.getStoredAccount()
            .flatMap { checkoutContract.charge(it.accessToken, orderId, paymentOption) }

    fun applyChargeIdToOrder(orderId: String, chargeId: String): Single<OrderChargeResponse> =
        accountContract.getStoredAccount()
            .flatMap {
                checkoutContract.applyChargeIdToOrder(
                    it.accessToken,
                    orderId,
                    chargeId
                )
            }
}
