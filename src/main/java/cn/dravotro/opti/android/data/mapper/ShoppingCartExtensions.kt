/*
 * Converts between the shopping-cart API models and the domain models. An add-to-cart config
 * becomes two API requests, one for the frame's material set and one for the lens. A fetched cart
 * arrives as a flat item list: it is grouped by groupId, the groups are ordered by their earliest
 * createdAt, and each group becomes one CartItemGroup, with defaults filling any missing frame or
 * lens data. Each Throwable mapper turns an error for which isHttpUnauthorized() is true into
 * ExpiredToken, and rethrows every other error to the caller.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiAddToCartRequest
import cn.dravotro.opti.android.data.model.ApiCartItem
import cn.dravotro.opti.android.data.model.ApiFetchCartResponse
import cn.dravotro.opti.android.data.model.ApiProductType
import cn.dravotro.opti.android.domain.model.AddToCartConfig
import cn.dravotro.opti.android.domain.model.AddToCartResponse
import cn.dravotro.opti.android.domain.model.CartItemGroup
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.MaterialSet
import cn.dravotro.opti.android.domain.model.RemoveFromCartResponse

/**
 * Always yields exactly two requests in a fixed order: frames with materialSetId, then lenses with
 * lensId. The product type is sent as the enum constant's name string.
 */
fun AddToCartConfig.toApiAddToCartRequests(): List<ApiAddToCartRequest> {
    return listOf(
        ApiAddToCartRequest(
            ApiProductType.FRAMES.name,
            materialSetId,
        ),
        ApiAddToCartRequest(
            ApiProductType.LENSES.name,
            lensId,
        ),
    )
}

fun Throwable.toAddToCartResponse(): AddToCartResponse {
    return if (isHttpUnauthorized()) AddToCartResponse.ExpiredToken else throw this
}

fun Throwable.toRemoveFromCartResponse(): RemoveFromCartResponse {
    return if (isHttpUnauthorized()) RemoveFromCartResponse.ExpiredToken else throw this
}

fun ApiFetchCartResponse.toFetchCartResponse(): FetchCartResponse {
    val cartItemGroups = items
        .groupBy { it.groupId }
        .values
        .sortedBy { apiCartItemGroup ->
            apiCartItemGroup.map {
                it.createdAt
            }.minOrNull()
        }
        .map {
            it.toCartItemGroup()
        }

    return FetchCartResponse.Success(cartItemGroups)
}

fun Throwable.toFetchCartResponse(): FetchCartResponse {
    return if (isHttpUnauthorized()) FetchCartResponse.ExpiredToken else throw this
}

/**
 * Takes only the first FRAMES item and the first LENSES item, so any further items of the same
 * type are ignored. An empty list gives groupId 0, an empty brand and the DEFAULT values.
 */
fun List<ApiCartItem>.toCartItemGroup(): CartItemGroup {
    val frameItem = firstOrNull { it.productType == ApiProductType.FRAMES.name }
    val lensItem = firstOrNull { it.productType == ApiProductType.LENSES.name }
    return CartItemGroup(
        firstOrNull()?.groupId ?: 0,
        frameItem?.shoppingCartFrame?.brand ?: "",
        parseFrameModelType(frameItem?.shoppingCartFrame?.type),
        frameItem?.shoppingCartMaterialSet?.toMaterialSet() ?: MaterialSet.DEFAULT,
        lensItem?.shoppingCartLens?.toRecommendationsLens() ?: Lens.DEFAULT
    )
}

/**
 * The name is upper-cased before the enum lookup, so the match ignores case. A null or unknown
 * name yields DEFAULT, because valueOf throws IllegalArgumentException when no constant matches.
 */
private fun parseFrameModelType(type: String?): FrameModelType {
    return try {
        type?.uppercase()?.let { FrameModelType.valueOf(it) } ?: FrameModelType.DEFAULT
    } catch (e: IllegalArgumentException) {
        FrameModelType.DEFAULT
    }
}
