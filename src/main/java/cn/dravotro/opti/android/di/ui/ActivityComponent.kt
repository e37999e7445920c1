/*
 * Declares the activity-level Dagger component that fills the @Inject fields of the app's
 * activities. It depends on ApplicationComponent, so it can use only the objects that component
 * exposes through its provision methods, and it adds bindings marked @ActivityScope, which are
 * cached per instance of this component. With no explicit builder, Dagger generates one whose
 * applicationComponent setter must be called before build; the extension functions in
 * ActivityComponentKt do this. Each inject overload is chosen by the static type of its argument.
 */
package cn.dravotro.opti.android.di.ui

import cn.dravotro.opti.android.di.ActivityScope
import cn.dravotro.opti.android.di.ApplicationComponent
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

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class])
interface ActivityComponent {

    fun inject(splashActivity: SplashActivity)

    /**
     * Fields that are read before this call are still unassigned, so injection has to happen early
     * in the activity's lifecycle.
     */
    fun inject(mainActivity: MainActivity)

    fun inject(frameDetailsActivity: FrameDetailsActivity)

    fun inject(orderActivity: OrderActivity)

    fun inject(shippingActivity: ShippingActivity)

    fun inject(paymentActivity: PaymentActivity)

    fun inject(purchaseConfirmationActivity: PurchaseConfirmationActivity)

    fun inject(vpsQrCodeActivity: VpsQrCodeActivity)

    fun inject(featureFlagsActivity: FeatureFlagsActivity)

    /**
     * Passing a subclass of VirtualTryOnActivity still runs this overload, which injects only the
     * members declared on VirtualTryOnActivity and its supertypes, not those added by the
     * subclass.
     */
    fun inject(virtualTryOnActivity: VirtualTryOnActivity)

    fun inject(contactActivity: ContactActivity)

    fun inject(createProfileActivity: CreateProfileActivity)

    fun inject(quizIntroActivity: QuizIntroActivity)

    fun inject(quizActivity: QuizActivity)

    fun inject(touchPointActivity: TouchPointActivity)

    fun inject(ordersActivity: OrdersActivity)

    fun inject(favoritesActivity: FavoritesActivity)

    fun inject(recommendationFilterActivity: RecommendationFilterActivity)

    fun inject(qrCodeReadActivity: QrCodeReadActivity)

    fun inject(detailReportActivity: DetailReportActivity)

    fun inject(loginActivity: LoginActivity)

    fun inject(urlBrowserActivity: UrlBrowserActivity)

    fun inject(lensSelectionActivity: LensSelectionActivity)

    /**
     * The parameter name differs from the class name; only the type AddressDetailActivity matters
     * to Dagger.
     */
    fun inject(addressActivity: AddressDetailActivity)

    fun inject(orderDetailActivity: OrderDetailActivity)

    fun inject(welcomeActivity: WelcomeActivity)

    fun inject(deepLinkHandlerActivity: DeepLinkHandlerActivity)

    fun inject(themeDetailsActivity: ThemeDetailsActivity)

    fun inject(couponListActivity: CouponListActivity)

    fun inject(orderCouponActivity: OrderCouponActivity)

    fun inject(weChatShareActivity: WeChatShareActivity)

    fun inject(profileDetailsActivity: ProfileDetailsActivity)

    fun inject(extendedProfileDetailsActivity: ExtendedProfileDetailsActivity)

    fun inject(startLoginActivity: StartLoginActivity)

    fun inject(smsLoginActivity: SmsLoginActivity)

    /**
     * Adding an activity needs a new overload here and a matching bindComponent extension in
     * ActivityComponentKt.
     */
    fun inject(verificationActivity: VerificationActivity)

}
