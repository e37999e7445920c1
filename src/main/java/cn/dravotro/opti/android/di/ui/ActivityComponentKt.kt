/*
 * Gives each activity a bindComponent extension that builds a fresh ActivityComponent from the
 * application component and injects the activity with it. Every call goes through the private
 * build function, so no component is shared: two activities, or two calls on one activity, get
 * separate @ActivityScope objects. @file:JvmName fixes the Java class name as ActivityComponentKt,
 * so Java callers use static methods that take the activity as their first argument.
 */
@file:JvmName("ActivityComponentKt")

package cn.dravotro.opti.android.di.ui

import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity
import cn.dravotro.opti.android.ui.checkout.OrderActivity
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailActivity
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingActivity
import cn.dravotro.opti.android.ui.contact.ContactActivity
import cn.dravotro.opti.android.ui.coupon.CouponListActivity
import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity
import cn.dravotro.opti.android.ui.deeplink.DeepLinkHandlerActivity
import cn.dravotro.opti.android.ui.detailreport.DetailReportActivity
import cn.dravotro.opti.android.ui.extendedprofiledetails.ExtendedProfileDetailsActivity
import cn.dravotro.opti.android.ui.favorites.FavoritesActivity
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagsActivity
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import cn.dravotro.opti.android.ui.lens.LensSelectionActivity
import cn.dravotro.opti.android.ui.login.LoginActivity
import cn.dravotro.opti.android.ui.login.StartLoginActivity
import cn.dravotro.opti.android.ui.login.sms.SmsLoginActivity
import cn.dravotro.opti.android.ui.login.verification.VerificationActivity
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterActivity
import cn.dravotro.opti.android.ui.orders.OrdersActivity
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponActivity
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity
import cn.dravotro.opti.android.ui.profiledetails.ProfileDetailsActivity
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadActivity
import cn.dravotro.opti.android.ui.quiz.QuizActivity
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroActivity
import cn.dravotro.opti.android.ui.share.WeChatShareActivity
import cn.dravotro.opti.android.ui.splash.SplashActivity
import cn.dravotro.opti.android.ui.theme.ThemeDetailsActivity
import cn.dravotro.opti.android.ui.touchpoint.TouchPointActivity
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeActivity
import cn.dravotro.opti.android.ui.welcome.WelcomeActivity

/**
 * Returns Unit, since inject declares no result; a second call builds another component and
 * reassigns the injected fields.
 */
fun OrdersActivity.bindComponent() = build().inject(this)

fun FavoritesActivity.bindComponent() = build().inject(this)

fun RecommendationFilterActivity.bindComponent() = build().inject(this)

fun SplashActivity.bindComponent() = build().inject(this)

fun MainActivity.bindComponent() = build().inject(this)

fun FrameDetailsActivity.bindComponent() = build().inject(this)

fun OrderActivity.bindComponent(activity: OrderActivity = this) = build().inject(activity)

fun ShippingActivity.bindComponent(activity: ShippingActivity = this) = build().inject(activity)

fun PaymentActivity.bindComponent() = build().inject(this)

fun PurchaseConfirmationActivity.bindComponent(activity: PurchaseConfirmationActivity = this) = build().inject(activity)

fun VpsQrCodeActivity.bindComponent() = build().inject(this)

fun FeatureFlagsActivity.bindComponent() = build().inject(this)

fun VirtualTryOnActivity.bindComponent() = build().inject(this)

fun ContactActivity.bindComponent() = build().inject(this)

fun CreateProfileActivity.bindComponent() = build().inject(this)

fun QuizIntroActivity.bindComponent() = build().inject(this)

fun QuizActivity.bindComponent() = build().inject(this)

fun TouchPointActivity.bindComponent() = build().inject(this)

fun QrCodeReadActivity.bindComponent() = build().inject(this)

fun DetailReportActivity.bindComponent() = build().inject(this)

fun LoginActivity.bindComponent() = build().inject(this)

fun UrlBrowserActivity.bindComponent() = build().inject(this)

/**
 * With the default left in place, lensSelectionActivity.bindComponent() and
 * lensSelectionActivity.bindComponent(lensSelectionActivity) behave the same.
 */
fun LensSelectionActivity.bindComponent(activity: LensSelectionActivity = this) = build().inject(activity)

fun AddressDetailActivity.bindComponent(activity: AddressDetailActivity = this) = build().inject(activity)

fun OrderDetailActivity.bindComponent() = build().inject(this)

fun WelcomeActivity.bindComponent() = build().inject(this)

fun DeepLinkHandlerActivity.bindComponent() = build().inject(this)

fun ThemeDetailsActivity.bindComponent() = build().inject(this)

fun CouponListActivity.bindComponent() = build().inject(this)

/**
 * Only the argument is injected; the receiver is ignored when a different OrderCouponActivity is
 * passed.
 */
fun OrderCouponActivity.bindComponent(activity: OrderCouponActivity = this) = build().inject(activity)

fun WeChatShareActivity.bindComponent() = build().inject(this)

fun ProfileDetailsActivity.bindComponent() = build().inject(this)

fun ExtendedProfileDetailsActivity.bindComponent() = build().inject(this)

fun StartLoginActivity.bindComponent() = build().inject(this)

fun SmsLoginActivity.bindComponent() = build().inject(this)

fun VerificationActivity.bindComponent() = build().inject(this)

/**
 * Builds a new component on every call, so activity-scoped objects are never reused between calls,
 * while objects exposed by the application component come from that one shared component.
 */
private fun build(): ActivityComponent {
    // OptizeApplication.applicationComponent must already hold the app's component when this runs;
    // the generated builder rejects a null value and build fails if the dependency was never
    // supplied.
    return DaggerActivityComponent.builder()
        .applicationComponent(OptizeApplication.applicationComponent)
        .build()
}
