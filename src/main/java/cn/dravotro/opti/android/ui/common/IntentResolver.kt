package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.FrameListType
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.Group
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.domain.model.VisionProfile
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity
import cn.dravotro.opti.android.ui.checkout.OrderActivity
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailActivity
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingActivity
import cn.dravotro.opti.android.ui.contact.ContactActivity
import cn.dravotro.opti.android.ui.coupon.CouponListActivity
import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity
import cn.dravotro.opti.android.ui.detailreport.DetailReportActivity
import cn.dravotro.opti.android.ui.extendedprofiledetails.ExtendedProfileDetailsActivity
import cn.dravotro.opti.android.ui.favorites.FavoritesActivity
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagsActivity
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import cn.dravotro.opti.android.ui.lens.LensSelectionActivity
import cn.dravotro.opti.android.ui.lens.detail.LensDetailActivity
import cn.dravotro.opti.android.ui.login.LoginActivity
import cn.dravotro.opti.android.ui.login.sms.SmsLoginActivity
import cn.dravotro.opti.android.ui.login.verification.VerificationActivity
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterActivity
import cn.dravotro.opti.android.ui.model.ExtendedProfileDetailsViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.HomeScreenSections
import cn.dravotro.opti.android.ui.model.LensSelectionViewData
import cn.dravotro.opti.android.ui.model.MarketingSplashViewData
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.ui.orders.OrdersActivity
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponActivity
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity
import cn.dravotro.opti.android.ui.profiledetails.ProfileDetailsActivity
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadActivity
import cn.dravotro.opti.android.ui.quiz.QuizActivity
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroActivity
import cn.dravotro.opti.android.ui.share.WeChatShareActivity
import cn.dravotro.opti.android.ui.theme.ThemeDetailsActivity
import cn.dravotro.opti.android.ui.touchpoint.TouchPointActivity
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeActivity
import cn.dravotro.opti.android.ui.welcome.WelcomeActivity
import cn.dravotro.opti.android.util.LocaleUtil

import javax.inject.Inject

/**
 * Each nested class pairs builders with resolvers that read the same extras keys. A builder
 * returns a (Context) -> Intent, so no Intent exists until a Context is supplied, and every call
 * of that function builds a fresh Intent.
 */
sealed class IntentResolver {

    class Outer @Inject constructor() {

        fun getImageViewIntent(imageUrl: String): (Context) -> Intent = {
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(imageUrl), "image/*")
        }

        fun getVideoViewIntent(videoUrl: String): (Context) -> Intent = {
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(videoUrl), "video/*")
        }

        /**
         * The chooser wraps the GET_CONTENT intent and shows the given title. The supplied Context
         * is not used.
         */
        fun getImagePickIntent(title: String): (Context) -> Intent = {
            Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), title)
        }

        /** WeChat's share screen when fromWeChat (WeChat is installed), else the system chooser. */
        fun getShareIntent(data: ShareViewData, fromWeChat: Boolean): (Context) -> Intent =
            ShareIntentDestination(fromWeChat, data)

        /**
         * Returns null when the extra is absent.
         */
        fun resolveShareData(intent: Intent): ShareViewData? =
            intent.getParcelableExtra(KEY_SHARE_DATA)

        companion object {
            private const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
        }
    }

    class ThemeDetail @Inject constructor() {

        fun getDestination(themeId: String): (Context) -> Intent = { context ->
            Intent(context, ThemeDetailsActivity::class.java).apply {
                putExtra(KEY_THEME_ID, themeId)
            }
        }

        /**
         * Returns null when the intent has no extras or no theme id.
         */
        fun resolveThemeId(intent: Intent): String? = intent.extras?.getString(KEY_THEME_ID)

        companion object {
            private const val KEY_THEME_ID = "KEY_THEME_ID"
        }
    }

    class Coupon @Inject constructor() {

        /**
         * A null couponCode is still written. resolveCouponCode then returns null, the same as for
         * a missing key.
         */
        fun getCouponListDestination(couponCode: String? = null): (Context) -> Intent = { context ->
            Intent(context, CouponListActivity::class.java).apply {
                putExtra(PARAM_COUPON_CODE, couponCode)
            }
        }

        fun getOrderCouponDestination(orderId: String): (Context) -> Intent = { context ->
            Intent(context, OrderCouponActivity::class.java).apply {
                putExtra(PARAM_ORDER_ID, orderId)
            }
        }

        /**
         * A missing order id resolves to an empty string, not null, so callers cannot tell an
         * absent id from a blank one.
         */
        fun resolveOrderId(intent: Intent?): String =
            intent?.extras?.getString(PARAM_ORDER_ID) ?: ""

        fun resolveCouponCode(intent: Intent?): String? =
            intent?.extras?.getString(PARAM_COUPON_CODE)

        companion object {
            public const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
            public const val PARAM_COUPON_CODE = "PARAM_COUPON_CODE"
        }
    }

    class Contact @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, ContactActivity::class.java)
        }

    }

    class Favorites @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, FavoritesActivity::class.java)
        }

    }

    class MyOrders @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, OrdersActivity::class.java)
        }

    }

    class TouchPoint @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, TouchPointActivity::class.java)
        }

    }

    class FeaturesFlags @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, FeatureFlagsActivity::class.java)
        }

    }

    class QrCodeRead @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, QrCodeReadActivity::class.java)
        }

    }

    class VpsQrCode @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, VpsQrCodeActivity::class.java)
        }

    }

    class VirtualTryOn @Inject constructor() {

        fun getDestination(
            frameViewDatas: List<FrameViewData>,
            frameViewData: FrameViewData
        ): (Context) -> Intent = { context ->
            Intent(context, VirtualTryOnActivity::class.java).apply {
                // putParcelableArrayListExtra accepts only an ArrayList, hence the copy.
                putParcelableArrayListExtra(FRAME_VIEW_DATAS_EXTRAS_KEY, ArrayList(frameViewDatas))
                putExtra(FRAME_VIEW_DATA_EXTRAS_KEY, frameViewData)
            }
        }

        fun back(
            frames: List<FrameViewData>
        ): (Context) -> Intent = { context ->
            Intent(context, OrderActivity::class.java).apply {
                // The updated frames use their own key, read only by resolveResult, so they never
                // mix with the input list that resolveIntent reads.
                putParcelableArrayListExtra(UPDATED_FRAME_VIEW_DATAS_EXTRAS_KEY, ArrayList(frames))
                // CLEAR_TOP with SINGLE_TOP brings an existing checkout activity to the front and
                // finishes every activity above it. That instance receives this intent instead of
                // a second instance being created, so the updated frames arrive through the new
                // intent.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

        fun resolveIntent(intent: Intent?): Pair<List<FrameViewData>, FrameViewData>? {
            // toList copies the ArrayList into a read-only list.
            val frameViewDatas =
                intent?.extras?.getParcelableArrayList<FrameViewData>(FRAME_VIEW_DATAS_EXTRAS_KEY)
                    ?.toList()
            val frameViewData =
                intent?.extras?.getParcelable<FrameViewData>(FRAME_VIEW_DATA_EXTRAS_KEY)

            // Both extras must be present. A list without a selected frame, or a frame without a
            // list, yields null rather than a partial pair.
            return if (frameViewDatas != null && frameViewData != null) {
                frameViewDatas to frameViewData
            } else {
                null
            }
        }

        fun resolveResult(intent: Intent?): List<FrameViewData>? =
            intent?.extras?.getParcelableArrayList(UPDATED_FRAME_VIEW_DATAS_EXTRAS_KEY)

        companion object {
            private const val FRAME_VIEW_DATAS_EXTRAS_KEY =
                "cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity.EXTRAS.frame_view_datas"
            private const val FRAME_VIEW_DATA_EXTRAS_KEY =
                "cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity.EXTRAS.frame_view_data"
            private const val UPDATED_FRAME_VIEW_DATAS_EXTRAS_KEY =
                "cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity.EXTRAS.updated_frame_view_datas"
        }
    }

    class UrlBrowser @Inject constructor() {

        fun getDestination(url: String, titleRes: Int = 0): (Context) -> Intent = { context ->
            Intent(context, UrlBrowserActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra(KEY_TITLE, titleRes)
            }
        }

        /**
         * A missing url resolves to an empty string rather than null.
         */
        fun resolveIntentUrl(intent: Intent): String = intent.extras?.getString(KEY_URL) ?: ""

        /**
         * getInt already returns 0 for a missing key, so 0 covers both an absent title and the
         * default titleRes.
         */
        fun resolveIntentTitleRes(intent: Intent): Int = intent.extras?.getInt(KEY_TITLE) ?: 0

        companion object {
            private const val KEY_URL = "KEY_URL"
            private const val KEY_TITLE = "KEY_TITLE"
        }

    }

    class PurchaseConfirmation @Inject constructor() {

        fun getDestination(order: Order): (Context) -> Intent = { context ->
            Intent(context, PurchaseConfirmationActivity::class.java).apply {
                putExtra(ORDER_EXTRAS_KEY, order)
            }
        }

        fun resolveIntent(intent: Intent?): Order? = intent?.extras?.getParcelable(ORDER_EXTRAS_KEY)

        companion object {
            private const val ORDER_EXTRAS_KEY =
                "cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity.EXTRAS.order"
        }
    }

    class OrderDetail @Inject constructor() {

        fun getDestination(order: OrderViewData): (Context) -> Intent = { context ->
            Intent(context, OrderDetailActivity::class.java).apply {
                putExtra(ORDER_EXTRAS_KEY, order)
            }
        }

        fun resolveIntent(intent: Intent?): OrderViewData? = intent?.extras?.getParcelable(ORDER_EXTRAS_KEY)

        companion object {
            private const val ORDER_EXTRAS_KEY =
                "ORDER_EXTRAS_KEY"
        }
    }

    class AddressDetailPage @Inject constructor() {

        /**
         * A null address still writes the key, so resolveIntent returns null, as it does when
         * nothing was passed.
         */
        fun getDestination(address: AddressDetail? = null): (Context) -> Intent = { context ->
            Intent(context, AddressDetailActivity::class.java).apply {
                putExtra(ADDRESS_EXTRAS_KEY, address)
            }
        }

        fun resolveIntent(intent: Intent?): AddressDetail? = intent?.extras?.getParcelable(ADDRESS_EXTRAS_KEY)

        companion object {
            private const val ADDRESS_EXTRAS_KEY =
                "ADDRESS_EXTRAS_KEY"
        }
    }

    class DetailReport @Inject constructor() {

        fun getDestination(): (Context) -> Intent = { context ->
            Intent(context, DetailReportActivity::class.java)
        }

    }

    class Shipping @Inject constructor() {

        fun getDestination(order: Order): (Context) -> Intent = { context ->
            Intent(context, ShippingActivity::class.java).apply {
                putExtra(ORDER_EXTRAS_KEY, order)
            }
        }

        fun resolveIntent(intent: Intent?): Order? = intent?.extras?.getParcelable(ORDER_EXTRAS_KEY)

        companion object {
            private const val ORDER_EXTRAS_KEY =
                "ORDER_EXTRAS_KEY"
        }
    }

    class Payment @Inject constructor() {

        fun getDestination(order: Order): (Context) -> Intent = { context ->
            Intent(context, PaymentActivity::class.java).apply {
                putExtra(ORDER_EXTRAS_KEY, order)
            }
        }

        fun resolveIntent(intent: Intent?): Order? = intent?.extras?.getParcelable(ORDER_EXTRAS_KEY)

        companion object {
            private const val ORDER_EXTRAS_KEY =
                "ORDER_EXTRAS_KEY"
        }
    }

    class OrderIntent @Inject constructor() {

        /**
         * Passing null still writes the key, with a null value. hasOrder then returns false.
         */
        fun getDestination(order: Order? = null): (Context) -> Intent = { context ->
            Intent(context, OrderActivity::class.java).apply {
                putExtra(ORDER_EXTRAS_KEY, order)
            }
        }

        fun resolveIntent(intent: Intent?): Order? = intent?.extras?.getParcelable(ORDER_EXTRAS_KEY)

        fun hasOrder(intent: Intent?) = resolveIntent(intent) != null

        companion object {
            /**
             * OrderDetail, Shipping and Payment use the same literal, and OrderDetail stores an
             * OrderViewData under it. Read an intent only with the resolver of the class that
             * built it.
             */
            public const val ORDER_EXTRAS_KEY = "ORDER_EXTRAS_KEY"
        }
    }

    class LensDetail @Inject constructor() {

        fun getDestination(lensId: String): (Context) -> Intent = { context ->
            Intent(context, LensDetailActivity::class.java).apply {
                putExtra(EXTRAS_KEY_LENSES, lensId)
            }
        }

        fun resolveIntent(intent: Intent): String? = intent.extras?.getString(EXTRAS_KEY_LENSES)

        companion object {
            // LensSelection uses the same key string, but there it holds a Parcelable rather than
            // a String, so the two intents are not interchangeable.
            private const val EXTRAS_KEY_LENSES = "EXTRAS_KEY_LENSES"
        }
    }

    class LensSelection @Inject constructor() {

        fun getDestination(lensesData: LensSelectionViewData): (Context) -> Intent = { context ->
            Intent(context, LensSelectionActivity::class.java).apply {
                putExtra(EXTRAS_KEY_LENSES, lensesData)
            }
        }

        fun resolveIntent(intent: Intent): LensSelectionViewData? = intent.extras?.getParcelable(
            EXTRAS_KEY_LENSES
        )

        companion object {
            private const val EXTRAS_KEY_LENSES = "EXTRAS_KEY_LENSES"
        }
    }

    class FrameDetails @Inject constructor() {

        fun getDestination(frame: RecommendedFrameViewData): (Context) -> Intent = { context ->
            Intent(context, FrameDetailsActivity::class.java).apply {
                putExtra(FRAME_EXTRAS_KEY, frame)
            }
        }

        /**
         * This overload writes a different key from the RecommendedFrameViewData overload. On any
         * intent built here, one of resolveFrameViewData and resolveFrameId returns null.
         */
        fun getDestination(frame: String): (Context) -> Intent = { context ->
            Intent(context, FrameDetailsActivity::class.java).apply {
                putExtra(FRAME_ID_EXTRAS_KEY, frame)
            }
        }

        fun resolveFrameViewData(intent: Intent?): RecommendedFrameViewData? = intent?.extras?.getParcelable(
            FRAME_EXTRAS_KEY
        )

        fun resolveFrameId(intent: Intent?): String? = intent?.extras?.getString(
            FRAME_ID_EXTRAS_KEY
        )

        fun resolveResult(intent: Intent?): FrameViewData? = resolveFrameViewData(intent)?.frame

        companion object {
            private const val FRAME_EXTRAS_KEY = "FRAME_EXTRAS_KEY"
            private const val FRAME_ID_EXTRAS_KEY = "FRAME_ID_EXTRAS_KEY"
        }
    }

    class RecommendationsFilter @Inject constructor() {

        fun getDestination(
            recommendationsFilter: List<RecommendationFilter>,
            frameModelType: FrameModelType?,
            frameListType: FrameListType?
        ): (Context) -> Intent = { context ->
            Intent(context, RecommendationFilterActivity::class.java).apply {
                // The filters are sent as an array, not an ArrayList, so readers must use
                // getParcelableArray, as resolveIntent does.
                putExtra(RECOMMENDATIONS_FILTERS_EXTRAS_KEY, recommendationsFilter.toTypedArray())
                putExtra(RECOMMENDATIONS_FILTERS_KEY_FRAME_MODE, frameModelType)
                putExtra(RECOMMENDATIONS_FILTERS_KEY_FRAME_LIST_TYPE, frameListType)
            }
        }

        fun resolveIntent(intent: Intent?): List<RecommendationFilter>? {
            // A typed array put as an extra comes back as a plain Parcelable array, so each
            // element is cast. Anything that is not a RecommendationFilter is dropped rather than
            // failing.
            val parcelableArray =
                intent?.extras?.getParcelableArray(RECOMMENDATIONS_FILTERS_EXTRAS_KEY)
                    ?.mapNotNull { it as? RecommendationFilter }

            return parcelableArray
        }

        fun resolveIntentForFrameModel(intent: Intent?): Pair<FrameModelType?, FrameListType?> {
            // The values are read with get() and cast. A missing key gives null, but a value of
            // another type under the same key throws ClassCastException.
            val frameModelType = intent?.extras?.get(
                RECOMMENDATIONS_FILTERS_KEY_FRAME_MODE
            ) as FrameModelType?
            val frameListType =
                intent?.extras?.get(RECOMMENDATIONS_FILTERS_KEY_FRAME_LIST_TYPE) as FrameListType?
            return frameModelType to frameListType
        }

        companion object {
            private const val RECOMMENDATIONS_FILTERS_EXTRAS_KEY =
                "RECOMMENDATIONS_FILTERS_EXTRAS_KEY"
            private const val RECOMMENDATIONS_FILTERS_KEY_FRAME_MODE =
                "RECOMMENDATIONS_FILTERS_KEY_FRAME_MODE"
            private const val RECOMMENDATIONS_FILTERS_KEY_FRAME_LIST_TYPE =
                "RECOMMENDATIONS_FILTERS_KEY_FRAME_LIST_TYPE"
        }
    }

    class Quiz @Inject constructor() {

        fun getQuizIntroDestination(): (Context) -> Intent = { context ->
            Intent(context, QuizIntroActivity::class.java)
        }

        fun getQuizDestination(groups: List<Group>): (Context) -> Intent = { context ->
            Intent(context, QuizActivity::class.java).apply {
                putParcelableArrayListExtra(QUIZ_EXTRAS_KEY, ArrayList(groups))
            }
        }

        /**
         * A missing list resolves to an empty list rather than null.
         */
        fun resolveQuizIntent(intent: Intent): List<Group> = intent.extras?.getParcelableArrayList<Group>(QUIZ_EXTRAS_KEY) ?: emptyList()

        companion object {
            private const val QUIZ_EXTRAS_KEY = "QUIZ_EXTRAS_KEY"
        }
    }

    class CreateProfile @Inject constructor() {

        fun getDestination(): (Context) -> Intent =
            { context -> Intent(context, CreateProfileActivity::class.java) }

    }

    class HomeScreen @Inject constructor() {

        fun getMyVisionDestination(): (Context) -> Intent =
            { context -> Intent(context, MainActivity::class.java).putExtra(HOME_EXTRAS_KEY, HomeScreenSections.MY_VISION) }

        fun getMeDestination(): (Context) -> Intent = { context -> Intent(context, MainActivity::class.java).putExtra(HOME_EXTRAS_KEY, HomeScreenSections.ME) }

        fun getHomeDestination(): (Context) -> Intent = { context -> Intent(context, MainActivity::class.java).putExtra(HOME_EXTRAS_KEY, HomeScreenSections.COLLECTIONS) }

        val homeDestination: (Context) -> Intent
            @JvmName("homeDestination") get() = getHomeDestination()

        // Home intent with the selected filters attached
        fun getHomeDestination(filters: List<RecommendationFilter>): (Context) -> Intent = { context ->
            getHomeDestination().invoke(context).apply {
                // The filters are written as an array to match the getParcelableArray read in
                // resolveIntent. An empty list resolves there as an empty list.
                putExtra(HOME_EXTRAS_FILTER_KEY, filters.toTypedArray())
            }
        }

        fun resolveIntent(intent: Intent?): Pair<HomeScreenSections, List<RecommendationFilter>> {
            // An absent or null sections extra falls back to UNKNOWN. A value of another type
            // under this key throws on the cast.
            val sections = intent?.extras?.getSerializable(HOME_EXTRAS_KEY) as HomeScreenSections?
                ?: HomeScreenSections.UNKNOWN
            val filters = intent?.extras?.getParcelableArray(HOME_EXTRAS_FILTER_KEY)
                ?.mapNotNull { it as? RecommendationFilter }
                ?.toList()
                ?: emptyList()
            return sections to filters
        }

        companion object {
            private const val HOME_EXTRAS_KEY = "HOME_EXTRAS_KEY"
            private const val HOME_EXTRAS_FILTER_KEY = "HOME_EXTRAS_FILTER_KEY"
        }
    }

    class Welcome @Inject constructor() {

        /**
         * marketingBannerViewData may be null and is then written as null, so resolveSplashData
         * returns null. The keys below are public so other code can read these extras directly.
         */
        fun getDestination(marketingBannerViewData: MarketingSplashViewData?, currentUser: CurrentUser): (Context) -> Intent = { context ->
            Intent(context, WelcomeActivity::class.java).apply {
                putExtra(WELCOME_EXTRAS_KEY, marketingBannerViewData)
                putExtra(WELCOME_EXTRAS_KEY_USER, currentUser)
            }
        }

        fun resolveSplashData(intent: Intent?): MarketingSplashViewData? = intent?.extras?.getParcelable(
            WELCOME_EXTRAS_KEY
        )

        fun resolveIntentUser(intent: Intent?): CurrentUser? = intent?.extras?.getParcelable(
            WELCOME_EXTRAS_KEY_USER
        )


        companion object {
            const val WELCOME_EXTRAS_KEY = "WELCOME_EXTRAS_KEY"
            const val WELCOME_EXTRAS_KEY_USER = "WELCOME_EXTRAS_KEY_USER"
        }
    }

    class StartLogin @Inject constructor() {

        @Inject
        lateinit var featureFlagsUseCase: FeatureFlagsUseCase

        /**
         * Because this is a getter, each access returns a new lambda. The login intent carries no
         * extras.
         */
        val destination: (Context) -> Intent
            @JvmName("destination") get() = { context -> Intent(context, LoginActivity::class.java) }

        fun getDestination() = destination
    }

    class SmsLogin @Inject constructor() {

        val destination: (Context) -> Intent
            get() = { context -> Intent(context, SmsLoginActivity::class.java) }
    }

    class PrivacyPolicy @Inject constructor() {

        val destination: (Context) -> Intent
            get() = UrlBrowser().getDestination(
                if (LocaleUtil.isSimplifiedChinese()) "http://www.vendor.example/zh/privacy-cn/"
                else "http://www.vendor.example/en/privacy-policy/"
            )
    }

    class Verification @Inject constructor() {

        fun getDestination(config: LoginConfig): (Context) -> Intent = { context ->
            Intent(context, VerificationActivity::class.java).apply {
                putExtra(LOGIN_CONFIG_EXTRAS_KEY, config)
            }
        }

        fun resolveIntent(intent: Intent?): LoginConfig? = intent?.extras?.getParcelable(LOGIN_CONFIG_EXTRAS_KEY)

        companion object {
            private const val LOGIN_CONFIG_EXTRAS_KEY = "LOGIN_CONFIG_EXTRAS_KEY"
        }
    }

    class ProfileDetails @Inject constructor() {

        fun getDestination(profile: VisionProfile): (Context) -> Intent = { context ->
            Intent(context, ProfileDetailsActivity::class.java).apply {
                putExtra(PROFILE_EXTRAS_KEY, profile)
            }
        }

        fun resolveIntent(intent: Intent?): VisionProfile? = intent?.extras?.getParcelable(PROFILE_EXTRAS_KEY)

        companion object {
            private const val PROFILE_EXTRAS_KEY = "PROFILE_EXTRAS_KEY"
        }
    }

    class ExtendedVisionProfileDetails @Inject constructor() {

        fun getDestination(details: ExtendedProfileDetailsViewData): (Context) -> Intent = { context ->
            Intent(context, ExtendedProfileDetailsActivity::class.java).apply {
                putExtra(DETAILS_EXTRAS_KEY, details)
            }
        }

        fun resolveIntent(intent: Intent?): ExtendedProfileDetailsViewData? = intent?.extras?.getParcelable(DETAILS_EXTRAS_KEY)

        companion object {
            private const val DETAILS_EXTRAS_KEY = "DETAILS_EXTRAS_KEY"
        }
    }
}
