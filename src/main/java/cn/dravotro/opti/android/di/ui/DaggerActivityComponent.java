/*
 * Fills the dependency fields of the app's screen activities from objects exposed by an
 * ApplicationComponent, using the Dagger library's members-injector classes. A caller first gets a
 * Builder from builder(), supplies the application component and calls build(). It then passes
 * each activity to the inject overload for its type. Each overload reads shared objects such as
 * the view model factory from the stored application component and rejects a null result. It also
 * builds new ImageLoader, RecyclerViewAdapter, WindowCustomUtil, BuildConfiguration or
 * RecyclerViewPageHelper objects for that one injection. Three overloads do nothing.
 */
package cn.dravotro.opti.android.di.ui;

import cn.dravotro.opti.android.di.ApplicationComponent;
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity;
import cn.dravotro.opti.android.ui.browser.UrlBrowserActivity_MembersInjector;
import cn.dravotro.opti.android.ui.checkout.OrderActivity;
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailActivity;
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailActivity_MembersInjector;
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity;
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity_MembersInjector;
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity;
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity_MembersInjector;
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingActivity;
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingActivity_MembersInjector;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewPageHelper;
import cn.dravotro.opti.android.ui.contact.ContactActivity;
import cn.dravotro.opti.android.ui.coupon.CouponListActivity;
import cn.dravotro.opti.android.ui.coupon.CouponListActivity_MembersInjector;
import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity;
import cn.dravotro.opti.android.ui.createprofile.CreateProfileActivity_MembersInjector;
import cn.dravotro.opti.android.ui.deeplink.DeepLinkHandlerActivity;
import cn.dravotro.opti.android.ui.deeplink.DeepLinkHandlerActivity_MembersInjector;
import cn.dravotro.opti.android.ui.detailreport.DetailReportActivity;
import cn.dravotro.opti.android.ui.detailreport.DetailReportActivity_MembersInjector;
import cn.dravotro.opti.android.ui.favorites.FavoritesActivity;
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagsActivity;
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagsActivity_MembersInjector;
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity;
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity_MembersInjector;
import cn.dravotro.opti.android.ui.lens.LensSelectionActivity;
import cn.dravotro.opti.android.ui.lens.LensSelectionActivity_MembersInjector;
import cn.dravotro.opti.android.ui.login.LoginActivity;
import cn.dravotro.opti.android.ui.login.LoginActivity_MembersInjector;
import cn.dravotro.opti.android.ui.main.MainActivity;
import cn.dravotro.opti.android.ui.main.MainActivity_MembersInjector;
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterActivity;
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterActivity_MembersInjector;
import cn.dravotro.opti.android.ui.orders.OrdersActivity;
import cn.dravotro.opti.android.ui.orders.OrdersActivity_MembersInjector;
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponActivity;
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponActivity_MembersInjector;
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity;
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity_MembersInjector;
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadActivity;
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadActivity_MembersInjector;
import cn.dravotro.opti.android.ui.quiz.QuizActivity;
import cn.dravotro.opti.android.ui.quiz.QuizActivity_MembersInjector;
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroActivity;
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroActivity_MembersInjector;
import cn.dravotro.opti.android.ui.share.WeChatShareActivity;
import cn.dravotro.opti.android.ui.profiledetails.ProfileDetailsActivity;
import cn.dravotro.opti.android.ui.profiledetails.ProfileDetailsActivity_MembersInjector;
import cn.dravotro.opti.android.ui.extendedprofiledetails.ExtendedProfileDetailsActivity;
import cn.dravotro.opti.android.ui.extendedprofiledetails.ExtendedProfileDetailsActivity_MembersInjector;
import cn.dravotro.opti.android.ui.login.StartLoginActivity;
import cn.dravotro.opti.android.ui.login.StartLoginActivity_MembersInjector;
import cn.dravotro.opti.android.ui.login.sms.SmsLoginActivity;
import cn.dravotro.opti.android.ui.login.sms.SmsLoginActivity_MembersInjector;
import cn.dravotro.opti.android.ui.login.verification.VerificationActivity;
import cn.dravotro.opti.android.ui.login.verification.VerificationActivity_MembersInjector;
import cn.dravotro.opti.android.ui.share.WeChatShareActivity_MembersInjector;
import cn.dravotro.opti.android.ui.splash.SplashActivity;
import cn.dravotro.opti.android.ui.splash.SplashActivity_MembersInjector;
import cn.dravotro.opti.android.ui.theme.ThemeDetailsActivity;
import cn.dravotro.opti.android.ui.theme.ThemeDetailsActivity_MembersInjector;
import cn.dravotro.opti.android.ui.touchpoint.TouchPointActivity;
import cn.dravotro.opti.android.ui.touchpoint.TouchPointActivity_MembersInjector;
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity;
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnActivity_MembersInjector;
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeActivity;
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeActivity_MembersInjector;
import cn.dravotro.opti.android.ui.welcome.WelcomeActivity;
import cn.dravotro.opti.android.ui.welcome.WelcomeActivity_MembersInjector;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.android.util.WindowCustomUtil;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only state of the component, set once by the constructor and never reassigned. Every
   * dependency not constructed here is fetched through it again on each inject call, so the
   * component holds no cached copies of its own.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already refused a missing
   * application component; the field is therefore never null after construction.
   */
  private DaggerActivityComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  /**
   * Entry point for creation; the returned Builder must receive an application component before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ImageLoader on every call around the request manager returned by
   * getGlideRequestManager. Two activities injected one after the other therefore get two distinct
   * loader objects, even if the request manager underneath is the same. If the application
   * component returns null, checkNotNull throws a NullPointerException carrying the message, and
   * no loader is constructed.
   */
  private ImageLoader getImageLoader() {
    return new ImageLoader(Preconditions.checkNotNull(applicationComponent.getGlideRequestManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Overloads are chosen by the argument's static type at compile time, so a caller must pass a
   * reference typed as the concrete activity class to reach the matching method.
   */
  @Override
  public void inject(SplashActivity activity) {
    // The helper returns the same instance it was given; the value is dropped here because the
    // activity is changed in place.
    injectSplashActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(FrameDetailsActivity activity) {
    injectFrameDetailsActivity(activity);
  }

  @Override
  public void inject(ShippingActivity activity) {
    injectShippingActivity(activity);
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
  }

  @Override
  public void inject(PurchaseConfirmationActivity activity) {
    injectPurchaseConfirmationActivity(activity);
  }

  @Override
  public void inject(VpsQrCodeActivity activity) {
    injectVpsQrCodeActivity(activity);
  }

  @Override
  public void inject(FeatureFlagsActivity activity) {
    injectFeatureFlagsActivity(activity);
  }

  @Override
  public void inject(VirtualTryOnActivity activity) {
    injectVirtualTryOnActivity(activity);
  }

  @Override
  public void inject(CreateProfileActivity activity) {
    injectCreateProfileActivity(activity);
  }

  @Override
  public void inject(QuizIntroActivity activity) {
    injectQuizIntroActivity(activity);
  }

  @Override
  public void inject(QuizActivity activity) {
    injectQuizActivity(activity);
  }

  @Override
  public void inject(TouchPointActivity activity) {
    injectTouchPointActivity(activity);
  }

  @Override
  public void inject(OrdersActivity activity) {
    injectOrdersActivity(activity);
  }

  @Override
  public void inject(RecommendationFilterActivity activity) {
    injectRecommendationFilterActivity(activity);
  }

  @Override
  public void inject(QrCodeReadActivity activity) {
    injectQrCodeReadActivity(activity);
  }

  @Override
  public void inject(DetailReportActivity activity) {
    injectDetailReportActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(UrlBrowserActivity activity) {
    injectUrlBrowserActivity(activity);
  }

  @Override
  public void inject(LensSelectionActivity activity) {
    injectLensSelectionActivity(activity);
  }

  @Override
  public void inject(AddressDetailActivity activity) {
    injectAddressDetailActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(DeepLinkHandlerActivity activity) {
    injectDeepLinkHandlerActivity(activity);
  }

  @Override
  public void inject(ThemeDetailsActivity activity) {
    injectThemeDetailsActivity(activity);
  }

  @Override
  public void inject(CouponListActivity activity) {
    injectCouponListActivity(activity);
  }

  @Override
  public void inject(OrderCouponActivity activity) {
    injectOrderCouponActivity(activity);
  }

  @Override
  public void inject(WeChatShareActivity activity) {
    injectWeChatShareActivity(activity);
  }

  /**
   * Handled inline instead of through a private helper; the effect is the same as a helper with
   * this single call.
   */
  @Override
  public void inject(ProfileDetailsActivity activity) {
    ProfileDetailsActivity_MembersInjector.injectViewModelFactory(activity, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ExtendedProfileDetailsActivity activity) {
    ExtendedProfileDetailsActivity_MembersInjector.injectViewModelFactory(activity, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    // A new adapter is made for each injection, so two instances of this activity never share one
    // adapter.
    ExtendedProfileDetailsActivity_MembersInjector.injectAdapter(activity, new RecyclerViewAdapter());
  }

  @Override
  public void inject(StartLoginActivity activity) {
    StartLoginActivity_MembersInjector.injectViewModelFactory(activity, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SmsLoginActivity activity) {
    SmsLoginActivity_MembersInjector.injectViewModelFactory(activity, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(VerificationActivity activity) {
    VerificationActivity_MembersInjector.injectViewModelFactory(activity, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No members are assigned for this activity, so calling this is a no-op and leaves its fields as
   * they were.
   */
  @Override
  public void inject(OrderActivity activity) {
  }

  /**
   * Also a no-op, like the order overload above: nothing on the activity is touched.
   */
  @Override
  public void inject(ContactActivity activity) {
  }

  /**
   * No-op as well; the parameter is accepted only to satisfy the interface method.
   */
  @Override
  public void inject(FavoritesActivity activity) {
  }

  /**
   * The pattern for every helper below: each members-injector call sets one field, and the
   * instance is returned unchanged in identity.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls run top to bottom and any checkNotNull failure stops the rest. For example, if
   * getBaseViewModelFactory returns null, the window util and build configuration are already set
   * while the factory and image loader stay unset. The activity is then only partly injected when
   * the NullPointerException propagates.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectWindowCustomUtil(instance, new WindowCustomUtil());
    MainActivity_MembersInjector.injectBuildConfiguration(instance, new BuildConfiguration());
    MainActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * The two adapters are separate objects, so the materials list and the after-services list each
   * keep their own items. getAr is checked last, so a null there throws only after the first four
   * members have been assigned.
   */
  private FrameDetailsActivity injectFrameDetailsActivity(FrameDetailsActivity instance) {
    FrameDetailsActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    FrameDetailsActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    FrameDetailsActivity_MembersInjector.injectAdapterMaterials(instance, new RecyclerViewAdapter());
    FrameDetailsActivity_MembersInjector.injectAdapterAfterServices(instance, new RecyclerViewAdapter());
    FrameDetailsActivity_MembersInjector.injectAr(instance, Preconditions.checkNotNull(applicationComponent.getAr(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs the view model factory, an image loader and a new address adapter. A null factory throws
   * before the other two are set.
   */
  private ShippingActivity injectShippingActivity(ShippingActivity instance) {
    ShippingActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    ShippingActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    ShippingActivity_MembersInjector.injectAdapterAddress(instance, new RecyclerViewAdapter());
    return instance;
  }

  /**
   * The spannable builder comes from the application component, unlike the image loader, which is
   * constructed per call through getImageLoader.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    PaymentActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    PaymentActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    PaymentActivity_MembersInjector.injectSpannableBuilder(instance, Preconditions.checkNotNull(applicationComponent.getSpannableBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two dependencies as the address, welcome and theme screens: factory first, then a new
   * image loader.
   */
  private PurchaseConfirmationActivity injectPurchaseConfirmationActivity(
      PurchaseConfirmationActivity instance) {
    PurchaseConfirmationActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    PurchaseConfirmationActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Factory then image loader; a failure in the factory lookup leaves the loader unset.
   */
  private VpsQrCodeActivity injectVpsQrCodeActivity(VpsQrCodeActivity instance) {
    VpsQrCodeActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    VpsQrCodeActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Only the view model factory is injected, so this activity never receives an image loader from
   * here.
   */
  private FeatureFlagsActivity injectFeatureFlagsActivity(FeatureFlagsActivity instance) {
    FeatureFlagsActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The adapter, image loader and page helper are all new for this injection. The page helper is
   * constructed with no arguments, so nothing from the application component reaches it.
   */
  private VirtualTryOnActivity injectVirtualTryOnActivity(VirtualTryOnActivity instance) {
    VirtualTryOnActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    VirtualTryOnActivity_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    VirtualTryOnActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    VirtualTryOnActivity_MembersInjector.injectRecyclerViewPageHelper(instance, new RecyclerViewPageHelper());
    return instance;
  }

  /**
   * Factory only; a null factory throws NullPointerException and nothing is assigned.
   */
  private CreateProfileActivity injectCreateProfileActivity(CreateProfileActivity instance) {
    CreateProfileActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Factory only, same as the quiz screen without its adapter and loader.
   */
  private QuizIntroActivity injectQuizIntroActivity(QuizIntroActivity instance) {
    QuizIntroActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Factory, then a new adapter, then a new image loader. That order decides which fields are
   * already set if the loader's request-manager lookup throws.
   */
  private QuizActivity injectQuizActivity(QuizActivity instance) {
    QuizActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    QuizActivity_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    QuizActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Factory only.
   */
  private TouchPointActivity injectTouchPointActivity(TouchPointActivity instance) {
    TouchPointActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike most helpers, the image loader is resolved first. A null request manager therefore
   * throws before the view model factory or the adapter is assigned.
   */
  private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
    OrdersActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    OrdersActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    OrdersActivity_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    return instance;
  }

  /**
   * The layout manager is taken from the application component, while the adapter is built here.
   * Whether two activities receive the same layout manager depends on what getLinearLayoutManager
   * returns, not on this class.
   */
  private RecommendationFilterActivity injectRecommendationFilterActivity(
      RecommendationFilterActivity instance) {
    RecommendationFilterActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    RecommendationFilterActivity_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    RecommendationFilterActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    RecommendationFilterActivity_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The scheduler is read through uiBackgroundScheduler rather than a get-prefixed accessor. Like
   * the others, it is null-checked and assigned last, after the factory and image loader.
   */
  private QrCodeReadActivity injectQrCodeReadActivity(QrCodeReadActivity instance) {
    QrCodeReadActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    QrCodeReadActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    QrCodeReadActivity_MembersInjector.injectBackgroundScheduler(instance, Preconditions.checkNotNull(applicationComponent.uiBackgroundScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Factory then a new adapter; no image loader is supplied for this screen.
   */
  private DetailReportActivity injectDetailReportActivity(DetailReportActivity instance) {
    DetailReportActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    DetailReportActivity_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    return instance;
  }

  /**
   * The spannable builder comes from the application component. The WindowCustomUtil is a new
   * object, as it is for MainActivity, so the two activities never share one.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectSpannableBuilder(instance, Preconditions.checkNotNull(applicationComponent.getSpannableBuilder(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectWindowCustomUtil(instance, new WindowCustomUtil());
    return instance;
  }

  /**
   * Factory only.
   */
  private UrlBrowserActivity injectUrlBrowserActivity(UrlBrowserActivity instance) {
    UrlBrowserActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four members. The adapter for multiple lenses is new per injection, while the spannable
   * builder is fetched from the application component and must be non-null.
   */
  private LensSelectionActivity injectLensSelectionActivity(LensSelectionActivity instance) {
    LensSelectionActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    LensSelectionActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    LensSelectionActivity_MembersInjector.injectAdapterMultiLenses(instance, new RecyclerViewAdapter());
    LensSelectionActivity_MembersInjector.injectSpannableBuilder(instance, Preconditions.checkNotNull(applicationComponent.getSpannableBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Factory then image loader, in the same order as the welcome and theme helpers.
   */
  private AddressDetailActivity injectAddressDetailActivity(AddressDetailActivity instance) {
    AddressDetailActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    AddressDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * The most dependencies of any helper: five members in the order shown. getLocaleUtil and
   * getSpannableBuilder are each null-checked, and a failure in either leaves the coupon adapter
   * unset.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    OrderDetailActivity_MembersInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(applicationComponent.getLocaleUtil(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailActivity_MembersInjector.injectSpannableBuilder(instance, Preconditions.checkNotNull(applicationComponent.getSpannableBuilder(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailActivity_MembersInjector.injectCouponAdapter(instance, new RecyclerViewAdapter());
    return instance;
  }

  /**
   * Factory then image loader.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    WelcomeActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Factory only; no image loader or adapter is given to this activity.
   */
  private DeepLinkHandlerActivity injectDeepLinkHandlerActivity(DeepLinkHandlerActivity instance) {
    DeepLinkHandlerActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Factory then image loader.
   */
  private ThemeDetailsActivity injectThemeDetailsActivity(ThemeDetailsActivity instance) {
    ThemeDetailsActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    ThemeDetailsActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Factory only, although the name suggests a list screen; no adapter is injected here.
   */
  private CouponListActivity injectCouponListActivity(CouponListActivity instance) {
    CouponListActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Factory only, like the coupon list screen.
   */
  private OrderCouponActivity injectOrderCouponActivity(OrderCouponActivity instance) {
    OrderCouponActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Image loader first, then factory, the same order as the orders helper. A null request manager
   * therefore prevents the factory from being set.
   */
  private WeChatShareActivity injectWeChatShareActivity(WeChatShareActivity instance) {
    WeChatShareActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    WeChatShareActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the one required input before a component can exist; it is a static nested class, so
   * it holds no reference to any component instance.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called with a non-null value.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException and leaves any earlier value
     * in place. Calling this twice with non-null values keeps the second one.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent(...) was never called. Each successful
     * call returns a new component, but all of them wrap the same application component object
     * held by this builder.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(applicationComponent);
    }
  }
}
