/*
 * Converts ApiPrice into domain Price, filling null fields from Price.DEFAULT.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiPrice
import cn.dravotro.opti.android.domain.model.Price

internal fun ApiPrice.toPrice(): Price {
    return Price(amount ?: Price.DEFAULT.amount, currencyCode ?: Price.DEFAULT.currencyCode)
}

/**
 * Returns a price only for a real reduction. For example, original 100 and this 80 in the same
 * currency give 80; equal amounts, different currencies or a null amount give null.
 */
internal fun ApiPrice.toDiscountedPrice(originalPrice: ApiPrice?): Price? {
    return if (originalPrice?.amount != null && amount != null
        && originalPrice.currencyCode == currencyCode && originalPrice.amount > amount
    ) toPrice() else null
}
