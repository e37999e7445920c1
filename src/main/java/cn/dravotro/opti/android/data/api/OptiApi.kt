/*
 * Declares the app's HTTP endpoints as a Retrofit service, with paths resolved against the base
 * URL of whatever Retrofit instance builds it. Every call is lazy: it returns an RxJava Single or
 * Completable, and the request only runs on subscription. A non-2xx reply arrives as an error, not
 * as a value. Except login, verify and marketingBanner, each method takes the authorization value
 * first and sends it unchanged in the Authorization header, so callers must hold a token before
 * using them. Completable endpoints discard any response body and report only success or failure.
 */
package cn.dravotro.opti.android.data.api

import cn.dravotro.opti.android.data.model.ApiAddToCartRequest
import cn.dravotro.opti.android.data.model.ApiAnswer
import cn.dravotro.opti.android.data.model.ApiApplyCouponToOrderRequest
import cn.dravotro.opti.android.data.model.ApiChargeResponse
import cn.dravotro.opti.android.data.model.ApiCoupon
import cn.dravotro.opti.android.data.model.ApiCouponsResponse
import cn.dravotro.opti.android.data.model.ApiCreateChargeRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderFromCartRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.data.model.ApiCreateOrderResponse
import cn.dravotro.opti.android.data.model.ApiDeliveryAddress
import cn.dravotro.opti.android.data.model.ApiDetailReportResponse
import cn.dravotro.opti.android.data.model.ApiDynamicContent
import cn.dravotro.opti.android.data.model.ApiFavoritesResponse
import cn.dravotro.opti.android.data.model.ApiFetchCartResponse
import cn.dravotro.opti.android.data.model.ApiFrameBrandsResponse
import cn.dravotro.opti.android.data.model.ApiFrameDetailsResponse
import cn.dravotro.opti.android.data.model.ApiGetAddressesResponse
import cn.dravotro.opti.android.data.model.ApiLensDetailsResponse
import cn.dravotro.opti.android.data.model.ApiLensesResponse
import cn.dravotro.opti.android.data.model.ApiLoginRequest
import cn.dravotro.opti.android.data.model.ApiLoginResponse
import cn.dravotro.opti.android.data.model.ApiMarketingBannersResponse
import cn.dravotro.opti.android.data.model.ApiOrderCouponsResponse
import cn.dravotro.opti.android.data.model.ApiOrderListResponse
import cn.dravotro.opti.android.data.model.ApiOrderResponse
import cn.dravotro.opti.android.data.model.ApiOrdersCountResponse
import cn.dravotro.opti.android.data.model.ApiProfileResponse
import cn.dravotro.opti.android.data.model.ApiPromoCodeToOrderRequest
import cn.dravotro.opti.android.data.model.ApiQuizResponse
import cn.dravotro.opti.android.data.model.ApiRecommendationCountResponse
import cn.dravotro.opti.android.data.model.ApiRecommendationFiltersResponse
import cn.dravotro.opti.android.data.model.ApiRecommendationsResponse
import cn.dravotro.opti.android.data.model.ApiRedeemCouponCodeRequest
import cn.dravotro.opti.android.data.model.ApiSaveAddressRequest
import cn.dravotro.opti.android.data.model.ApiSaveAddressResponse
import cn.dravotro.opti.android.data.model.ApiSimilarFramesResponse
import cn.dravotro.opti.android.data.model.ApiThemesResponse
import cn.dravotro.opti.android.data.model.ApiUpdateProfileRequest
import cn.dravotro.opti.android.data.model.ApiUserActionRequest
import cn.dravotro.opti.android.data.model.ApiUserActionResponse
import cn.dravotro.opti.android.data.model.ApiUserEyeInfoResponse
import cn.dravotro.opti.android.data.model.ApiUserFaceInfoResponse
import cn.dravotro.opti.android.data.model.ApiUserVisionStatusResponse
import cn.dravotro.opti.android.data.model.ApiVerificationRequest
import cn.dravotro.opti.android.data.model.ApiVerificationResponse
import cn.dravotro.opti.android.data.model.ApiVisionProfileExtendedResponse
import cn.dravotro.opti.android.data.model.ApiVisionProfileResponse
import cn.dravotro.opti.android.data.model.ApiVpsCodeResponse

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OptiApi {

    /**
     * Sends no Authorization header; the request object becomes the body through the converter
     * registered on the Retrofit instance.
     */
    @POST("login")
    fun login(@Body request: ApiLoginRequest): Single<ApiLoginResponse>

    /**
     * Also sends no Authorization header; the parsed reply is emitted once to the subscriber.
     */
    @POST("login/verification")
    fun verify(@Body request: ApiVerificationRequest): Single<ApiVerificationResponse>

    @GET("user/profile")
    fun profile(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiProfileResponse>

    /**
     * Same path as profile but POST; as a Completable it ignores the server's body, so the caller
     * learns only whether the update succeeded.
     */
    @POST("user/profile")
    fun updateProfile(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: ApiUpdateProfileRequest
    ): Completable

    @POST("user-action")
    fun userAction(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: ApiUserActionRequest
    ): Single<ApiUserActionResponse>

    /**
     * The orderId replaces {id} and is URL-encoded by Retrofit, so a value containing a slash
     * becomes %2F rather than adding a path segment.
     */
    @POST("orders/{id}/coupons")
    fun applyCouponToOrder(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String,
        @Body request: ApiApplyCouponToOrderRequest
    ): Single<ApiOrderCouponsResponse>

    @GET("orders")
    fun orders(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("status") status: List<String>
    ): Single<ApiOrderListResponse>

    @GET("favorites")
    fun favorites(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiFavoritesResponse>

    /**
     * POST and DELETE on the same favorites/{id} path add and remove the same material set; both
     * report completion only.
     */
    @POST("favorites/{id}")
    fun favoriteMaterial(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") materialSetId: String
    ): Completable

    @DELETE("favorites/{id}")
    fun unFavoriteMaterial(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") materialSetId: String
    ): Completable

    @POST("orders/{id}/payments")
    fun charge(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String,
        @Body request: ApiCreateChargeRequest
    ): Single<ApiChargeResponse>

    /**
     * Retrofit omits a null query value, so a null chargeId sends this PATCH with no chargeId
     * parameter rather than an empty one.
     */
    @PATCH("orders/{id}/payments/status/pending")
    fun orderChargeId(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String,
        @Query("chargeId") chargeId: String?
    ): Completable

    @GET("lens-details")
    fun lensDetails(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("lensId") lensId: String
    ): Single<ApiLensDetailsResponse>

    @GET("vision/quiz")
    fun quiz(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiQuizResponse>

    /**
     * The whole answer list is serialized as one body, so all quiz answers go in a single request.
     */
    @POST("vision/quiz")
    fun quizAnswer(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body answers: List<ApiAnswer>
    ): Completable

    @GET("vision/face-info")
    fun userFaceInfo(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiUserFaceInfoResponse>

    @GET("vision/profile")
    fun visionProfile(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiVisionProfileResponse>

    @GET("vision/profile/extended")
    fun visionProfileExtended(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiVisionProfileExtendedResponse>

    @GET("user/vision-status")
    fun userVisionStatus(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiUserVisionStatusResponse>

    @GET("user/eye-info")
    fun userEyeInfo(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiUserEyeInfoResponse>

    @GET("user/detail-report")
    fun detailReport(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiDetailReportResponse>

    /**
     * The user id travels as a query parameter here, while editAddress below puts the address id
     * in the path.
     */
    @GET("address/findAllByUserId")
    fun address(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("userId") userId: String
    ): Single<ApiGetAddressesResponse>

    /**
     * editAddress PATCHes an existing address by id and saveAddress POSTs a new one; both send the
     * same request type and get the same response type back.
     */
    @PATCH("address/{id}")
    fun editAddress(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") addressId: String,
        @Body request: ApiSaveAddressRequest
    ): Single<ApiSaveAddressResponse>

    @POST("address")
    fun saveAddress(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: ApiSaveAddressRequest
    ): Single<ApiSaveAddressResponse>

    /**
     * Each map entry becomes its own query parameter, e.g. {a=1, b=2} yields ?a=1&b=2, and an
     * empty map sends none; recommendationsFilters and recommendationsCount take the same map
     * shape.
     */
    @GET("recommendations")
    fun recommendations(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @QueryMap filters: Map<String, String>
    ): Single<ApiRecommendationsResponse>

    @GET("recommendations/filters")
    fun recommendationsFilters(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @QueryMap filters: Map<String, String>
    ): Single<ApiRecommendationFiltersResponse>

    /**
     * Unlike the map-based recommendation calls, only the single frameType parameter is sent here.
     */
    @GET("recommendations/lenses")
    fun recommendationsLenses(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("frameType") frameType: String
    ): Single<ApiLensesResponse>

    @GET("recommendations/count")
    fun recommendationsCount(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @QueryMap filters: Map<String, String>
    ): Single<ApiRecommendationCountResponse>

    /**
     * Kotlin fills in the default before Retrofit sees the call, so Kotlin callers that omit
     * requiredNumber send requiredNumber=4; Java callers get no default and must pass it.
     */
    @GET("similar-frames")
    fun similarFrames(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("frameId") frameId: String,
        @Query("requiredNumber") requiredNumber: Int = 4
    ): Single<ApiSimilarFramesResponse>

    @GET("frame-details")
    fun frameDetails(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("frameId") frameId: String
    ): Single<ApiFrameDetailsResponse>

    @GET("frames/brands")
    fun brands(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiFrameBrandsResponse>

    /**
     * Retrofit skips null entries in status and omits a null endDate, so coupons(auth,
     * listOf(null), null) sends the request with no query string at all.
     */
    @GET("user/coupon/findAll")
    fun coupons(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("status") status: List<String?>,
        @Query("endDate") endDate: String?
    ): Single<ApiCouponsResponse>

    /**
     * The only endpoint besides login and verify without an Authorization header; all filtering
     * comes from params.
     */
    @GET("public/marketing-banner/findAll")
    fun marketingBanner(@QueryMap params: Map<String, String>): Single<ApiMarketingBannersResponse>

    @GET("theme/{id}")
    fun theme(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") themeId: String
    ): Single<ApiDynamicContent>

    @POST("auth/vps")
    fun vpsCode(
        @Header(AUTHORIZATION_HEADER) authorization: String
    ): Single<ApiVpsCodeResponse>

    /**
     * Returns the raw ResponseBody with no converter applied; the subscriber must read or close
     * it, since OkHttp holds the connection until the body is consumed or closed.
     */
    @GET("frames/{id}/assets/unity")
    fun unityAsset(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") frameId: String
    ): Single<ResponseBody>

    @GET("shopping-cart/findAll")
    fun fetchCart(@Header(AUTHORIZATION_HEADER) authorization: String): Single<ApiFetchCartResponse>

    /**
     * Adds the whole list in one request; the reply body is ignored.
     */
    @POST("shopping-cart/addGroup")
    fun addToCart(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: List<ApiAddToCartRequest>
    ): Completable

    /**
     * The Int groupId is converted to its decimal string when filling the path.
     */
    @DELETE("shopping-cart/deleteGroup/{groupId}")
    fun removeFromCart(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("groupId") groupId: Int
    ): Completable

    @PATCH("orders/{id}/deliveryAddress")
    fun orderAddress(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String,
        @Body request: ApiDeliveryAddress
    ): Single<ApiOrderResponse>

    /**
     * Retrofit binds path placeholders by name, not argument position, so discountId listed first
     * still fills {discountId} and orderId fills {id}.
     */
    @DELETE("orders/{id}/coupons/{discountId}")
    fun removeCouponFromOrder(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("discountId") discountId: String,
        @Path("id") orderId: String
    ): Single<ApiOrderCouponsResponse>

    @GET("orders/{id}/coupons")
    fun orderCoupons(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String
    ): Single<ApiOrderCouponsResponse>

    /**
     * order is overloaded three ways: this GET reads one order by id, while the two POSTs create
     * an order and differ only in body type. Kotlin chooses the overload from the argument types
     * at compile time, and each overload carries its own annotation.
     */
    @GET("orders/{id}")
    fun order(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String
    ): Single<ApiOrderResponse>

    @GET("orders/count")
    fun ordersCount(
        @Header(AUTHORIZATION_HEADER) authorization: String
    ): Single<ApiOrdersCountResponse>

    /**
     * Sends an ApiCreateOrderFromCartRequest to the same endpoint, with the same response type, as
     * the ApiCreateOrderRequest overload below.
     */
    @POST("orders")
    fun order(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: ApiCreateOrderFromCartRequest
    ): Single<ApiCreateOrderResponse>

    @POST("orders")
    fun order(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: ApiCreateOrderRequest
    ): Single<ApiCreateOrderResponse>

    /**
     * Like orderAddress, this PATCH returns the order as the server reports it after the change,
     * so callers can refresh from the reply.
     */
    @PATCH("orders/{id}/promo-code")
    fun orderPromoCode(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String,
        @Body request: ApiPromoCodeToOrderRequest
    ): Single<ApiOrderResponse>

    @PATCH("orders/{id}/cancel")
    fun cancelOrder(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") orderId: String
    ): Single<ApiOrderResponse>

    @POST("user/coupon/redeem")
    fun redeemCoupon(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Body request: ApiRedeemCouponCodeRequest
    ): Single<ApiCoupon>

    @GET("theme/{id}/frames")
    fun themeFrames(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Path("id") themeId: String
    ): Single<ApiRecommendationsResponse>

    /**
     * The Boolean is written as true or false in the query; the sort string goes as sortProperty
     * unchanged.
     */
    @GET("theme/findAll")
    fun themes(
        @Header(AUTHORIZATION_HEADER) authorization: String,
        @Query("active") active: Boolean,
        @Query("sortProperty") sort: String
    ): Single<ApiThemesResponse>

    /**
     * Annotation arguments must be compile-time constants, so the header name is a const val;
     * being private, it is visible only inside this interface.
     */
    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
