/*
 * Converts the server's order and payment models to the app's domain models, and builds request
 * bodies from domain configs. Server orders become Order objects by mapping each nested part:
 * frame, material set, lens, price, address, discounts, fulfillment and grouped items. A display
 * status is then derived from the payment status, payment preference, order age and fulfillment
 * state. Throwable extensions turn unauthorized and not-acceptable HTTP failures into response
 * variants and rethrow everything else. Missing or unknown enum strings from the server fall back
 * to each enum's DEFAULT instead of failing.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiAddDeliveryAddressToOrderRequest
import cn.dravotro.opti.android.data.model.ApiChargeResponse
import cn.dravotro.opti.android.data.model.ApiCreateChargeRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderFromCartRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderResponse
import cn.dravotro.opti.android.data.model.ApiDeliveryAddress
import cn.dravotro.opti.android.data.model.ApiFulfillment
import cn.dravotro.opti.android.data.model.ApiMedia
import cn.dravotro.opti.android.data.model.ApiOrder
import cn.dravotro.opti.android.data.model.ApiOrderCartItem
import cn.dravotro.opti.android.data.model.ApiOrderDiscount
import cn.dravotro.opti.android.data.model.ApiOrderFrame
import cn.dravotro.opti.android.data.model.ApiOrderItem
import cn.dravotro.opti.android.data.model.ApiOrderLens
import cn.dravotro.opti.android.data.model.ApiOrderMaterialSet
import cn.dravotro.opti.android.data.model.ApiOrderPrice
import cn.dravotro.opti.android.data.model.ApiOrderResponse
import cn.dravotro.opti.android.data.model.ApiPaymentStatus
import cn.dravotro.opti.android.data.model.ApiProductType
import cn.dravotro.opti.android.data.model.ApiPromoCodeToOrderRequest
import cn.dravotro.opti.android.domain.model.ChargeResponse
import cn.dravotro.opti.android.domain.model.CreateOrderConfig
import cn.dravotro.opti.android.domain.model.CreateOrderFromCartConfig
import cn.dravotro.opti.android.domain.model.CreateOrderResponse
import cn.dravotro.opti.android.domain.model.DeliveryAddress
import cn.dravotro.opti.android.domain.model.DiscountType
import cn.dravotro.opti.android.domain.model.Frame
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.Fulfillment
import cn.dravotro.opti.android.domain.model.FulfillmentStatus
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.LensAvailability
import cn.dravotro.opti.android.domain.model.LensBrand
import cn.dravotro.opti.android.domain.model.LensCoating
import cn.dravotro.opti.android.domain.model.LensSelfTinting
import cn.dravotro.opti.android.domain.model.LensSeries
import cn.dravotro.opti.android.domain.model.MaterialSet
import cn.dravotro.opti.android.domain.model.MaterialSetColor
import cn.dravotro.opti.android.domain.model.Media
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.OrderCartItemGroup
import cn.dravotro.opti.android.domain.model.OrderChargeResponse
import cn.dravotro.opti.android.domain.model.OrderDiscount
import cn.dravotro.opti.android.domain.model.OrderItem
import cn.dravotro.opti.android.domain.model.OrderPrice
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.domain.model.PaymentOption
import cn.dravotro.opti.android.domain.model.PromoCodeConfig
import cn.dravotro.opti.android.ui.mapper.toPhoneNumber
import cn.dravotro.opti.android.util.fromServerFormatToDateTime
import cn.dravotro.opti.android.util.nowDiffMills

/**
 * Null discount lists become empty lists, and a null delivery address becomes
 * DeliveryAddress.EMPTY. The payment status is parsed before the Order is built but applied only
 * afterwards, because getOrderStatus reads the built Order's payment preference, date and
 * fulfillment.
 */
fun ApiOrderResponse.toOrder(): Order {
    val paymentStatus = parsePaymentStatus(status)
    return Order(
        id = id,
        orderNumber = number,
        imageUrl = imageUrl,
        date = date.fromServerFormatToDateTime(),
        frame = frame.toFrame(),
        materialSet = materialSet.toMaterialSet(),
        lens = lens.toLens(),
        price = price.toOrderPrice(),
        deliveryAddress = deliveryAddress?.toDeliveryAddress() ?: DeliveryAddress.EMPTY,
        paymentPreference = parsePaymentOption(paymentPreference),
        paymentCreateTime = paymentCreatedAt?.fromServerFormatToDateTime(),
        orderDiscounts = orderDiscounts?.map { it.toOrderDiscount() } ?: emptyList(),
        orderLevelDiscounts = orderLevelDiscounts?.map { it.toOrderDiscount() } ?: emptyList(),
        fulfillment = fulfillment?.toFulfillment(),
        orderItems = orderItems.toOrderItems()
    ).also { it.status = it.getOrderStatus(paymentStatus) }
}

/**
 * Same mapping as ApiOrderResponse.toOrder, except that paymentCreateTime is always left null in
 * this variant.
 */
fun ApiCreateOrderResponse.toOrder(): Order {
    val paymentStatus = parsePaymentStatus(status)
    return Order(
        id = id,
        orderNumber = number,
        imageUrl = imageUrl,
        date = date.fromServerFormatToDateTime(),
        frame = frame.toFrame(),
        materialSet = materialSet.toMaterialSet(),
        lens = lens.toLens(),
        price = price.toOrderPrice(),
        deliveryAddress = deliveryAddress?.toDeliveryAddress() ?: DeliveryAddress.EMPTY,
        paymentPreference = parsePaymentOption(paymentPreference),
        paymentCreateTime = null,
        orderDiscounts = orderDiscounts?.map { it.toOrderDiscount() } ?: emptyList(),
        orderLevelDiscounts = orderLevelDiscounts?.map { it.toOrderDiscount() } ?: emptyList(),
        fulfillment = fulfillment?.toFulfillment(),
        orderItems = orderItems.toOrderItems()
    ).also { it.status = it.getOrderStatus(paymentStatus) }
}

/**
 * Wraps the mapped order in the Success variant; failures go through Throwable.toOrderResponse
 * instead.
 */
fun ApiOrderResponse.toOrderResponse(): OrderResponse {
    return OrderResponse.Success(toOrder())
}

fun ApiCreateOrderResponse.toCreateOrderResponse(): CreateOrderResponse {
    return CreateOrderResponse.Success(order = toOrder())
}

/**
 * An unauthorized HTTP failure becomes ExpiredToken and a not-acceptable one becomes
 * InvalidPromoCode. Any other throwable is rethrown unchanged, so callers must still handle other
 * network and server errors themselves.
 */
fun Throwable.toOrderResponse(): OrderResponse {
    return when {
        isHttpUnauthorized() -> OrderResponse.ExpiredToken
        isHttpNotAcceptable() -> OrderResponse.InvalidPromoCode
        else -> throw this
    }
}

/**
 * Same classification as Throwable.toOrderResponse, for the create-order result type.
 */
fun Throwable.toCreateOrderResponse(): CreateOrderResponse {
    return when {
        isHttpUnauthorized() -> CreateOrderResponse.ExpiredToken
        isHttpNotAcceptable() -> CreateOrderResponse.InvalidPromoCode
        else -> throw this
    }
}

/**
 * Only id and brand come from the server; every other field comes from Frame.DEFAULT or an empty
 * list. The resulting frame therefore carries no catalogue details such as material sets or
 * themes.
 */
fun ApiOrderFrame.toFrame(): Frame {
    return Frame(
        id = id,
        brand = brand,
        type = FrameModelType.DEFAULT,
        description = Frame.DEFAULT.description,
        technicalDetails = Frame.DEFAULT.technicalDetails,
        materialSets = Frame.DEFAULT.materialSets,
        unitySupported = Frame.DEFAULT.unitySupported,
        highlight = Frame.DEFAULT.highlight,
        tags = Frame.DEFAULT.tags,
        featured = Frame.DEFAULT.featured,
        featuredBanner = Frame.DEFAULT.featuredBanner,
        brandDetails = null,
        frameDetails = listOf(),
        optizeDetails = listOf(),
        themes = listOf()
    )
}

/**
 * Missing server values take fixed defaults: 0.0 for the refraction index, empty strings for names
 * and image URLs, and false for each flag except spherical, which defaults to true. The same image
 * URL is used as both the normal and the selected image.
 */
fun ApiOrderLens.toLens(): Lens {
    return Lens(
        id = id,
        refractionIndex = refractionIndex ?: 0.0,
        coating = LensCoating(
            antiBlueRay = coatingAntiBlueRay ?: false
        ),
        series = LensSeries.DEFAULT.copy(
            name = series ?: "",
            brand = LensBrand.DEFAULT.copy(
                name = this.brand ?: "",
                logo = Media.DEFAULT.copy(url = this.brandLogoUrl ?: "")
            )
        ),
        normalImage = imageUrl ?: "",
        selectedImage = imageUrl ?: "",
        price = price.toPrice(),
        discountedPrice = discountPrice.toDiscountedPrice(price),
        multifocal = multifocal ?: false,
        driving = driving ?: false,
        tinted = tinted ?: false,
        spherical = spherical ?: true,
        uvProtectant = uvProtectant ?: false,
        sku = "",
        availability = LensAvailability.DEFAULT,
        selfTinting = try {
            // Upper-casing makes the match case-insensitive: a server value "abc" is looked up as
            // "ABC". A missing or unrecognised value makes valueOf throw IllegalArgumentException,
            // which is caught below to fall back to DEFAULT.
            LensSelfTinting.valueOf((selfTinting ?: "").uppercase())
        } catch (e: IllegalArgumentException) {
            LensSelfTinting.DEFAULT
        },
        properties = listOfNotNull(
            refractionIndexIconicProperty?.toLensIconicProperties(),
            coatingIconicProperty?.toLensIconicProperties()
        )
    )
}

/**
 * discountedPrice stays null when the server sends no discount price. orderThumbnails holds at
 * most one entry, built from orderThumbnail. QR, sharing and list image fields are left empty or
 * taken from MaterialSet.DEFAULT.
 */
fun ApiOrderMaterialSet.toMaterialSet(): MaterialSet {
    return MaterialSet(
        id = id,
        key = key,
        supplierSku = supplierSku,
        price = price.toPrice(),
        discountedPrice = discountPrice?.toDiscountedPrice(price),
        iconUrl = MaterialSet.DEFAULT.iconUrl,
        frontImageUrl = screenshots.front,
        presentingImageUrl = screenshots.presenting,
        qrCodeUrl = "",
        sharingCardUrl = "",
        favorite = MaterialSet.DEFAULT.favorite,
        detailViews = MaterialSet.DEFAULT.detailViews,
        materialSetColor = MaterialSetColor.DEFAULT.copy(
            name = this.color ?: ""
        ),
        physicalImages = listOf(),
        productCovers = listOf(),
        listThumbnails = listOf(),
        orderThumbnails = listOfNotNull(orderThumbnail?.let { Media.DEFAULT.copy(url = it)}),
        stockQuantity = null
    )
}

fun ApiOrderPrice.toOrderPrice(): OrderPrice {
    return OrderPrice(
        subtotal = subtotal,
        shipping = shipping,
        discount = discount,
        total = total,
        currencyCode = currencyCode
    )
}

/**
 * The raw phone string is converted with toPhoneNumber; toApiDeliveryAddress below sends back the
 * PhoneNumber's number field.
 */
fun ApiDeliveryAddress.toDeliveryAddress(): DeliveryAddress {
    return DeliveryAddress(
        fullName = fullName,
        contactPhoneNumber = contactPhoneNumber.toPhoneNumber(),
        province = province,
        city = city,
        addressLine1 = addressLine1
    )
}

fun DeliveryAddress.toApiDeliveryAddress(): ApiDeliveryAddress {
    return ApiDeliveryAddress(
        fullName = fullName,
        contactPhoneNumber = contactPhoneNumber.number,
        province = province,
        city = city,
        addressLine1 = addressLine1
    )
}

/**
 * A null assignee, delivery company or delivery number becomes an empty string. The status goes
 * through parseFulfillmentStatus, so an unknown status becomes FulfillmentStatus.DEFAULT.
 */
fun ApiFulfillment.toFulfillment(): Fulfillment {
    return Fulfillment(
        id = id,
        orderId = orderId,
        status = parseFulfillmentStatus(status),
        assignee = assignee ?: "",
        deliveryCompany = deliveryCompany ?: "",
        deliveryNumber = deliveryNumber ?: ""
    )
}

/**
 * Items sharing a groupId form one OrderItem, and groupBy keeps the groups in order of first
 * appearance. For example, frame g1, lens g1, frame g2 gives two OrderItems: g1 with both parts,
 * and g2 with its frame and Lens.DEFAULT. Groups that yield null are dropped.
 */
fun List<ApiOrderItem>.toOrderItems(): List<OrderItem> {
    return groupBy { it.groupId }.values.mapNotNull { it.toOrderItem() }
}

/**
 * Only the first frame and the first lens in the group are used; further entries of the same type
 * are ignored. A group with neither type yields null. A missing half is replaced by
 * MaterialSet.DEFAULT or Lens.DEFAULT, and a missing frame also gives an empty brand.
 */
fun List<ApiOrderItem>.toOrderItem(): OrderItem? {
    val frame = firstOrNull { it.type == ApiProductType.FRAMES.name }
    val lens = firstOrNull { it.type == ApiProductType.LENSES.name }
    if (frame == null && lens == null) return null

    return OrderItem(
        frameBrand = frame?.brand ?: "",
        materialSet = frame?.orderMaterialSet?.toMaterialSet() ?: MaterialSet.DEFAULT,
        lens = lens?.orderLens?.toLens() ?: Lens.DEFAULT
    )
}

/**
 * Both dates are parsed from the server format. The discount type falls back to
 * DiscountType.DEFAULT when it is missing or unknown.
 */
fun ApiOrderDiscount.toOrderDiscount(): OrderDiscount {
    return OrderDiscount(
        id = id,
        discountId = discountId,
        name = name,
        discountType = parseDiscountType(discountType),
        code = code,
        startDate = startDate.fromServerFormatToDateTime(),
        endDate = endDate.fromServerFormatToDateTime(),
        discountAmount = discountAmount.toPrice()
    )
}


/**
 * A response without a payment object is reported as Completed. Otherwise the payment object is
 * passed on, and a null charge id becomes an empty string.
 */
fun ApiChargeResponse.toChargeResponse(): ChargeResponse {
    return if (paymentObject == null) ChargeResponse.Completed
    else ChargeResponse.Success(
        paymentObject = paymentObject,
        chargeId = chargeId ?: ""
    )
}

/**
 * Only unauthorized failures become ExpiredToken, with no promo-code case as in the order mappers;
 * every other throwable is rethrown.
 */
fun Throwable.toChargeResponse(): ChargeResponse {
    return when {
        isHttpUnauthorized() -> ChargeResponse.ExpiredToken
        else -> throw this
    }
}

/**
 * Same handling as Throwable.toChargeResponse, for the OrderChargeResponse type.
 */
fun Throwable.toOrderChargeResponse(): OrderChargeResponse {
    return when {
        isHttpUnauthorized() -> OrderChargeResponse.ExpiredToken
        else -> throw this
    }
}

fun CreateOrderConfig.toApiCreateOrderRequest(): ApiCreateOrderRequest {
    return ApiCreateOrderRequest(
        materialSetId = materialSetId,
        lensId = lensId
    )
}

/**
 * Each cart group expands to two request items, so n groups produce 2n items, frame first and then
 * lens within each group.
 */
fun CreateOrderFromCartConfig.toApiCreateOrderFromCartRequest(): ApiCreateOrderFromCartRequest {
    return ApiCreateOrderFromCartRequest(
        items = items.flatMap { it.toApiOrderCartItem() }
    )
}

/**
 * Both items carry the group's groupId, the same key toOrderItems groups response items by.
 */
fun OrderCartItemGroup.toApiOrderCartItem(): List<ApiOrderCartItem> {
    return listOf(
        ApiOrderCartItem(type = ApiProductType.FRAMES.name, productId = materialSetId, groupId = groupId),
        ApiOrderCartItem(type = ApiProductType.LENSES.name, productId = lensId, groupId = groupId)
    )
}

fun DeliveryAddress.toApiAddDeliveryAddressToOrderRequest(): ApiAddDeliveryAddressToOrderRequest {
    return ApiAddDeliveryAddressToOrderRequest(
        deliveryAddress = toApiDeliveryAddress()
    )
}

fun PromoCodeConfig.toApiPromoCodeToOrderRequest(): ApiPromoCodeToOrderRequest {
    return ApiPromoCodeToOrderRequest(
        promoCode = promoCode
    )
}

/**
 * The payment method is sent as the string produced by toName.
 */
fun PaymentOption.toApiCreateChargeRequest(): ApiCreateChargeRequest {
    return ApiCreateChargeRequest(
        method = toName()
    )
}

/**
 * Null and unrecognised strings both give DiscountType.DEFAULT. Matching is case-insensitive
 * because the input is upper-cased before valueOf.
 */
private fun parseDiscountType(type: String?): DiscountType {
    return if (type == null) DiscountType.DEFAULT
    else try {
        DiscountType.valueOf(type.uppercase())
    } catch (e: IllegalArgumentException) {
        DiscountType.DEFAULT
    }
}

/**
 * Wraps an optional media object as a list of zero or one elements.
 */
fun ApiMedia?.toMediaList(): List<Media> {
    return if (this == null) emptyList() else listOf(toMedia())
}

// Unpaid and failed payments expire 30 minutes (1800000 ms) after the order date.
private fun Order.getOrderStatus(paymentStatus: ApiPaymentStatus): OrderStatus {
    // The when has no else branch and must cover every ApiPaymentStatus constant, so adding a
    // constant to that enum requires a new branch here.
    return when (paymentStatus) {
        ApiPaymentStatus.CREATED -> {
            // Offline orders stay PENDING_OFFLINE at any age; only other payment options expire.
            // For example, an unpaid online order 10 minutes old (600000 ms) is UNPAID, and at 31
            // minutes it becomes OUT_OF_DATE.
            if (PaymentOption.OFFLINE == paymentPreference) OrderStatus.PENDING_OFFLINE
            else if (date.nowDiffMills() < 1800000) OrderStatus.UNPAID
            else OrderStatus.OUT_OF_DATE
        }
        ApiPaymentStatus.UNKNOWN -> OrderStatus.UNKNOWN
        // A paid order with no fulfillment record counts as COMPLETED. With a record, DELIVERED
        // gives COMPLETED, SHIPPED gives SHIPPED, and any other fulfillment status gives
        // PROCESSING.
        ApiPaymentStatus.SUCCESSFUL -> {
            fulfillment?.status?.let {
                when(it) {
                    FulfillmentStatus.DELIVERED -> OrderStatus.COMPLETED
                    FulfillmentStatus.SHIPPED -> OrderStatus.SHIPPED
                    else -> OrderStatus.PROCESSING
                }
            } ?: OrderStatus.COMPLETED
        }
        ApiPaymentStatus.PENDING -> {
            if (PaymentOption.OFFLINE == paymentPreference) OrderStatus.PENDING_OFFLINE
            else OrderStatus.PENDING
        }
        // Unlike the CREATED branch, the payment preference is not checked here, so a failed
        // offline order also becomes OUT_OF_DATE after the window.
        ApiPaymentStatus.FAILED -> {
            if (date.nowDiffMills() < 1800000) OrderStatus.PAYMENT_FAILED
            else OrderStatus.OUT_OF_DATE
        }
    }
}

/**
 * Each returned string equals the constant's own name, so parsePaymentOption maps it back to the
 * same constant.
 */
fun PaymentOption.toName(): String {
    return when (this) {
        PaymentOption.ALIPAY -> "ALIPAY"
        PaymentOption.OFFLINE -> "OFFLINE"
        PaymentOption.WECHAT_PAY -> "WECHAT_PAY"
        PaymentOption.UNKNOWN -> "UNKNOWN"
    }
}

/**
 * Null or unknown status strings give ApiPaymentStatus.DEFAULT, which then selects the branch in
 * getOrderStatus.
 */
private fun parsePaymentStatus(type: String?): ApiPaymentStatus {
    return if (type == null) ApiPaymentStatus.DEFAULT
    else try {
        ApiPaymentStatus.valueOf(type.uppercase())
    } catch (e: IllegalArgumentException) {
        ApiPaymentStatus.DEFAULT
    }
}

/**
 * Null or unknown preferences give PaymentOption.DEFAULT; getOrderStatus compares the result with
 * OFFLINE.
 */
private fun parsePaymentOption(type: String?): PaymentOption {
    return if (type == null) PaymentOption.DEFAULT
    else try {
        PaymentOption.valueOf(type.uppercase())
    } catch (e: IllegalArgumentException) {
        PaymentOption.DEFAULT
    }
}

/**
 * Null or unknown statuses give FulfillmentStatus.DEFAULT. For a paid order, getOrderStatus then
 * reports PROCESSING unless DEFAULT is DELIVERED or SHIPPED.
 */
private fun parseFulfillmentStatus(type: String?): FulfillmentStatus {
    return if (type == null) FulfillmentStatus.DEFAULT
    else try {
        FulfillmentStatus.valueOf(type.uppercase())
    } catch (e: IllegalArgumentException) {
        FulfillmentStatus.DEFAULT
    }
}
