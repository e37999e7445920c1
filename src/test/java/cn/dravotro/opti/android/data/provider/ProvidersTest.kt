package cn.dravotro.opti.android.data.provider

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.CreateOrderConfig
import cn.dravotro.opti.android.domain.model.CreateOrderResponse
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.PromoCodeConfig
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerificationResponse
import cn.dravotro.opti.android.util.Editor
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidersTest {

    @get:Rule
    val rule = BackendRule()

    /**
     * Lazy, like the providers below, so these are built in the test body once the rule has run.
     */
    private val preferences by lazy { MultiprocessSharedPreferences(Editor(RuntimeEnvironment.getApplication())) }

    private val loginProvider by lazy { LoginProvider(rule.api, preferences, rule.gson) }

    private val phone = PhoneNumber("13800000001")

    /**
     * Asks the backend to issue a code. The cast fails the test with a ClassCastException if login
     * does not succeed.
     */
    private fun requestCode(): LoginConfig = (loginProvider.login(phone).blockingGet() as LoginResponse.Success).config

    @Test
    fun `only the code the backend sent logs in`() {
        val config = requestCode()
        val code = rule.backend.store.loginCode(phone.number)!!
        // A six-digit code that is sure to differ from the real one, whatever that is.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(VerificationResponse.WrongVerificationCode, loginProvider.verify(VerificationConfig(wrong, config, "1.0")).blockingGet())
        assertTrue(loginProvider.verify(VerificationConfig(code, config, "1.0")).blockingGet() is VerificationResponse.Success)
    }

    @Test
    fun `a malformed phone number is refused`() {
        // "12" is not a well-formed number, and the backend's refusal maps to InvalidPhoneNumber.
        assertEquals(LoginResponse.InvalidPhoneNumber, loginProvider.login(PhoneNumber("12")).blockingGet())
    }

    @Test
    fun `an unknown token expires`() {
        val accountProvider = AccountProvider(rule.api, preferences, rule.gson)
        // A token the store never issued gives ExpiredToken, not an error.
        assertEquals(ProfileResponse.ExpiredToken, accountProvider.getUserProfile(AccessToken("unknown")).blockingGet())
    }

    @Test
    fun `a promo code lowers the order's price until it is removed`() {
        val token = AccessToken(rule.backend.store.signIn(phone.number))
        val checkout = CheckoutProvider(rule.api)
        // The order is for one frame's material set and one lens; its total is the starting point
        // for the checks below.
        val order = (checkout.createOrder(token, CreateOrderConfig("ms-1001-a", "ln-156")).blockingGet() as CreateOrderResponse.Success).order
        fun total(response: OrderResponse) = (response as OrderResponse.Success).order.price.total

        val promoted = total(checkout.applyPromoCodeToOrder(token, order.id, PromoCodeConfig("SUMMER50")).blockingGet())
        // SUMMER50 takes 50 off the total. The totals are doubles, so they are compared within
        // 0.001.
        assertEquals(order.price.total - 50, promoted, 0.001)
        // An unknown code gives InvalidPromoCode instead of an error.
        assertEquals(OrderResponse.InvalidPromoCode, checkout.applyPromoCodeToOrder(token, order.id, PromoCodeConfig("NOPE")).blockingGet())
        // Applying PromoCodeConfig.EMPTY removes the code and gives back the full total.
        assertEquals(order.price.total, total(checkout.applyPromoCodeToOrder(token, order.id, PromoCodeConfig.EMPTY).blockingGet()), 0.001)
    }
}
