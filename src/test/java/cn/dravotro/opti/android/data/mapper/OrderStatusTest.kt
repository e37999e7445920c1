package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.data.model.ApiFulfillment
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.domain.model.OrderStatus.*
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.Store
import stub.backend.gson
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {

    /** An order as the backend sends it. */
    private val order = Store("http://127.0.0.1/").run {
        signIn("13800000001")
        val user = user("13800000001")!!
        // The request is built as JSON, the way the app sends it; the store creates the order, and
        // apiOrder returns it in the backend's response shape.
        apiOrder(user, order(user, createOrder(user, gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")) as JsonObject).id))
    }

    /**
     * `minutesAgo` back-dates the order's date as an ISO instant. A fulfillment is built only from
     * its status string, with its other fields null or blank.
     */
    private fun status(status: String, minutesAgo: Long = 0, preference: String? = null, fulfillment: String? = null): OrderStatus =
        order.copy(status = status, date = Instant.now().minusSeconds(minutesAgo * 60).toString(), paymentPreference = preference,
            fulfillment = fulfillment?.let { ApiFulfillment("f-1", order.id, it, null, null, null, "", "") }).toOrder().status

    @Test
    fun `the payment status, the payment preference and the 30 minutes to pay give the order's status`() {
        // At 31 minutes the 30-minute payment window has passed, so CREATED becomes OUT_OF_DATE,
        // unless the preference is OFFLINE, which gives PENDING_OFFLINE.
        assertEquals(listOf(UNPAID, OUT_OF_DATE, PENDING_OFFLINE), listOf(status("CREATED"), status("CREATED", 31), status("CREATED", 31, "OFFLINE")))
        assertEquals(listOf(PENDING, PENDING_OFFLINE), listOf(status("PENDING", preference = "ALIPAY"), status("PENDING", preference = "OFFLINE")))
        // A SUCCESSFUL payment with no fulfillment, or a DELIVERED one, gives COMPLETED; SHIPPED
        // stays SHIPPED, and HANDLING shows as PROCESSING.
        assertEquals(listOf(COMPLETED, SHIPPED, PROCESSING, COMPLETED),
            listOf(status("SUCCESSFUL"), status("SUCCESSFUL", fulfillment = "SHIPPED"), status("SUCCESSFUL", fulfillment = "HANDLING"),
                status("SUCCESSFUL", fulfillment = "DELIVERED")))
        // A FAILED payment older than the window turns OUT_OF_DATE as well, and a status the
        // mapping does not know, such as REFUNDED, gives UNKNOWN.
        assertEquals(listOf(PAYMENT_FAILED, OUT_OF_DATE, UNKNOWN), listOf(status("FAILED"), status("FAILED", 31), status("REFUNDED")))
    }
}
