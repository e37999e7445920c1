/*
 * Implements the checkout contract over the remote API. Each method turns the access token and
 * domain inputs into API request types with mapper extensions, calls one OptiApi endpoint and maps
 * the reply back to a domain response. Failures never reach callers as Single errors:
 * onErrorReturn converts the throwable into a response of the same type, so subscribers always
 * receive a value. The methods share no state beyond the injected api.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toApiCreateChargeRequest
import cn.dravotro.opti.android.data.mapper.toApiCreateOrderFromCartRequest
import cn.dravotro.opti.android.data.mapper.toApiCreateOrderRequest
import cn.dravotro.opti.android.data.mapper.toApiDeliveryAddress
import cn.dravotro.opti.android.data.mapper.toApiPromoCodeToOrderRequest
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toChargeResponse
import cn.dravotro.opti.android.data.mapper.toCreateOrderResponse
import cn.dravotro.opti.android.data.mapper.toOrderChargeResponse
import cn.dravotro.opti.android.data.mapper.toOrderResponse
import cn.dravotro.opti.android.domain.contract.CheckoutContract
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

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance serves the whole injection graph, and since it holds only the api reference,
 * no order state carries over between calls.
 */
@Singleton
class CheckoutProvider @Inject constructor(
  private val api: OptiApi
) : CheckoutContract {
  /**
   * toCreateOrderResponse appears twice with different receivers: the API body on success and the
   * Throwable in onErrorReturn, so both outcomes become CreateOrderResponse.
   */
  override fun createOrder(
    accessToken: AccessToken,
    createOrderConfig: CreateOrderConfig
  ): Single<CreateOrderResponse> =
    api.order(accessToken.toAuthorization(), createOrderConfig.toApiCreateOrderRequest())
      .map { it.toCreateOrderResponse() }
      .onErrorReturn { it.toCreateOrderResponse() }

  /**
   * Uses the same api.order endpoint as createOrder but with a request built from cart items;
   * success and failure handling match createOrder.
   */
  override fun createOrderFromCartItems(
    accessToken: AccessToken,
    createOrderFromCartConfig: CreateOrderFromCartConfig
  ): Single<CreateOrderResponse> =
    api.order(
      accessToken.toAuthorization(),
      createOrderFromCartConfig
        .toApiCreateOrderFromCartRequest()
    )
      .map { it.toCreateOrderResponse() }
      .onErrorReturn { it.toCreateOrderResponse() }

  /**
   * orderId is passed unchanged to select the order, and the address mapper shapes the request
   * body.
   */
  override fun addDeliveryAddressToOrder(
    accessToken: AccessToken,
    orderId: String,
    deliveryAddress: DeliveryAddress
  ): Single<OrderResponse> =
    api.orderAddress(accessToken.toAuthorization(), orderId, deliveryAddress.toApiDeliveryAddress())
      .map { it.toOrderResponse() }
      .onErrorReturn { it.toOrderResponse() }

  /**
   * Returns the same OrderResponse type as addDeliveryAddressToOrder, so callers read either
   * update the same way.
   */
  override fun applyPromoCodeToOrder(
    accessToken: AccessToken,
    orderId: String,
    promoCodeConfig: PromoCodeConfig
  ): Single<OrderResponse> =
    api.orderPromoCode(
      accessToken.toAuthorization(),
      orderId,
      promoCodeConfig.toApiPromoCodeToOrderRequest()
    )
      .map { it.toOrderResponse() }
      .onErrorReturn { it.toOrderResponse() }

  /**
   * The payment option becomes the API charge request, and both the reply and any error map to
   * ChargeResponse.
   */
  override fun charge(
    accessToken: AccessToken,
    orderId: String,
    paymentOption: PaymentOption
  ): Single<ChargeResponse> =
        api.charge(accessToken.toAuthorization(), orderId, paymentOption.toApiCreateChargeRequest())
      .map { it.toChargeResponse() }
      .onErrorReturn { it.toChargeResponse() }

  /**
   * orderChargeId completes without a body, so success is the fixed OrderChargeResponse.Success
   * and only errors carry detail. The explicit type argument widens the Single to
   * OrderChargeResponse so onErrorReturn can emit other variants.
   */
  override fun applyChargeIdToOrder(
    accessToken: AccessToken,
    orderId: String,
    chargeId: String
  ): Single<OrderChargeResponse> =
    api.orderChargeId(accessToken.toAuthorization(), orderId, chargeId)
      .toSingle<OrderChargeResponse> { OrderChargeResponse.Success }
      .onErrorReturn { it.toOrderChargeResponse() }
}
