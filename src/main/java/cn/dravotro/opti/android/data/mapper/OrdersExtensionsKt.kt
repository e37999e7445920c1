/*
 * Converts order, address and cancel-order API models into domain response types, and
 * SaveAddressConfig into the API request. On success the mapped payload is wrapped in Success. The
 * Throwable overloads turn errors for which isHttpUnauthorized() holds into ExpiredToken; for
 * cancel, isHttpBadRequest() also gives Fail. They rethrow every other error, so callers must
 * still handle those. Address tags go out as enum names and are parsed back with a DEFAULT
 * fallback.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiAddress
import cn.dravotro.opti.android.data.model.ApiGetAddressesResponse
import cn.dravotro.opti.android.data.model.ApiOrderListResponse
import cn.dravotro.opti.android.data.model.ApiOrderResponse
import cn.dravotro.opti.android.data.model.ApiOrdersCountResponse
import cn.dravotro.opti.android.data.model.ApiSaveAddressRequest
import cn.dravotro.opti.android.data.model.ApiSaveAddressResponse
import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.domain.model.AddressTag
import cn.dravotro.opti.android.domain.model.CancelOrderResponse
import cn.dravotro.opti.android.domain.model.GetAddressesResponse
import cn.dravotro.opti.android.domain.model.OrderListResponse
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.domain.model.OrdersCountResponse
import cn.dravotro.opti.android.domain.model.SaveAddressConfig
import cn.dravotro.opti.android.domain.model.SaveAddressResponse
import cn.dravotro.opti.android.ui.mapper.toPhoneNumber
import cn.dravotro.opti.android.util.nowDiffMills

internal fun ApiOrdersCountResponse.toOrdersCountResponse(): OrdersCountResponse {
    return OrdersCountResponse.Success(allOrders.count)
}

/**
 * Mapping runs before filtering, so the filter reads the domain status and date. Only UNPAID
 * orders are age-checked. One at 1,799,999 ms is kept and one at 1,800,000 ms is dropped, while
 * orders in other statuses stay regardless of age.
 */
internal fun ApiOrderListResponse.toOrdersListResponse(): OrderListResponse {
    return OrderListResponse.Success(
        orders = this.orders
            .map { it.toOrder() }
            .filterNot {
                it.status == OrderStatus.UNPAID
                        && it.date.nowDiffMills() >= 30 * 60 * 1000 // timeDiff >= 30 min
            }
    )
}

/**
 * The response body is not read, so any successfully decoded response counts as Success.
 */
internal fun ApiSaveAddressResponse.toSaveAddressResponse(): SaveAddressResponse {
    return SaveAddressResponse.Success
}

internal fun ApiGetAddressesResponse.toGetAddressesResponse(): GetAddressesResponse {
    return GetAddressesResponse.Success(addresses = items.map { it.toAddress() })
}

internal fun ApiOrderResponse.toCancelOrderResponse(): CancelOrderResponse {
    return CancelOrderResponse.Success
}

/**
 * The phone string goes through toPhoneNumber, and the raw tag falls back to DEFAULT when it is
 * null or unknown.
 */
internal fun ApiAddress.toAddress(): AddressDetail {
    return AddressDetail(
        id,
        userId,
        fullname,
        contactPhoneNumber.toPhoneNumber(),
        addressLine1,
        province,
        city,
        tag = tag.parseAddressTag()
    )
}

/**
 * Non-matching errors are thrown from inside the return expression, so this function only ever
 * returns ExpiredToken.
 */
internal fun Throwable.toOrdersCountResponse(): OrdersCountResponse {
    return if (isHttpUnauthorized())
        OrdersCountResponse.ExpiredToken
    else throw this
}

internal fun Throwable.toOrdersListResponse(): OrderListResponse {
    return if (isHttpUnauthorized())
        OrderListResponse.ExpiredToken
    else throw this
}

internal fun Throwable.toSaveAddressResponse(): SaveAddressResponse {
    return if (isHttpUnauthorized())
        SaveAddressResponse.ExpiredToken
    else throw this
}

internal fun Throwable.toGetAddressesResponse(): GetAddressesResponse {
    return if (isHttpUnauthorized())
        GetAddressesResponse.ExpiredToken
    else throw this
}

internal fun Throwable.toCancelOrderResponse(): CancelOrderResponse {
    // Unauthorized is checked first, so an error matching both checks yields ExpiredToken rather
    // than Fail.
    return when {
        isHttpUnauthorized() ->
            CancelOrderResponse.ExpiredToken
        isHttpBadRequest() ->
            CancelOrderResponse.Fail
        else -> throw this
    }
}

/**
 * Sending tag.name keeps the value readable by parseAddressTag when addresses are fetched back.
 */
internal fun SaveAddressConfig.toApiSaveAddressRequest(userId: String): ApiSaveAddressRequest {
    return ApiSaveAddressRequest(
        userId,
        fullname,
        contactPhoneNumber,
        addressLine1,
        province,
        city,
        tag = tag.name
    )
}

private fun String?.parseAddressTag(): AddressTag {
    return try {
        // A null tag becomes DEFAULT.name, which resolves to DEFAULT. Other strings are uppercased
        // first, so any letter case of a constant's name matches that constant.
        AddressTag.valueOf(this?.uppercase() ?: AddressTag.DEFAULT.name)
    } catch (e: IllegalArgumentException) {
        AddressTag.DEFAULT
    }
}
