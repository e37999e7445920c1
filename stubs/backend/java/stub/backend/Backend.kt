// Stand-in for the app's backend (the real REST server can't be had here): answers every OptiApi call on 127.0.0.1 from Store.
package stub.backend

import cn.dravotro.opti.android.data.model.*
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Usage: `val backend = Backend(); backend.start()`, then point the app's `baseUrl` setting at
 * `backend.baseUrl()`; read or change what it keeps through `backend.store`; `backend.shutdown()`.
 */
class Backend {

    private val server = MockWebServer()

    lateinit var store: Store
        private set

    /** Listens on port, or on a free one for 0. */
    fun start(port: Int = 0) {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(store) { handle(request) }
        })
        server.start(InetAddress.getByName("127.0.0.1"), port)
        store = Store("http://127.0.0.1:${server.port}/")
    }

    /** The API root, ending in "/api/", for the app's baseUrl setting. */
    fun baseUrl() = "http://127.0.0.1:${server.port}/api/"

    fun shutdown() = server.shutdown()

    private class Call(private val signedIn: User?, val args: List<String>, val url: HttpUrl, val body: String) {
        val user: User get() = signedIn ?: throw HttpError(401, "no token")
        fun query(name: String): String? = url.queryParameter(name)
        fun all(name: String): List<String?> = url.queryParameterValues(name)
        inline fun <reified T> body(): T = gson.fromJson(body, T::class.java) ?: throw HttpError(400, "no body")
        fun <T> list(type: Class<T>): List<T> = gson.fromJson(body, TypeToken.getParameterized(List::class.java, type).type)
    }

    private fun Call.order() = store.order(user, args[0])

    /** "METHOD path" with * for one path segment, first match wins; a handler's Unit answers 204. */
    private val routes: List<Pair<String, (Call) -> Any>> = listOf(
        "POST login" to { c -> store.requestCode(c.body<ApiLoginRequest>().phoneNumber) },
        "POST login/verification" to { c -> store.verify(c.body()) },
        "GET user/profile" to { c -> c.user.profile },
        "POST user/profile" to { c -> store.updateProfile(c.user, c.body()) },
        "POST user-action" to { c -> store.track(c.user, c.body()) },
        "GET user/vision-status" to { c -> c.user.let { store.seed.visionStatus } },
        "GET user/eye-info" to { c -> store.eyeInfo(c.user) },
        "GET user/detail-report" to { c -> store.detailReport(c.user) },
        "GET user/coupon/findAll" to { c -> store.coupons(c.user, c.all("status"), c.query("endDate")) },
        "POST user/coupon/redeem" to { c -> store.redeem(c.user, c.body<ApiRedeemCouponCodeRequest>().code) },
        "GET vision/quiz" to { c -> store.quiz(c.user) },
        "POST vision/quiz" to { c -> store.answerQuiz(c.user, c.list(ApiAnswer::class.java)) },
        "GET vision/face-info" to { c -> store.faceInfo(c.user) },
        "GET vision/profile" to { c -> c.user.let { store.visionProfile() } },
        "GET vision/profile/extended" to { c -> store.visionProfileExtended(c.user) },
        "POST auth/vps" to { c -> store.vpsCode(c.user) },
        "GET orders" to { c -> store.orders(c.user, c.all("status")) },
        "GET orders/count" to { c -> store.ordersCount(c.user) },
        "POST orders" to { c -> store.createOrder(c.user, c.body<JsonObject>()) },
        "GET orders/*" to { c -> store.apiOrder(c.user, c.order()) },
        "PATCH orders/*/promo-code" to { c -> store.setPromo(c.user, c.order(), c.body<ApiPromoCodeToOrderRequest>().promoCode) },
        "PATCH orders/*/deliveryAddress" to { c -> store.setAddress(c.user, c.order(), c.body()) },
        "POST orders/*/payments" to { c -> store.charge(c.user, c.order(), c.body<ApiCreateChargeRequest>().method) },
        "PATCH orders/*/payments/status/pending" to { c -> store.paymentPending(c.order(), c.query("chargeId")) },
        "PATCH orders/*/cancel" to { c -> store.cancel(c.user, c.order()) },
        "GET orders/*/coupons" to { c -> store.orderCoupons(c.user, c.order()) },
        "POST orders/*/coupons" to { c -> store.applyCoupon(c.user, c.order(), c.body<ApiApplyCouponToOrderRequest>().couponId) },
        "DELETE orders/*/coupons/*" to { c -> store.removeCoupon(c.user, c.order(), c.args[1]) },
        "GET favorites" to { c -> store.favourites(c.user) },
        "POST favorites/*" to { c -> store.favourite(c.user, c.args[0], true) },
        "DELETE favorites/*" to { c -> store.favourite(c.user, c.args[0], false) },
        "GET address/findAllByUserId" to { c -> store.addresses(c.user, c.query("userId")) },
        "POST address" to { c -> store.saveAddress(c.user, null, c.body()) },
        "PATCH address/*" to { c -> store.saveAddress(c.user, c.args[0], c.body()) },
        "GET recommendations" to { c -> store.recommendations(c.user, c.url) },
        "GET recommendations/filters" to { c -> c.user.let { store.filters(c.query("type")) } },
        "GET recommendations/lenses" to { c -> c.user.let { store.lenses(c.query("frameType")) } },
        "GET recommendations/count" to { c -> c.user.let { store.count(c.url) } },
        "GET similar-frames" to { c -> store.similarFrames(c.user, c.query("frameId"), c.query("requiredNumber")?.toInt() ?: 4) },
        "GET frame-details" to { c -> store.frameDetails(c.user, c.query("frameId")) },
        "GET lens-details" to { c -> c.user.let { store.lensDetails(c.query("lensId")) } },
        "GET frames/brands" to { c -> c.user.let { ApiFrameBrandsResponse(store.seed.brands) } },
        "GET frames/*/assets/unity" to { c -> c.user.let { MockResponse().setHeader("Content-Type", "application/zip").setBody(Buffer().write(store.unityAsset(c.args[0]))) } },
        "GET theme/findAll" to { c -> c.user.let { store.themes(c.query("active")) } },
        "GET theme/*" to { c -> c.user.let { store.theme(c.args[0]) } },
        "GET theme/*/frames" to { c -> store.themeFrames(c.user, c.args[0]) },
        "GET shopping-cart/findAll" to { c -> store.cart(c.user) },
        "POST shopping-cart/addGroup" to { c -> store.addToCart(c.user, c.list(ApiAddToCartRequest::class.java)) },
        "DELETE shopping-cart/deleteGroup/*" to { c -> store.removeFromCart(c.user, c.args[0].toInt()) },
        "GET public/marketing-banner/findAll" to { c -> store.banners(c.query("type"), c.query("position")) },
        "GET public/coupon/intro" to { _ -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(store.couponIntro()) },
    )

    /** The wildcard segments of path when method and path fit the route, else null. */
    private fun match(route: String, method: String, path: List<String>): List<String>? {
        val parts = route.split(' ', '/')
        if (parts[0] != method || parts.size - 1 != path.size) return null
        if (path.indices.any { parts[it + 1] != "*" && parts[it + 1] != path[it] }) return null
        return path.indices.filter { parts[it + 1] == "*" }.map { path[it] }
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val segments = url.pathSegments()
        if (segments.size == 2 && segments[0] == "static" && segments[1].endsWith(".png")) {
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG))
        }
        if (segments.firstOrNull() != "api") return error(404, "unknown path")
        val path = segments.drop(1)
        val (args, handler) = routes.firstNotNullOfOrNull { (route, handler) -> match(route, request.method, path)?.let { it to handler } }
            ?: return error(404, "unknown path")
        val authorization = request.getHeader("Authorization")
        val user = authorization?.let { store.userByToken(it.removePrefix("Bearer ")) ?: return error(401, "unknown token") }
        return try {
            when (val result = handler(Call(user, args, url, request.body.readUtf8()))) {
                is Unit -> MockResponse().setResponseCode(204)
                is MockResponse -> result
                else -> MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(result))
            }
        } catch (e: HttpError) {
            error(e.code, e.message ?: "")
        } catch (e: Exception) {
            when (e) {
                is JsonParseException, is DateTimeParseException, is NumberFormatException, is NullPointerException -> error(400, e.toString())
                else -> error(500, e.toString()).also { e.printStackTrace() }
            }
        }
    }

    private fun error(code: Int, message: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("message" to message)))

    private companion object {
        /** Kept so that MockWebServer's per-request INFO lines stay off. */
        val LOG: Logger = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }

        /** A 1x1 grey PNG, the stand-in's answer for every static/<name>.png image. */
        val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mOYBwAAoACfYvittwAAAABJRU5ErkJggg==")
    }
}
