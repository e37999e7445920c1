// Stand-in for the app's backend (which can't be had here): the in-memory store behind Backend, seeded from backend-seed.json.
package stub.backend

import cn.dravotro.opti.android.data.model.*
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.ceil
import kotlin.math.floor

/** The same Gson policy as the app (di/ApplicationModule.providesGson). */
val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

class HttpError(val code: Int, message: String) : RuntimeException(message)

/** The seed file: the app's own models, plus the few facts the backend keeps beside them. */
class Seed(
    val headerUrl: String,
    val shippingFee: Double,
    val sortKeys: List<ApiRecommendationSortOption>,
    val recommendations: List<ApiRecommendation>,
    val afterServices: List<ApiAfterService>,
    val noLens: ApiLens,
    val lenses: List<ApiLens>,
    val lensFrameTypes: Map<String, List<String>>,
    val prescription: SeedPrescription,
    val brands: List<ApiDynamicContent>,
    val themes: List<ApiDynamicContent>,
    val banners: List<ApiMarketingBanner>,
    val quiz: List<ApiGroup>,
    val newProfile: ApiProfileResponse,
    val eyeInfo: ApiUserEyeInfoResponse,
    val visionStatus: ApiUserVisionStatusResponse,
    val faceInfo: ApiUserFaceInfoResponse,
    val detailReport: ApiDetailReportResponse,
    val visionProfile: ApiVisionProfileResponse,
    /** Its user comes from the signed-in user and its lens options from the prescription's lenses. */
    val visionProfileExtended: ApiVisionProfileExtendedResponse,
    val couponOffers: List<CouponOffer>,
    val promoCodes: List<PromoCode>,
)

class SeedPrescription(val id: String, val name: String, val recommendedLensIds: List<String>, val examInfo: ApiExamInfo)

/** A coupon anyone can redeem by code; welcome offers are handed to every new user. */
class CouponOffer(val code: String, val welcome: Boolean, val coupon: ApiCoupon)

/** Either a fixed amount or a percentage of the order's sale price. */
class PromoCode(val code: String, val name: String, val amount: Double?, val percentage: Int?, val startDate: String, val endDate: String)

class User(val id: String, val phone: String, var profile: ApiProfileResponse) {
    /** Material set ids, in the order they were added. */
    val favourites = mutableListOf<String>()
    val cart = mutableListOf<CartLine>()
    val orders = mutableListOf<Order>()
    val addresses = mutableListOf<ApiAddress>()
    val coupons = mutableListOf<ApiCoupon>()
    val quizAnswers = mutableListOf<ApiAnswer>()
    val actions = mutableListOf<ApiUserActionRequest>()
    var vpsCode: String? = null
}

class CartLine(val groupId: Int, val productType: String, val productId: String, val createdAt: String)

class OrderGroup(val groupId: Int, val materialSetId: String, val lensId: String)

/** status is an ApiPaymentStatus name, or CANCELLED. */
class Order(val id: String, val number: String, val date: String, val groups: List<OrderGroup>) {
    var status = "CREATED"
    var promo: PromoCode? = null
    var couponId: String? = null
    var deliveryAddress: ApiDeliveryAddress? = null
    var paymentPreference: String? = null
    var paymentCreatedAt: String? = null
    var chargeId: String? = null
}

private class LoginRequest(val phone: String, val code: String, val at: Instant)

private class Line(val groupId: Int, val frame: ApiFrame, val materialSet: ApiMaterialSet, val lens: ApiLens)

class Store(private val base: String) {

    val seed: Seed = Store::class.java.getResource("backend-seed.json")!!.readText()
        .replace("{base}", base).let { gson.fromJson(it, Seed::class.java) }

    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, User>()
    private val loginRequests = mutableMapOf<String, LoginRequest>()
    private val charges = mutableMapOf<String, String>()
    private val random = SecureRandom()
    private var seq = 0

    // region accounts
    fun user(phone: String): User? = users[phone]

    fun userByToken(token: String): User? = tokens[token]

    /** Ends the token's session, as the backend does when a token expires: calls with it get 401. */
    fun expire(token: String) = tokens.remove(token)

    /** The last code made for this phone number that is still waiting to be verified. */
    fun loginCode(phone: String): String? = loginRequests.values.filter { it.phone == phone }.maxByOrNull { it.at }?.code

    /** Makes the user if needed and hands out a new token, as a verified login does. */
    fun signIn(phone: String): String {
        val user = users.getOrPut(phone) {
            val id = "u-${users.size + 1}"
            User(id, phone, seed.newProfile.copy(id = id, phoneNumber = phone)).also { u ->
                u.coupons += seed.couponOffers.filter { it.welcome }.map { issue(it) }
            }
        }
        return UUID.randomUUID().toString().also { tokens[it] = user }
    }

    fun requestCode(phone: String): ApiLoginResponse {
        if (!Regex("\\+?\\d{4,15}").matches(phone)) throw HttpError(403, "invalid phone number")
        val now = Instant.now()
        if (loginRequests.values.count { it.phone == phone && it.at.isAfter(now.minusSeconds(600)) } >= 5) throw HttpError(429, "too many codes")
        val code = "%06d".format(random.nextInt(1_000_000))
        val requestId = UUID.randomUUID().toString()
        loginRequests[requestId] = LoginRequest(phone, code, now)
        println("[backend stand-in] login code for $phone: $code")
        return ApiLoginResponse(requestId)
    }

    fun verify(request: ApiVerificationRequest): ApiVerificationResponse {
        val pending = loginRequests[request.requestId]
        if (pending == null || pending.phone != request.phoneNumber || pending.code != request.code ||
            pending.at.isBefore(Instant.now().minusSeconds(600))) throw HttpError(400, "wrong verification code")
        loginRequests.remove(request.requestId)
        return ApiVerificationResponse(signIn(pending.phone))
    }

    fun updateProfile(u: User, request: ApiUpdateProfileRequest) {
        u.profile = u.profile.copy(name = request.name, gender = request.gender, areTermsAccepted = request.areTermsAccepted)
    }

    fun track(u: User, request: ApiUserActionRequest): ApiUserActionResponse {
        u.actions += request
        return ApiUserActionResponse(request.actionKey, request.userId, request.frameId, request.materialSetId)
    }

    fun vpsCode(u: User) = ApiVpsCodeResponse("%08d".format(random.nextInt(100_000_000)).also { u.vpsCode = it })
    // endregion

    // region vision
    fun quiz(u: User) = ApiQuizResponse(seed.quiz.map { g ->
        g.copy(questions = g.questions.map { q ->
            q.copy(options = q.options.map { o ->
                o.copy(selected = u.quizAnswers.any { it.groupId == g.id && it.questionId == q.id && it.optionId == o.id && it.selected })
            })
        })
    })

    fun answerQuiz(u: User, answers: List<ApiAnswer>) {
        answers.forEach { a ->
            u.quizAnswers.removeAll { it.groupId == a.groupId && it.questionId == a.questionId && it.optionId == a.optionId }
            u.quizAnswers += a
        }
        u.profile = u.profile.copy(quiz = ApiProfileQuiz(true, now()))
    }

    fun eyeInfo(u: User): ApiUserEyeInfoResponse =
        if (u.profile.eyeExam?.completed == true) seed.eyeInfo else throw HttpError(404, "no eye exam")

    /**
     * The report of the user's eye exam. Without one there is no exam (no exam info, no acuity) and
     * the latest prescription is the one the user entered, if any.
     */
    fun detailReport(u: User): ApiDetailReportResponse {
        val report = seed.detailReport
        if (u.profile.eyeExam?.completed == true) return report
        val none = ApiReportValueData(null, null, false, null)
        return report.copy(computedAcuity = ApiComputedAcuityData(none, none), computedExam = report.computedExam.copy(examInfo = null),
            latestPrescription = report.latestPrescription?.takeIf { u.profile.userInputExam?.completed == true }
                ?.let { it.copy(examInfo = it.examInfo?.copy(source = "USER_INPUT")) })
    }

    fun faceInfo(u: User) = seed.faceInfo.copy(gender = u.profile.gender)

    private val prescribedLenses get() = seed.lenses.filter { it.lensId in seed.prescription.recommendedLensIds }

    fun visionProfile() = seed.visionProfile.copy(usersRecommendedLens = prescribedLenses.firstOrNull())

    fun visionProfileExtended(u: User) = seed.visionProfileExtended.copy(
        user = ApiUser(u.id, u.profile.name, u.profile.gender),
        lenses = ApiLenses(seed.visionProfileExtended.lenses?.keyMessage ?: "", prescribedLenses))
    // endregion

    // region catalogue
    private val frames get() = seed.recommendations.map { it.frame!! }

    private fun frame(id: String?) = frames.find { it.id == id }

    private fun materialSet(id: String) = frames.firstNotNullOfOrNull { f -> f.materialSets.find { it.id == id }?.let { f to it } }

    private fun lens(id: String) = (seed.lenses + seed.noLens).find { it.lensId == id }

    private fun sale(price: ApiPrice?, discounted: ApiPrice?) = minOf(price?.amount ?: 0.0, discounted?.amount ?: price?.amount ?: 0.0)

    private fun price(m: ApiMaterialSet) = sale(m.price, m.discountedPrice)

    private fun price(l: ApiLens) = sale(l.price, l.discountedPrice)

    private fun ApiFrame.forUser(u: User) = copy(materialSets = materialSets.map { it.copy(favorite = it.id in u.favourites) })

    private fun ApiRecommendation.forUser(u: User) = copy(frame = frame!!.forUser(u))

    /** The frames the query asks for: type, fitFilter (ALL, FITS, NO_FIT), brand, color, tag (any of), minPrice..maxPrice. */
    private fun filtered(q: HttpUrl) = seed.recommendations.filter { r ->
        val f = r.frame!!
        fun anyOf(name: String, values: List<String>) = q.queryParameterValues(name).let { it.isEmpty() || values.any { v -> v in it } }
        val min = q.queryParameter("minPrice")?.toDouble() ?: 0.0
        val max = q.queryParameter("maxPrice")?.toDouble() ?: Double.MAX_VALUE
        (q.queryParameter("type") ?: f.type) == f.type &&
            when (q.queryParameter("fitFilter")) { "FITS" -> r.result?.fit == "FITS"; "NO_FIT" -> r.result?.fit != "FITS"; else -> true } &&
            anyOf("brand", listOf(f.brand)) && anyOf("color", f.materialSets.map { it.color }) && anyOf("tag", f.tags) &&
            f.materialSets.any { price(it) in min..max }
    }

    fun recommendations(u: User, q: HttpUrl): ApiRecommendationsResponse {
        var list = when (q.queryParameter("sortBy")) {
            "MATCH" -> filtered(q).sortedByDescending { it.result?.matchPercentage ?: 0.0 }
            "PRICE_ASC" -> filtered(q).sortedBy { r -> r.frame!!.materialSets.minOf { price(it) } }
            "PRICE_DESC" -> filtered(q).sortedByDescending { r -> r.frame!!.materialSets.minOf { price(it) } }
            else -> filtered(q).sortedBy { it.result?.rank ?: Int.MAX_VALUE }
        }
        q.queryParameter("limit")?.let { list = list.take(it.toInt()) }
        val out = list.map { it.forUser(u) }
        return ApiRecommendationsResponse(seed.headerUrl, out, out.filter { it.frame!!.featured }, "RECOMMENDATIONS_RANK")
    }

    fun count(q: HttpUrl) = ApiRecommendationCountResponse(filtered(q).size.toString())

    fun filters(type: String?): ApiRecommendationFiltersResponse {
        val fs = frames.filter { type == null || it.type == type }
        val prices = fs.flatMap { f -> f.materialSets.map { price(it) } }.ifEmpty { listOf(0.0) }
        fun options(values: List<String>, icon: (String) -> String? = { null }) = values.distinct().map { ApiFilterOption(it, it, icon(it)) }
        return ApiRecommendationFiltersResponse(seed.sortKeys, listOf(
            ApiRecommendationFilter("button", "Brand", "brand", options(fs.map { it.brand })),
            ApiRecommendationFilter("color", "Colour", "color", options(fs.flatMap { f -> f.materialSets.map { it.color } })),
            ApiRecommendationFilter("icon", "Shape", "tag", options(fs.flatMap { it.tags }) { "${base}static/tag-${it.lowercase()}.png" }),
            ApiRecommendationFilter("price", "Price", "price", listOf(
                ApiFilterOption("minPrice", floor(prices.minOf { it }).toInt().toString(), null),
                ApiFilterOption("maxPrice", ceil(prices.maxOf { it }).toInt().toString(), null))),
        ))
    }

    fun frameDetails(u: User, frameId: String?) =
        ApiFrameDetailsResponse(frame(frameId)?.forUser(u) ?: throw HttpError(404, "no such frame"), seed.afterServices)

    /** Frames of the same type first, then the others, each by best match. */
    fun similarFrames(u: User, frameId: String?, number: Int): ApiSimilarFramesResponse {
        val f = frame(frameId) ?: throw HttpError(404, "no such frame")
        return ApiSimilarFramesResponse(seed.recommendations.filter { it.frame!!.id != f.id }
            .sortedWith(compareBy({ it.frame!!.type != f.type }, { -(it.result?.matchPercentage ?: 0.0) }))
            .take(number).map { it.forUser(u) })
    }

    fun lenses(frameType: String?): ApiLensesResponse {
        val lenses = seed.lensFrameTypes[frameType].orEmpty().mapNotNull { lens(it) }
        val rx = seed.prescription
        val (recommended, other) = lenses.partition { it.lensId in rx.recommendedLensIds }
        return ApiLensesResponse(seed.noLens, lenses, listOf(ApiPrescriptionResponse(rx.id, rx.name, recommended, other, rx.examInfo)))
    }

    fun lensDetails(lensId: String?): ApiLensDetailsResponse {
        val l = lensId?.let { lens(it) } ?: throw HttpError(404, "no such lens")
        val brand = l.series?.brand
        return ApiLensDetailsResponse(listOfNotNull(l.selectedImage ?: l.normalImage), l,
            listOfNotNull(brand?.let { ApiDynamicContent(it.id, it.name, it.title, it.description, it.backgroundColor, it.foregroundColor, it.alignment, it.media, it.logo) }),
            l.iconicProperties.orEmpty().map { ApiDynamicContent(it.type, it.name, it.name, it.description, null, null, null, listOf(ApiMedia("IMAGE", it.icon, null, emptyList())), null) })
    }

    /** Every seeded theme is active, and the seed lists them by rank. */
    fun themes(active: String?) = ApiThemesResponse(if (active == "false") emptyList() else seed.themes)

    fun theme(id: String) = seed.themes.find { it.id == id } ?: throw HttpError(404, "no such theme")

    fun themeFrames(u: User, id: String): ApiRecommendationsResponse {
        val theme = theme(id)
        val list = seed.recommendations.mapNotNull { r -> r.frame!!.themes?.find { it.themeId == id }?.let { r to (it.rank ?: Int.MAX_VALUE) } }
            .sortedBy { it.second }.map { it.first.forUser(u) }
        return ApiRecommendationsResponse(theme.media.firstOrNull()?.url, list, null, "MANUAL_RANK")
    }

    fun banners(type: String?, position: String?): ApiMarketingBannersResponse {
        val now = Instant.now()
        return ApiMarketingBannersResponse(seed.banners.filter {
            (type == null || it.type == type) && (position == null || it.position == position) &&
                !now.isBefore(Instant.parse(it.startTime)) && !now.isAfter(Instant.parse(it.endTime))
        })
    }

    /** A zip whose first entry is the frame's try-on bundle (AssetsProvider keeps only that entry). */
    fun unityAsset(frameId: String): ByteArray {
        val f = frame(frameId)?.takeIf { it.supportedAssets.unity } ?: throw HttpError(404, "no try-on asset")
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("${f.id}.bundle"))
            zip.write(gson.toJson(mapOf("frame_id" to f.id, "material_keys" to f.materialSets.map { it.key })).toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    fun couponIntro() = seed.couponOffers.joinToString("", "<html><body><h1>Coupon rules</h1><ul>", "</ul></body></html>") {
        "<li>${it.coupon.name}: from ${it.coupon.startDate.take(10)} to ${it.coupon.endDate.take(10)}" +
            (it.coupon.discountMinAmount?.let { min -> ", orders from $min" } ?: "") + "</li>"
    }
    // endregion

    // region favourites and cart
    fun favourite(u: User, materialSetId: String, add: Boolean) {
        materialSet(materialSetId) ?: throw HttpError(404, "no such material set")
        u.favourites.remove(materialSetId)
        if (add) u.favourites += materialSetId
    }

    fun favourites(u: User): ApiFavoritesResponse {
        val favourites = u.favourites.map { ApiFavorite(materialSet(it)!!.first.id, it) }
        val frames = favourites.map { it.frameId }.distinct().map { id -> seed.recommendations.first { it.frame!!.id == id }.forUser(u) }
        return ApiFavoritesResponse(frames, favourites)
    }

    fun addToCart(u: User, items: List<ApiAddToCartRequest>) {
        if (items.isEmpty() || items.any { product(it.productType, it.productId) == null }) throw HttpError(400, "unknown product")
        val groupId = (u.cart.maxOfOrNull { it.groupId } ?: 0) + 1
        items.forEach { u.cart += CartLine(groupId, it.productType, it.productId, now()) }
    }

    private fun product(type: String, id: String): Any? = when (type) {
        "FRAMES" -> materialSet(id)
        "LENSES" -> lens(id)
        else -> null
    }

    fun cart(u: User) = ApiFetchCartResponse(u.cart.map { line ->
        val frameAndSet = if (line.productType == "FRAMES") materialSet(line.productId) else null
        ApiCartItem(line.groupId, line.productType, line.productId, frameAndSet?.first?.forUser(u), frameAndSet?.second,
            if (line.productType == "LENSES") lens(line.productId) else null, line.createdAt)
    })

    fun removeFromCart(u: User, groupId: Int) {
        if (!u.cart.removeAll { it.groupId == groupId }) throw HttpError(404, "no such cart group")
    }
    // endregion

    // region addresses
    fun addresses(u: User, userId: String?) = ApiGetAddressesResponse(u.addresses.filter { it.userId == userId })

    fun saveAddress(u: User, addressId: String?, r: ApiSaveAddressRequest): ApiSaveAddressResponse {
        val index = addressId?.let { id -> u.addresses.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: throw HttpError(404, "no such address") }
        val a = ApiAddress(addressId ?: "a-${++seq}", u.id, r.fullname, r.contactPhoneNumber, r.addressLine1, r.province, r.city, r.tag)
        if (a.tag == "PRIMARY") u.addresses.replaceAll { if (it.tag == "PRIMARY") it.copy(tag = "NO_TAG") else it }
        if (index == null) u.addresses += a else u.addresses[index] = a
        return ApiSaveAddressResponse(a.id, a.userId, a.fullname, a.contactPhoneNumber, a.addressLine1, a.province, a.city, a.tag)
    }
    // endregion

    // region orders
    fun order(u: User, id: String) = u.orders.find { it.id == id } ?: throw HttpError(404, "no such order")

    /** Either an ApiCreateOrderFromCartRequest (items) or an ApiCreateOrderRequest (one frame and lens). */
    fun createOrder(u: User, body: JsonObject): ApiCreateOrderResponse {
        val groups = if (body.has("items")) {
            gson.fromJson(body, ApiCreateOrderFromCartRequest::class.java).items.groupBy { it.groupId }.map { (groupId, items) ->
                OrderGroup(groupId, items.find { it.type == "FRAMES" }?.productId ?: "",
                    items.find { it.type == "LENSES" }?.productId ?: seed.noLens.lensId)
            }
        } else {
            gson.fromJson(body, ApiCreateOrderRequest::class.java).let { listOf(OrderGroup(0, it.materialSetId, it.lensId)) }
        }
        if (groups.isEmpty() || groups.any { materialSet(it.materialSetId) == null || lens(it.lensId) == null }) throw HttpError(400, "unknown product")
        val date = now()
        val o = Order("o-${++seq}", date.take(10).replace("-", "") + "%04d".format(seq), date, groups)
        u.orders += o
        return convert(apiOrder(u, o))
    }

    fun orders(u: User, statuses: List<String?>) =
        ApiOrderListResponse(u.orders.asReversed().filter { statuses.isEmpty() || it.status in statuses }.map { apiOrder(u, it) })

    fun ordersCount(u: User) = ApiOrdersCountResponse(ApiOrdersCount(u.orders.count { it.status != "CANCELLED" }))

    fun setPromo(u: User, o: Order, code: String?): ApiOrderResponse {
        val now = Instant.now()
        o.promo = if (code.isNullOrBlank()) null else seed.promoCodes.find {
            it.code == code && !now.isBefore(Instant.parse(it.startDate)) && !now.isAfter(Instant.parse(it.endDate))
        } ?: throw HttpError(406, "invalid promo code")
        return apiOrder(u, o)
    }

    fun setAddress(u: User, o: Order, address: ApiDeliveryAddress): ApiOrderResponse {
        o.deliveryAddress = address
        return apiOrder(u, o)
    }

    /** Offline payments need no charge and wait for the shop; online ones get a Ping++-like charge object. */
    fun charge(u: User, o: Order, method: String): ApiChargeResponse {
        if (o.status != "CREATED" && o.status != "FAILED") throw HttpError(400, "order is not payable")
        o.paymentPreference = method
        o.paymentCreatedAt = now()
        o.couponId?.let { setCouponStatus(u, it, "PENDING") }
        u.cart.removeAll { line -> o.groups.any { it.groupId == line.groupId } }
        if (method == "OFFLINE") {
            o.status = "PENDING"
            return ApiChargeResponse(null, null)
        }
        val chargeId = "ch_${++seq}"
        charges[chargeId] = o.id
        val amount = Math.round(apiOrder(u, o).price.total * 100)
        return ApiChargeResponse(gson.toJson(mapOf("id" to chargeId, "object" to "charge", "channel" to method.lowercase(),
            "order_no" to o.number, "amount" to amount, "currency" to "cny", "paid" to false)), chargeId)
    }

    fun paymentPending(o: Order, chargeId: String?) {
        if (chargeId == null || charges[chargeId] != o.id) throw HttpError(400, "unknown charge")
        o.chargeId = chargeId
        o.status = "PENDING"
    }

    fun cancel(u: User, o: Order): ApiOrderResponse {
        if (o.status !in listOf("CREATED", "PENDING", "FAILED")) throw HttpError(400, "order can't be cancelled")
        o.status = "CANCELLED"
        o.couponId?.let { setCouponStatus(u, it, "CREATED") }
        o.couponId = null
        return apiOrder(u, o)
    }

    private fun linesOf(o: Order) = o.groups.map { g ->
        val (f, m) = materialSet(g.materialSetId)!!
        Line(g.groupId, f, m, lens(g.lensId)!!)
    }

    private fun couponBase(c: ApiCoupon, lines: List<Line>, promo: Double) = when (c.productType) {
        "FRAMES" -> lines.sumOf { price(it.materialSet) }
        "LENSES" -> lines.sumOf { price(it.lens) }
        else -> lines.sumOf { price(it.materialSet) + price(it.lens) } - promo
    }

    private fun promoAmount(o: Order, sale: Double) = o.promo?.let { minOf(it.amount ?: (sale * (it.percentage ?: 0) / 100), sale) } ?: 0.0

    private fun couponAmount(c: ApiCoupon, lines: List<Line>, promo: Double) = couponBase(c, lines, promo).let { base ->
        minOf(c.discountAmount ?: (base * (c.discountPercentage ?: 0) / 100), base)
    }

    fun apiOrder(u: User, o: Order): ApiOrderResponse {
        val lines = linesOf(o)
        val list = lines.sumOf { (it.materialSet.price.amount ?: 0.0) + (it.lens.price?.amount ?: 0.0) }
        val sale = lines.sumOf { price(it.materialSet) + price(it.lens) }
        val promo = round(promoAmount(o, sale))
        val coupon = u.coupons.find { it.id == o.couponId }
        val discounts = listOfNotNull(
            o.promo?.let { ApiOrderDiscount("${o.id}-promo", "promo-${it.code}", it.name, "PROMO_CODE", it.code, it.startDate, it.endDate, ApiPrice(promo, CNY)) },
            coupon?.let { ApiOrderDiscount("${o.id}-${it.id}", it.discountId, it.name, "COUPON", null, it.startDate, it.endDate, ApiPrice(round(couponAmount(it, lines, promo)), CNY)) })
        val extra = discounts.sumOf { it.discountAmount.amount ?: 0.0 }
        val discount = round(list - sale + extra)
        val total = round(list + seed.shippingFee - discount)
        val first = lines.first()
        return ApiOrderResponse(o.id, o.number, first.materialSet.orderThumbnails.firstOrNull()?.url ?: first.materialSet.screenshots.front,
            o.date, o.status, orderMaterialSet(first.materialSet), ApiOrderFrame(first.frame.id, first.frame.brand), orderLens(first.lens),
            ApiOrderPrice(round(list), seed.shippingFee, discount, total, CNY), ApiOrderPrice(round(sale), seed.shippingFee, round(extra), total, CNY),
            o.deliveryAddress, o.paymentPreference, o.paymentCreatedAt, discounts, emptyList(), null,
            lines.flatMap {
                listOf(ApiOrderItem(it.groupId, it.frame.brand, "FRAMES", orderMaterialSet(it.materialSet), null),
                    ApiOrderItem(it.groupId, it.lens.series?.brand?.name, "LENSES", null, orderLens(it.lens)))
            })
    }

    private fun orderMaterialSet(m: ApiMaterialSet) = ApiOrderMaterialSet(m.id, m.key, m.supplierSku, m.price, m.discountedPrice, m.screenshots,
        m.colorName, m.orderThumbnails.firstOrNull()?.url)

    private fun orderLens(l: ApiLens): ApiOrderLens {
        val price = l.price ?: ApiPrice(0.0, CNY)
        return ApiOrderLens(l.lensId, l.series?.brand?.name, l.series?.brand?.logo?.url, l.series?.name, l.refractionIndex, l.coating?.type,
            l.normalImage?.url, price, l.discountedPrice ?: price, l.lensId in seed.prescription.recommendedLensIds,
            l.iconicProperties?.find { it.type == "REFRACTION_INDEX" }, l.iconicProperties?.find { it.type == "COATING" },
            l.multifocal, l.driving, l.tinted, l.spherical, l.uvProtectant, l.coating?.antiBlueRay, l.selfTinting)
    }
    // endregion

    // region coupons
    private fun issue(offer: CouponOffer) = offer.coupon.copy(id = "c-${++seq}", status = "CREATED", disabledReason = "", shareableCouponId = "sc-$seq")

    private fun setCouponStatus(u: User, id: String, status: String) = u.coupons.replaceAll { if (it.id == id) it.copy(status = status) else it }

    /** A CREATED coupon past its end shows as EXPIRED; one not yet started says so. */
    private fun current(c: ApiCoupon): ApiCoupon {
        val now = Instant.now()
        return when {
            c.status == "CREATED" && now.isAfter(Instant.parse(c.endDate)) -> c.copy(status = "EXPIRED", disabledReason = "EXPIRED")
            c.status == "CREATED" && now.isBefore(Instant.parse(c.startDate)) -> c.copy(disabledReason = "NOT_STARTED")
            else -> c
        }
    }

    /** Statuses are any of; endDate keeps the coupons still valid at that instant. */
    fun coupons(u: User, statuses: List<String?>, endDate: String?): ApiCouponsResponse {
        val at = endDate?.takeIf { it.isNotBlank() }?.let { Instant.parse(it) }
        return ApiCouponsResponse(u.coupons.map { current(it) }.filter {
            (statuses.isEmpty() || it.status in statuses) && (at == null || !Instant.parse(it.endDate).isBefore(at))
        })
    }

    fun redeem(u: User, code: String): ApiCoupon {
        val offer = seed.couponOffers.find { it.code == code.trim() }
        if (offer == null || Instant.now().isAfter(Instant.parse(offer.coupon.endDate)) ||
            u.coupons.any { it.discountId == offer.coupon.discountId }) throw HttpError(406, "code can't be redeemed")
        return issue(offer).also { u.coupons += it }
    }

    /** Why the coupon can't go on the order, as a CouponDisableReason name, or "" when it can. */
    private fun blocker(u: User, o: Order, c: ApiCoupon): String {
        val now = Instant.now()
        val lines = linesOf(o)
        return when {
            now.isBefore(Instant.parse(c.startDate)) -> "NOT_STARTED"
            now.isAfter(Instant.parse(c.endDate)) -> "EXPIRED"
            c.userType == "NO_ORDERS" && u.orders.any { it !== o && it.status in listOf("PENDING", "SUCCESSFUL") } -> "USER_NOT_ELIGIBLE"
            c.membershipLevel != "NONE" -> "MEMBERSHIP_TOO_LOW"
            o.couponId != null && o.couponId != c.id -> "CONFLICT"
            (c.discountMinAmount ?: 0.0) > couponBase(c, lines, promoAmount(o, lines.sumOf { price(it.materialSet) + price(it.lens) })) -> "OTHER"
            else -> ""
        }
    }

    fun orderCoupons(u: User, o: Order) = ApiOrderCouponsResponse(u.coupons.filter { it.status == "CREATED" || it.id == o.couponId }.map { c ->
        ApiOrderCoupon(c.id, c.discountId, c.name, c.discountAmount, c.discountPercentage, c.discountMinAmount, c.userType, c.membershipLevel,
            c.productType, c.startDate, c.endDate, c.status, c.transferable, c.id == o.couponId, blocker(u, o, c))
    })

    fun applyCoupon(u: User, o: Order, couponId: String): ApiOrderCouponsResponse {
        val c = u.coupons.find { it.id == couponId && it.status == "CREATED" } ?: throw HttpError(406, "no such coupon")
        if (blocker(u, o, c).isNotEmpty()) throw HttpError(406, "coupon can't be applied")
        o.couponId = c.id
        return orderCoupons(u, o)
    }

    fun removeCoupon(u: User, o: Order, discountId: String): ApiOrderCouponsResponse {
        if (u.coupons.none { it.id == o.couponId && it.discountId == discountId }) throw HttpError(406, "coupon not on this order")
        o.couponId = null
        return orderCoupons(u, o)
    }
    // endregion

    private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

    private fun round(x: Double) = Math.round(x * 100) / 100.0

    private inline fun <reified T> convert(x: Any): T = gson.fromJson(gson.toJsonTree(x), T::class.java)

    companion object {
        const val CNY = "CNY"
    }
}
