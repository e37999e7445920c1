/*
 * Turns order domain models into screen view data, and converts delivery addresses between view
 * data, domain models and save requests. toOrderViewData builds each order from four sub-mappings:
 * items, header details, price breakdown and address. Cart groups reuse the same frame and lens
 * mapping. Prices are formatted through the injected LocaleUtil, and lens highlights come from
 * LensMapper. The class keeps no state beyond those two helpers, so its methods can be called in
 * any order.
 */
package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.domain.model.AddressTag
import cn.dravotro.opti.android.domain.model.CartItemGroup
import cn.dravotro.opti.android.domain.model.DeliveryAddress
import cn.dravotro.opti.android.domain.model.DiscountType
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.LensPropertiesType
import cn.dravotro.opti.android.domain.model.MaterialSet
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.OrderCartItemGroup
import cn.dravotro.opti.android.domain.model.OrderDiscount
import cn.dravotro.opti.android.domain.model.PaymentOption
import cn.dravotro.opti.android.domain.model.SaveAddressConfig
import cn.dravotro.opti.android.domain.model.toViewData
import cn.dravotro.opti.android.ui.checkout.payment.PaymentOptionViewData
import cn.dravotro.opti.android.ui.model.AddressDetailViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.model.OrderAddressViewData
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData
import cn.dravotro.opti.android.ui.model.OrderFramesViewData
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.model.OrderLensViewData
import cn.dravotro.opti.android.ui.model.OrderMainViewData
import cn.dravotro.opti.android.ui.model.OrderPriceViewData
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.LocaleUtil

import javax.inject.Inject

class OrderMapper @Inject constructor(
    val lensMapper: LensMapper,
    val localeUtil: LocaleUtil
) {

    fun toOrderViewDataList(orders: List<Order>): List<OrderViewData> =
        orders.map { toOrderViewData(it) }

    fun toOrderViewData(order: Order): OrderViewData = with(order) {
        OrderViewData(
            id = id,
            itemsViewData = toOrderItemViewDataList(order),
            mainViewData = toOrderMainViewData(order),
            priceViewData = toOrderPriceViewData(order),
            addressViewData = toOrderAddressViewData(order)
        )
    }

    /**
     * Order items have no frame type here, so each is mapped as FrameModelType.UNKNOWN; the cart
     * variant below passes the real type and also sets an item id.
     */
    fun toOrderItemViewDataList(order: Order): List<OrderItemViewData> = order.orderItems.map { orderItem ->
        OrderItemViewData(
            framesViewData = toOrderFrameViewData(
                orderItem.materialSet,
                orderItem.frameBrand,
                FrameModelType.UNKNOWN
            ),
            lensViewData = toOrderLensViewData(orderItem.lens)
        )
    }

    private fun toOrderFrameViewData(materialSet: MaterialSet, brand: String, type: FrameModelType) = with(materialSet) {
        OrderFramesViewData(
            imageUrl = if (orderThumbnails.isEmpty()) frontImageUrl else orderThumbnails[0].url,
            brand = brand,
            sku = supplierSku,
            price = localeUtil.localisePrice(price),
            color = materialSetColor.name,
            type = type
        )
    }

    private fun toOrderLensViewData(lens: Lens): OrderLensViewData = with(lens) {
        // Coating and refraction come from the first property of the matching type; a missing
        // property gives an empty string rather than null.
        val coating = lens.properties.find { it.type == LensPropertiesType.COATING }?.name ?: ""
        val img = lens.selectedImage
        val brand = lens.series.brand.name
        val brandLogo = lens.series.brand.logo?.toViewData() ?: MediaViewData.EMPTY
        val series = lens.series.name
        val refraction = lens.properties.find { it.type == LensPropertiesType.REFRACTION_INDEX }?.name ?: ""
        val price = localeUtil.localisePrice(lens.price)
        // A lens counts as "no lens" only when its price is exactly 0.0 and it has no coating, so
        // a free lens that has a coating is still shown as a lens.
        val isFree = lens.price.amount == 0.0 && coating.isEmpty()
        val specification = lensMapper.getHighlights(this).map { StringViewData(it) }

        OrderLensViewData(
            imageUrl = img,
            brand = brand,
            brandLogoMedia = brandLogo,
            series = series,
            refraction = refraction,
            coating = coating,
            price = price,
            isNoLens = isFree,
            highlights = specification
        )
    }

    fun toOrderMainViewData(order: Order): OrderMainViewData = with(order) {
        OrderMainViewData(
            createTime = date,
            orderNumber = orderNumber,
            orderStatus = status,
            deliveryNumber = fulfillment?.deliveryNumber ?: "",
            paymentOption = toPaymentOptionViewData(paymentPreference),
            paymentCreateTime = paymentCreateTime,
            promoCode = getPromoCode(orderDiscounts)
        )
    }

    fun toOrderPriceViewData(order: Order): OrderPriceViewData = with(order) {
        // Promo and coupon totals are sums over orderDiscounts filtered by type. Discounts of any
        // other type stay out of both, and end up inside normalDiscount below.
        val promoDiscounts = orderDiscounts.filter { it.discountType == DiscountType.PROMO_CODE }
        val promo = promoDiscounts.sumOf { it.discountAmount.amount }
        val couponDiscounts = orderDiscounts.filter { it.discountType == DiscountType.COUPON }
        val coupon = couponDiscounts.sumOf { it.discountAmount.amount }
        // Example: price.discount 30, promo 10, coupon 5, order-level 5 gives a normal discount of
        // 10. BigDecimal keeps a case like 0.3 − 0.1 − 0.2 at exactly 0, so the zero check below
        // hides that row.
        val otherDiscount = orderLevelDiscounts.sumOf { it.discountAmount.amount }
        // Whatever part of the total discount is not covered by promo codes, coupons or order-level discounts
        val normalDiscount = (price.discount.toBigDecimal() -
            (promoDiscounts + couponDiscounts + orderLevelDiscounts).sumOf { it.discountAmount.amount.toBigDecimal() }).toDouble()

        // Subtotal, shipping and total are always formatted. Each discount row becomes an empty
        // string when its amount is exactly 0.0, so the screen can leave it out.
        OrderPriceViewData(
            subtotal = localeUtil.localisePrice(price.subtotal, price.currencyCode),
            shipping = localeUtil.localisePrice(price.shipping, price.currencyCode),
            discount = if (normalDiscount == 0.0) "" else localeUtil.localiseDiscountPrice(normalDiscount, price.currencyCode),
            promoCodeDiscount = if (promo == 0.0) "" else localeUtil.localiseDiscountPrice(promo, price.currencyCode),
            couponDiscount = if (coupon == 0.0) "" else localeUtil.localiseDiscountPrice(coupon, price.currencyCode),
            orderLevelDiscount = if (otherDiscount == 0.0) "" else localeUtil.localiseDiscountPrice(otherDiscount, price.currencyCode),
            total = localeUtil.localisePrice(price.total, price.currencyCode),
            couponDetails = couponDiscounts
                .groupBy { it.discountId }
                .map {
                    // Coupon discounts sharing a discountId merge into one row, named after the
                    // first entry, with the amounts summed; for example, 3.0 and 2.0 under one id
                    // give a single row of 5.0. Order-level discounts of type COUPON are then
                    // appended one row each, without grouping.
                    with(it.value[0]) {
                        OrderCouponDiscountViewData(discountId, name, it.value.sumOf { it.discountAmount.amount })
                    }
                } + orderLevelDiscounts
                .filter { it.discountType == DiscountType.COUPON }
                .map {
                    with(it) {
                        OrderCouponDiscountViewData(discountId, name, discountAmount.amount)
                    }
                }
        )
    }

    /**
     * The primary address starts selected: selected is derived from the tag, so it never disagrees with it.
     */
    private fun toAddressDetailViewData(address: AddressDetail) = with(address) {
        AddressDetailViewData(
            id = id,
            fullName = fullname,
            contactPhoneNumber = contactPhoneNumber,
            addressLine1 = addressLine1,
            province = province,
            city = city,
            tag = tag,
            selected = tag == AddressTag.PRIMARY
        )
    }

    fun toAddressDetailViewDataList(addresses: List<AddressDetail>): List<AddressDetailViewData> =
        addresses.map { toAddressDetailViewData(it) }

    /**
     * Reverses toAddressDetailViewData, but the selected flag is not carried back and userId is
     * left blank.
     */
    fun toAddressDetail(address: AddressDetailViewData) = with(address) {
        AddressDetail(
            id = id,
            userId = "",
            fullname = fullName,
            contactPhoneNumber = contactPhoneNumber,
            addressLine1 = addressLine1,
            province = province,
            city = city,
            tag = tag
        )
    }

    /**
     * The phone number is reduced to its number field, and id becomes addressId for the save
     * request.
     */
    fun toSaveAddressConfig(address: AddressDetail): SaveAddressConfig = with(address) {
        SaveAddressConfig(
            addressId = id,
            fullname = fullname,
            contactPhoneNumber = contactPhoneNumber.number,
            addressLine1 = addressLine1,
            province = province,
            city = city,
            tag = tag
        )
    }

    /**
     * Builds the delivery address placed on an order; id and tag are not copied.
     */
    fun toOrderAddress(address: AddressDetailViewData) = with(address) {
        DeliveryAddress(
            fullName = fullName,
            province = province,
            city = city,
            addressLine1 = addressLine1,
            contactPhoneNumber = contactPhoneNumber
        )
    }

    /**
     * An order with no delivery address maps to OrderAddressViewData.DEFAULT, so the result is
     * never null.
     */
    fun toOrderAddressViewData(order: Order) = order.deliveryAddress?.let {
        OrderAddressViewData(
            fullName = it.fullName,
            addressLine1 = it.addressLine1,
            province = it.province,
            city = it.city,
            contactPhoneNumber = it.contactPhoneNumber
        )
    } ?: OrderAddressViewData.DEFAULT

    /**
     * A null payment preference, or any option not listed, is shown as offline payment.
     */
    private fun toPaymentOptionViewData(paymentOption: PaymentOption?) = when (paymentOption) {
        PaymentOption.OFFLINE -> PaymentOptionViewData.OFFLINE
        PaymentOption.WECHAT_PAY -> PaymentOptionViewData.WECHAT_PAY
        PaymentOption.ALIPAY -> PaymentOptionViewData.ALI_PAY
        else -> PaymentOptionViewData.OFFLINE
    }

    private fun getPromoCode(discounts: List<OrderDiscount>) =
        discounts
            .find { it.discountType == DiscountType.PROMO_CODE }
            ?.code ?: ""

    /**
     * Reduces each cart group to its group, material set and lens ids, keeping one entry per group
     * in the same order.
     */
    fun toOrderCartItemGroupList(cartItemGroups: List<CartItemGroup>): List<OrderCartItemGroup> = cartItemGroups.map {
        OrderCartItemGroup(
            groupId = it.groupId,
            materialSetId = it.materialSet.id,
            lensId = it.lens.id
        )
    }

    /**
     * The item id is the cart groupId as text, and the frame uses the cart group's own brand and
     * model type.
     */
    fun toOrderItemViewDataListFromCart(cartItemGroups: List<CartItemGroup>): List<OrderItemViewData> = cartItemGroups.map {
        OrderItemViewData(
            id = it.groupId.toString(),
            framesViewData = toOrderFrameViewData(it.materialSet, it.brand, it.type),
            lensViewData = toOrderLensViewData(it.lens)
        )
    }
}
