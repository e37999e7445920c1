/*
 * Checks the extension mappings that turn a failure into a domain response. Some HTTP status codes
 * become named outcomes, and any code that is not mapped is rethrown unchanged.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.UserEyeInfoResponse
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class HttpErrorMappingTest {

    /**
     * A Retrofit HttpException with an empty body, so each mapping is decided by the status code
     * alone.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(null, "")))

    @Test
    fun `login failures map to what the user is told`() {
        assertEquals(LoginResponse.TooManyRequests, http(429).toLoginResponse())
        // A 400 is shown to the user as the same TooManyRequests as a 429.
        assertEquals(LoginResponse.TooManyRequests, http(400).toLoginResponse())
        assertEquals(LoginResponse.InvalidPhoneNumber, http(403).toLoginResponse())
    }

    @Test
    fun `an unknown token expires and order errors keep their meaning`() {
        assertEquals(OrderResponse.ExpiredToken, http(401).toOrderResponse())
        assertEquals(OrderResponse.InvalidPromoCode, http(406).toOrderResponse())
        assertEquals(UserEyeInfoResponse.ContentUnavailable, http(404).toUserEyeInfoResponse())
        // The eye info mapping handles more than HTTP errors: a NoSuchElementException also gives
        // ContentUnavailable.
        assertEquals(UserEyeInfoResponse.ContentUnavailable, NoSuchElementException().toUserEyeInfoResponse())
    }

    @Test
    fun `other failures are rethrown`() {
        val serverError = http(500)
        // assertSame proves that the very same exception object comes back, neither wrapped nor
        // replaced.
        assertSame(serverError, runCatching { serverError.toLoginResponse() }.exceptionOrNull())
        assertSame(serverError, runCatching { serverError.toOrderResponse() }.exceptionOrNull())
    }
}
