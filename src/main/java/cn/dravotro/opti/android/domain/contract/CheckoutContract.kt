/*
 * Declares the checkout steps against an order as RxJava Singles: creating an order from a config
 * or from cart items, attaching a delivery address, promo code or charge id to an existing order,
 * and charging it with a payment option. Every call carries the caller's AccessToken.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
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

interface CheckoutContract {
    fun addDeliveryAddressToOrder(accessToken: AccessToken, orderId: String, deliveryAddress: DeliveryAddress): Single<OrderResponse>
    fun applyPromoCodeToOrder(accessToken: AccessToken, orderId: String, promoCodeConfig: PromoCodeConfig): Single<OrderResponse>
    /**
     * Both create methods yield CreateOrderResponse; the rest address an existing order by its
     * orderId string.
     */
    fun createOrder(accessToken: AccessToken, createOrderConfig: CreateOrderConfig): Single<CreateOrderResponse>
    fun createOrderFromCartItems(accessToken: AccessToken, createOrderFromCartConfig: CreateOrderFromCartConfig): Single<CreateOrderResponse>
    /**
     * Distinct from charge: this attaches an already obtained charge id and yields
     * OrderChargeResponse.
     */
    fun applyChargeIdToOrder(accessToken: AccessToken, orderId: String, chargeId: String): Single<OrderChargeResponse>
    fun charge(accessToken: AccessToken, orderId: String, paymentOption: PaymentOption): Single<ChargeResponse>
}
