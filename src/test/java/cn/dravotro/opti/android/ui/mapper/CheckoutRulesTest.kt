/*
 * Unit-tests checkout rules on Robolectric without launching screens: OrderMapper's price lines,
 * CheckoutMapper's promo code and payment result mapping, AddressDetail validation, and
 * SpannableBuilder on an empty price. The order under test is created in a fresh store and mapped
 * to the domain Order through toOrder. discount() builds OrderDiscount entries that tests copy
 * into that order.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.Intent
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toOrder
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.domain.model.AddressTag
import cn.dravotro.opti.android.domain.model.DiscountType
import cn.dravotro.opti.android.domain.model.OrderDiscount
import cn.dravotro.opti.android.domain.model.OrderPrice
import cn.dravotro.opti.android.domain.model.PaymentResult
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.Store
import stub.backend.gson

@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /** A frame and lens order as the backend sends it: list prices 1298, 200 off on sale, 1098 to pay. */
    private val order = Store("http://127.0.0.1/").run {
        signIn("13800000001")
        val user = user("13800000001")!!
        apiOrder(user, order(user, createOrder(user, gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")) as JsonObject).id)).toOrder()
    }

    private fun discount(type: DiscountType, discountId: String, amount: Double, code: String? = null) =
        OrderDiscount("$discountId-$amount", discountId, "$discountId off", type, code, null, null, Price(amount, "CNY"))

    @Test
    fun `the price lines split the order's discount into promo code, coupons, order level and the rest, hiding empty ones`() {
        val mapper = OrderMapper(LensMapper(resources, LocaleUtil()), LocaleUtil())
        val plain = mapper.toOrderPriceViewData(order)
        // With no discount entries the promo, coupon and order-level lines are empty, while
        // shipping still shows ¥0.
        assertEquals(listOf("¥1298", "¥0", "-¥200", "", "", "", "¥1098"), plain.run { listOf(subtotal, shipping, discount, promoCodeDiscount, couponDiscount, orderLevelDiscount, total) })
        val discounted = mapper.toOrderPriceViewData(order.copy(price = OrderPrice(1298.0, 10.0, 330.0, 978.0, "CNY"),
            orderDiscounts = listOf(discount(DiscountType.PROMO_CODE, "p", 50.0), discount(DiscountType.COUPON, "a", 20.0), discount(DiscountType.COUPON, "a", 10.0)),
            orderLevelDiscounts = listOf(discount(DiscountType.COUPON, "b", 30.0))))
        // 330 off in total: promo 50, coupons 20 + 10 = 30, order level 30, which leaves 220 for
        // the general discount line.
        assertEquals(listOf("¥10", "-¥220", "-¥50", "-¥30", "-¥30", "¥978"), discounted.run { listOf(shipping, discount, promoCodeDiscount, couponDiscount, orderLevelDiscount, total) })
        // Coupon details add up entries by discountId (a: 20 + 10) and also include the
        // order-level coupon b.
        assertEquals(listOf("a" to 30.0, "b" to 30.0), discounted.couponDetails.map { it.id to it.discount })
        val covered = mapper.toOrderPriceViewData(order.copy(price = OrderPrice(1298.0, 0.0, 59.7, 1238.3, "CNY"),
            orderDiscounts = listOf(discount(DiscountType.PROMO_CODE, "p", 9.9), discount(DiscountType.COUPON, "a", 19.9)),
            orderLevelDiscounts = listOf(discount(DiscountType.COUPON, "b", 29.9))))
        // 59.7 less 9.9, 19.9 and 29.9 leaves nothing, so the general discount line is empty.
        assertEquals("", covered.discount)
    }

    @Test
    fun `a promo code shows as applied only when the order carries it, and only a success result of Ping++ is paid`() {
        val mapper = CheckoutMapper(resources)
        val withPromo = order.copy(orderDiscounts = listOf(discount(DiscountType.PROMO_CODE, "p", 50.0, "SUMMER50")))
        // The code applies only when it equals the code on an order discount exactly, so
        // "summer50" in another case is refused.
        assertEquals(true to "p off", mapper.toOrderPromoCodeViewData("SUMMER50", withPromo).run { applied to info })
        assertEquals(false to "This promo code is not valid", mapper.toOrderPromoCodeViewData("summer50", withPromo).run { applied to info })
        // Only "success" maps to Success and "cancel" to Cancel; any other value, or a missing
        // extra, is Fail.
        assertEquals(listOf(PaymentResult.Success, PaymentResult.Cancel, PaymentResult.Fail, PaymentResult.Fail, PaymentResult.Fail),
            listOf("success", "cancel", "fail", "invalid", null).map { result -> mapper.toPaymentResult(Intent().putExtra("pay_result", result)) })
    }

    @Test
    fun `an address needs a name, a phone number of 4 to 15 characters, a province, a city and a street`() {
        val address = AddressDetail("", "", "Li Lei", PhoneNumber("13900000002"), "1 Jiefang Road", "河北省", "唐山市", AddressTag.NO_TAG)
        assertTrue(address.isValid())
        // Each copy breaks one rule: a blank name, a 3-character phone, a 16-character phone, or
        // an empty province, city or street.
        assertEquals(List(6) { false }, listOf(address.copy(fullname = " "), address.copy(contactPhoneNumber = PhoneNumber("139")),
            address.copy(contactPhoneNumber = PhoneNumber("1390000000200000")), address.copy(province = ""), address.copy(city = ""),
            address.copy(addressLine1 = "")).map { it.isValid() })
    }

    @Test
    fun `an empty price builds an empty text, also in the price colour`() {
        // Building the price with a colour resource must not add any text to an empty price.
        assertEquals("", SpannableBuilder(resources).buildPrice("", colorRes = R.color.colorPriceOrange).toString())
    }
}
