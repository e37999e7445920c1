/*
 * Builds and holds the app's whole object graph from one input, a Context handed to the Builder.
 * At construction, providers are wired in dependency order: network and JSON (OkHttp, Gson,
 * Retrofit, OptiApi), preferences, analytics, WeChat and AR, then the per-feature data providers,
 * the use cases they feed, and one provider per view model. A second pass collects the 36 view
 * model providers into a class-keyed map for BaseViewModelFactory. Providers wrapped in
 * DoubleCheck keep one instance for the component's life, while unwrapped factories build anew on
 * each get(). The getters and inject() hand out these shared instances to code outside the graph.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dravotro.opti.android.app.ApplicationObserver;
import cn.dravotro.opti.android.app.ApplicationObserver_Factory;
import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.app.BaseViewModelFactory_Factory;
import cn.dravotro.opti.android.app.CustomisedTimber;
import cn.dravotro.opti.android.app.OptizeApplication;
import cn.dravotro.opti.android.app.OptizeApplication_MembersInjector;
import cn.dravotro.opti.android.data.api.OptiApi;
import cn.dravotro.opti.android.data.api.UserActionApi;
import cn.dravotro.opti.android.data.api.UserActionApiImpl;
import cn.dravotro.opti.android.data.api.UserActionApiImpl_Factory;
import cn.dravotro.opti.android.data.api.WeChatApi;
import cn.dravotro.opti.android.data.api.WeChatApiImpl;
import cn.dravotro.opti.android.data.api.WeChatApiImpl_Factory;
import cn.dravotro.opti.android.data.mapper.AnalyticsMapper;
import cn.dravotro.opti.android.data.mapper.AnalyticsMapper_Factory;
import cn.dravotro.opti.android.data.mapper.UserActionMapper;
import cn.dravotro.opti.android.data.mapper.UserActionMapper_Factory;
import cn.dravotro.opti.android.data.provider.AccountProvider;
import cn.dravotro.opti.android.data.provider.AccountProvider_Factory;
import cn.dravotro.opti.android.data.provider.AnalyticsProvider;
import cn.dravotro.opti.android.data.provider.AssetsProvider;
import cn.dravotro.opti.android.data.provider.AssetsProvider_Factory;
import cn.dravotro.opti.android.data.provider.BehaviourProvider;
import cn.dravotro.opti.android.data.provider.BehaviourProvider_Factory;
import cn.dravotro.opti.android.data.provider.CheckoutProvider;
import cn.dravotro.opti.android.data.provider.CheckoutProvider_Factory;
import cn.dravotro.opti.android.data.provider.CouponProvider;
import cn.dravotro.opti.android.data.provider.CouponProvider_Factory;
import cn.dravotro.opti.android.data.provider.DetailReportProvider;
import cn.dravotro.opti.android.data.provider.DetailReportProvider_Factory;
import cn.dravotro.opti.android.data.provider.FavoriteProvider;
import cn.dravotro.opti.android.data.provider.FavoriteProvider_Factory;
import cn.dravotro.opti.android.data.provider.LoginProvider;
import cn.dravotro.opti.android.data.provider.LoginProvider_Factory;
import cn.dravotro.opti.android.data.provider.MarketBannerProvider;
import cn.dravotro.opti.android.data.provider.MarketBannerProvider_Factory;
import cn.dravotro.opti.android.data.provider.MixpanelAnalyticsProvider;
import cn.dravotro.opti.android.data.provider.MixpanelAnalyticsProvider_Factory;
import cn.dravotro.opti.android.data.provider.MyVisionProvider;
import cn.dravotro.opti.android.data.provider.MyVisionProvider_Factory;
import cn.dravotro.opti.android.data.provider.OrdersProvider;
import cn.dravotro.opti.android.data.provider.OrdersProvider_Factory;
import cn.dravotro.opti.android.data.provider.QuizProvider;
import cn.dravotro.opti.android.data.provider.QuizProvider_Factory;
import cn.dravotro.opti.android.data.provider.RecommendationsProvider;
import cn.dravotro.opti.android.data.provider.RecommendationsProvider_Factory;
import cn.dravotro.opti.android.data.provider.SensorsDataAnalyticsProvider;
import cn.dravotro.opti.android.data.provider.SensorsDataAnalyticsProvider_Factory;
import cn.dravotro.opti.android.data.provider.ShoppingCartProvider;
import cn.dravotro.opti.android.data.provider.ShoppingCartProvider_Factory;
import cn.dravotro.opti.android.data.provider.VisionProfileProvider;
import cn.dravotro.opti.android.data.provider.VisionProfileProvider_Factory;
import cn.dravotro.opti.android.data.provider.UserActionProvider;
import cn.dravotro.opti.android.data.provider.UserActionProvider_Factory;
import cn.dravotro.opti.android.data.provider.VpsProvider;
import cn.dravotro.opti.android.data.provider.VpsProvider_Factory;
import cn.dravotro.opti.android.data.provider.WechatProvider;
import cn.dravotro.opti.android.data.provider.WechatProvider_Factory;
import cn.dravotro.opti.android.di.data.ApiModule;
import cn.dravotro.opti.android.di.data.ApiModule_ProvidesBaseApiFactory;
import cn.dravotro.opti.android.di.data.ApiModule_ProvidesUserActionApiFactory;
import cn.dravotro.opti.android.di.data.ApiModule_ProvidesWeChatApiFactory;
import cn.dravotro.opti.android.di.data.ApiModule_ProvidesWeChatOpenSDKApiFactory;
import cn.dravotro.opti.android.domain.model.AppSharedData;
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase;
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.ArUseCase;
import cn.dravotro.opti.android.domain.usecase.ArUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.AssetsUseCase;
import cn.dravotro.opti.android.domain.usecase.AssetsUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.CheckoutUseCase;
import cn.dravotro.opti.android.domain.usecase.CheckoutUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.CouponUseCase;
import cn.dravotro.opti.android.domain.usecase.CouponUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.DetailReportUseCase;
import cn.dravotro.opti.android.domain.usecase.DetailReportUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.FavoriteUseCase;
import cn.dravotro.opti.android.domain.usecase.FavoriteUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase;
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.FramesToUpdateUseCase;
import cn.dravotro.opti.android.domain.usecase.FramesToUpdateUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.MarketingBannerUseCase;
import cn.dravotro.opti.android.domain.usecase.MarketingBannerUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.MyVisionUseCase;
import cn.dravotro.opti.android.domain.usecase.MyVisionUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.OrdersUseCase;
import cn.dravotro.opti.android.domain.usecase.OrdersUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.QuizUseCase;
import cn.dravotro.opti.android.domain.usecase.QuizUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase;
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.ShoppingCartUseCase;
import cn.dravotro.opti.android.domain.usecase.ShoppingCartUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.ProfileUseCase;
import cn.dravotro.opti.android.domain.usecase.ProfileUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.TimerUseCase;
import cn.dravotro.opti.android.domain.usecase.TimerUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.TouchPointUseCase;
import cn.dravotro.opti.android.domain.usecase.TouchPointUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.domain.usecase.UseCases_Factory;
import cn.dravotro.opti.android.domain.usecase.UserUseCase;
import cn.dravotro.opti.android.domain.usecase.UserUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.VpsCodeUseCase;
import cn.dravotro.opti.android.domain.usecase.VpsCodeUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.VtoRecordUseCase;
import cn.dravotro.opti.android.domain.usecase.VtoRecordUseCase_Factory;
import cn.dravotro.opti.android.domain.usecase.WeChatSharingUseCase;
import cn.dravotro.opti.android.domain.usecase.WeChatSharingUseCase_Factory;
import cn.dravotro.opti.android.ui.browser.UrlBrowserViewModel;
import cn.dravotro.opti.android.ui.browser.UrlBrowserViewModel_Factory;
import cn.dravotro.opti.android.ui.checkout.OrderViewModel;
import cn.dravotro.opti.android.ui.checkout.OrderViewModel_Factory;
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailViewModel;
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailViewModel_Factory;
import cn.dravotro.opti.android.ui.checkout.payment.PaymentViewModel;
import cn.dravotro.opti.android.ui.checkout.payment.PaymentViewModel_Factory;
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationViewModel;
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationViewModel_Factory;
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingViewModel;
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingViewModel_Factory;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.ui.common.BuildConfiguration_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.common.IntentResolver_AddressDetailPage_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Contact_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Coupon_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_CreateProfile_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_DetailReport_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Favorites_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_FeaturesFlags_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_FrameDetails_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_HomeScreen_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_LensDetail_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_LensSelection_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_MyOrders_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_OrderDetail_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_OrderIntent_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Outer_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Payment_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_PurchaseConfirmation_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_QrCodeRead_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Quiz_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_RecommendationsFilter_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Shipping_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_StartLogin_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_ThemeDetail_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_TouchPoint_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_UrlBrowser_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_VirtualTryOn_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_VpsQrCode_Factory;
import cn.dravotro.opti.android.ui.common.IntentResolver_Welcome_Factory;
import cn.dravotro.opti.android.ui.coupon.CouponListViewModel;
import cn.dravotro.opti.android.ui.coupon.CouponListViewModel_Factory;
import cn.dravotro.opti.android.ui.createprofile.CreateProfileViewModel;
import cn.dravotro.opti.android.ui.createprofile.CreateProfileViewModel_Factory;
import cn.dravotro.opti.android.ui.deeplink.DeepLinkViewModel;
import cn.dravotro.opti.android.ui.deeplink.DeepLinkViewModel_Factory;
import cn.dravotro.opti.android.ui.detailreport.DetailReportViewModel;
import cn.dravotro.opti.android.ui.detailreport.DetailReportViewModel_Factory;
import cn.dravotro.opti.android.ui.favorites.FavoritesViewModel;
import cn.dravotro.opti.android.ui.favorites.FavoritesViewModel_Factory;
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagViewModel;
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagViewModel_Factory;
import cn.dravotro.opti.android.ui.framedetails.FrameColorConfirmViewModel;
import cn.dravotro.opti.android.ui.framedetails.FrameColorConfirmViewModel_Factory;
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsViewModel;
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsViewModel_Factory;
import cn.dravotro.opti.android.ui.lens.LensSelectionViewModel;
import cn.dravotro.opti.android.ui.lens.LensSelectionViewModel_Factory;
import cn.dravotro.opti.android.ui.lens.detail.LensDetailViewModel;
import cn.dravotro.opti.android.ui.lens.detail.LensDetailViewModel_Factory;
import cn.dravotro.opti.android.ui.login.LoginViewModel;
import cn.dravotro.opti.android.ui.login.LoginViewModel_Factory;
import cn.dravotro.opti.android.ui.main.MainViewModel;
import cn.dravotro.opti.android.ui.main.MainViewModel_Factory;
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewModel;
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewModel_Factory;
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterViewModel;
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterViewModel_Factory;
import cn.dravotro.opti.android.ui.main.home.HomeViewModel;
import cn.dravotro.opti.android.ui.main.home.HomeViewModel_Factory;
import cn.dravotro.opti.android.ui.main.me.MeViewModel;
import cn.dravotro.opti.android.ui.main.me.MeViewModel_Factory;
import cn.dravotro.opti.android.ui.main.myvision.MyVisionViewModel;
import cn.dravotro.opti.android.ui.main.myvision.MyVisionViewModel_Factory;
import cn.dravotro.opti.android.ui.mapper.CheckoutMapper;
import cn.dravotro.opti.android.ui.mapper.CheckoutMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.ColorMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.CouponMapper;
import cn.dravotro.opti.android.ui.mapper.CouponMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.DetailReportMapper;
import cn.dravotro.opti.android.ui.mapper.DetailReportMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;
import cn.dravotro.opti.android.ui.mapper.FrameMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.LensDetailMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.LensMapper;
import cn.dravotro.opti.android.ui.mapper.LensMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.MyVisionMapper;
import cn.dravotro.opti.android.ui.mapper.MyVisionMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;
import cn.dravotro.opti.android.ui.mapper.OrderMapper_Factory;
import cn.dravotro.opti.android.ui.mapper.ThemeMapper_Factory;
import cn.dravotro.opti.android.ui.orders.OrdersViewModel;
import cn.dravotro.opti.android.ui.orders.OrdersViewModel_Factory;
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponViewModel;
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponViewModel_Factory;
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailViewModel;
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailViewModel_Factory;
import cn.dravotro.opti.android.ui.qrcode.QrCodeContentDecoder_Factory;
import cn.dravotro.opti.android.ui.qrcode.QrCodeParser;
import cn.dravotro.opti.android.ui.qrcode.QrCodeParser_Factory;
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadViewModel;
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadViewModel_Factory;
import cn.dravotro.opti.android.ui.quiz.QuizViewModel;
import cn.dravotro.opti.android.ui.quiz.QuizViewModel_Factory;
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroViewModel;
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroViewModel_Factory;
import cn.dravotro.opti.android.ui.share.WeChatShareViewModel;
import cn.dravotro.opti.android.ui.share.WeChatShareViewModel_Factory;
import cn.dravotro.opti.android.ui.splash.SplashViewModel;
import cn.dravotro.opti.android.ui.splash.SplashViewModel_Factory;
import cn.dravotro.opti.android.ui.theme.ThemeDetailsViewModel;
import cn.dravotro.opti.android.ui.theme.ThemeDetailsViewModel_Factory;
import cn.dravotro.opti.android.ui.touchpoint.TouchPointViewModel;
import cn.dravotro.opti.android.ui.touchpoint.TouchPointViewModel_Factory;
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnViewModel;
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnViewModel_Factory;
import cn.dravotro.opti.android.ui.vpsqrcode.QrCodeGenerator_Factory;
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeViewModel;
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeViewModel_Factory;
import cn.dravotro.opti.android.ui.welcome.WelcomeViewModel;
import cn.dravotro.opti.android.ui.welcome.WelcomeViewModel_Factory;
import cn.dravotro.opti.android.util.Editor;
import cn.dravotro.opti.android.util.Editor_Factory;
import cn.dravotro.opti.android.util.FileUtil;
import cn.dravotro.opti.android.util.FileUtil_Factory;
import cn.dravotro.opti.android.util.LocaleUtil;
import cn.dravotro.opti.android.util.LocaleUtil_Factory;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences_Factory;
import cn.dravotro.opti.android.util.SpannableBuilder;
import cn.dravotro.opti.android.util.SpannableBuilder_Factory;
import cn.dravotro.opti.android.util.UriDispatcher;
import cn.dravotro.opti.android.util.UriDispatcherContract;
import cn.dravotro.opti.android.util.UriDispatcher_Factory;
import cn.dravotro.opti.ar.Ar;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements ApplicationComponent by keeping one javax.inject.Provider per dependency and
 * answering each interface method from them. Building the component only links providers together:
 * no provided object exists until some get() runs, through a getter, through inject, or through a
 * view model map entry. A maintainer adding a dependency needs three edits: a field, an assignment
 * placed after everything it reads, and a getter or map entry if outside code must reach it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept after construction because uiForegroundScheduler() and uiBackgroundScheduler() call this
   * module's methods directly on every call. The ApiModule is not kept, since only the initialize
   * passes read it.
   */
  private final SchedulerModule schedulerModule;

  /**
   * Kept for getResources() and getLinearLayoutManager(), which call the module's methods with the
   * stored context on each call rather than reading a provider field.
   */
  private final ApplicationModule applicationModule;

  /**
   * The Context from the Builder, never null because Builder.context rejects null. getContext()
   * returns it as is, and contextProvider wraps this same object, so every provider that needs a
   * Context sees exactly this one.
   */
  private final Context context;

  /**
   * Returns the builder's context on every get(), so it needs no DoubleCheck. Nearly every chain
   * below starts from it: preferences, disk cache, analytics clients, AR, WeChat SDK, resources
   * and Glide.
   */
  private Provider<Context> contextProvider;

  /**
   * The WeChat open SDK handle, scoped, built from the context and BuildConfiguration. Only
   * WeChatApiImpl reads it, so the whole WeChat chain shares one SDK object.
   */
  private Provider<IWXAPI> providesWeChatOpenSDKApiProvider;

  /**
   * One scoped Gson shared by the Retrofit converter, AccountProvider, LoginProvider,
   * FramesToUpdateUseCase, OrdersUseCase and QrCodeParser. A change to how the module configures
   * Gson reaches all of them at once.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Not scoped: each get() builds a new FileUtil from the context. Its readers are WeChatApiImpl,
   * TouchPointUseCase, VtoRecordUseCase, CouponListViewModel and WeChatShareViewModel, so each
   * holds a separate FileUtil object.
   */
  private Provider<FileUtil> fileUtilProvider;

  private Provider<WeChatApiImpl> weChatApiImplProvider;

  private Provider<WeChatApi> providesWeChatApiProvider;

  private Provider<WechatProvider> wechatProvider;

  private Provider<TouchPointUseCase> touchPointUseCaseProvider;

  private Provider<LoginProvider> loginProvider;

  /**
   * One scoped AccountProvider is the most shared node in the graph. UserActionApiImpl and the
   * user, recommendations, checkout, VPS code, assets, favorite, quiz, orders, touch point, my
   * vision, detail report, coupon, shopping cart and profile use cases all receive this same
   * instance.
   */
  private Provider<AccountProvider> accountProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<TimerUseCase> timerUseCaseProvider;

  private Provider<RecommendationsProvider> recommendationsProvider;

  private Provider<RecommendationsUseCase> recommendationsUseCaseProvider;

  private Provider<CheckoutProvider> checkoutProvider;

  private Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private Provider<VpsProvider> vpsProvider;

  private Provider<VpsCodeUseCase> vpsCodeUseCaseProvider;

  private Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider;

  private Provider<AssetsProvider> assetsProvider;

  private Provider<AssetsUseCase> assetsUseCaseProvider;

  private Provider<Ar> providesArProvider;

  private Provider<ArUseCase> arUseCaseProvider;

  private Provider<FavoriteProvider> favoriteProvider;

  private Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private Provider<QuizProvider> quizProvider;

  private Provider<QuizUseCase> quizUseCaseProvider;

  private Provider<FramesToUpdateUseCase> framesToUpdateUseCaseProvider;

  private Provider<OrdersProvider> ordersProvider;

  private Provider<OrdersUseCase> ordersUseCaseProvider;

  /**
   * Not scoped: every get() calls the module's providesResources with the context. The mappers and
   * many view models read it, and getResources() takes the same module route directly.
   */
  private Provider<Resources> providesResourcesProvider;

  private Provider<MyVisionProvider> myVisionProvider;

  private Provider<MyVisionUseCase> myVisionUseCaseProvider;

  private Provider<DetailReportProvider> detailReportProvider;

  private Provider<DetailReportUseCase> detailReportUseCaseProvider;

  private Provider<VtoRecordUseCase> vtoRecordUseCaseProvider;

  private Provider<MarketBannerProvider> marketBannerProvider;

  private Provider<MarketingBannerUseCase> marketingBannerUseCaseProvider;

  private Provider<CouponProvider> couponProvider;

  private Provider<CouponUseCase> couponUseCaseProvider;

  private Provider<WeChatSharingUseCase> weChatSharingUseCaseProvider;

  private Provider<ShoppingCartProvider> shoppingCartProvider;

  private Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider;

  private Provider<VisionProfileProvider> visionProfileProvider;

  private Provider<ProfileUseCase> profileUseCaseProvider;

  /**
   * Not scoped, so each get() would ask the module for the client again. In this component its
   * only reader is the scoped mixpanelAnalyticsProvider.
   */
  private Provider<MixpanelAPI> providesMixpanelProvider;

  private Provider<AnalyticsMapper> analyticsMapperProvider;

  private Provider<MixpanelAnalyticsProvider> mixpanelAnalyticsProvider;

  private Provider<SensorsDataAPI> providesSensorsDataProvider;

  private Provider<SensorsDataAnalyticsProvider> sensorsDataAnalyticsProvider;

  /**
   * The single AnalyticsProvider that AnalyticsUseCase and UserUseCase receive. It is built in
   * ApplicationModule from the Mixpanel and Sensors Data providers, and that module method decides
   * how the two are combined.
   */
  private Provider<AnalyticsProvider> providesAnalyticsProvider;

  private Provider<Cache> providesCacheProvider;

  private Provider<OptizeInterceptor> providesOptizeInterceptorProvider;

  /**
   * One scoped OkHttpClient built from the scoped Cache and OptizeInterceptor. Every request made
   * through Retrofit and OptiApi goes through this client.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * The backend API that each network-backed data provider takes as its first argument. Scoping it
   * means the service object is created once and all data providers share it.
   */
  private Provider<OptiApi> providesBaseApiProvider;

  private Provider<UserActionProvider> userActionProvider;

  private Provider<Editor> editorProvider;

  private Provider<MultiprocessSharedPreferences> multiprocessSharedPreferencesProvider;

  /**
   * Background and UI schedulers are both unscoped, so each get() calls the SchedulerModule method
   * again. Whether that yields the same Scheduler each time is up to the module. The two scheduler
   * getters near the end use the same module methods.
   */
  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  private Provider<Scheduler> providesUiForegroundSchedulerProvider;

  private Provider<UserActionApiImpl> userActionApiImplProvider;

  private Provider<UserActionApi> providesUserActionApiProvider;

  private Provider<UserActionMapper> userActionMapperProvider;

  private Provider<BehaviourProvider> behaviourProvider;

  private Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private Provider<UseCases> useCasesProvider;

  private Provider<ApplicationObserver> applicationObserverProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  /**
   * Not scoped: each get() builds a new IntentResolver.StartLogin from the shared
   * FeatureFlagsUseCase. Most view models below receive this provider.
   */
  private Provider<IntentResolver.StartLogin> startLoginProvider;

  private Provider<CreateProfileViewModel> createProfileViewModelProvider;

  private Provider<QuizIntroViewModel> quizIntroViewModelProvider;

  private Provider<QuizViewModel> quizViewModelProvider;

  /**
   * Scoped AppSharedData. MainViewModel, FrameDetailsViewModel, OrderViewModel and
   * getAppSharedData() all reach this one instance.
   */
  private Provider<AppSharedData> providesAppSharedDataProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<RecommendationFilterViewModel> recommendationFilterViewModelProvider;

  private Provider<LocaleUtil> localeUtilProvider;

  private Provider<FrameMapper> frameMapperProvider;

  /**
   * A third scheduler kept apart from the background and UI ones. Only Favorites, FrameDetails,
   * VirtualTryOn, Login, Welcome and FrameList view models receive it, and no getter exposes it.
   */
  private Provider<Scheduler> providesTimerSchedulerProvider;

  private Provider<FavoritesViewModel> favoritesViewModelProvider;

  private Provider<LensMapper> lensMapperProvider;

  private Provider<FrameDetailsViewModel> frameDetailsViewModelProvider;

  private Provider<CheckoutMapper> checkoutMapperProvider;

  private Provider<OrderMapper> orderMapperProvider;

  private Provider<CouponMapper> couponMapperProvider;

  private Provider<OrderViewModel> orderViewModelProvider;

  private Provider<ShippingViewModel> shippingViewModelProvider;

  private Provider<PaymentViewModel> paymentViewModelProvider;

  private Provider<PurchaseConfirmationViewModel> purchaseConfirmationViewModelProvider;

  private Provider<VpsQrCodeViewModel> vpsQrCodeViewModelProvider;

  private Provider<FeatureFlagViewModel> featureFlagViewModelProvider;

  private Provider<VirtualTryOnViewModel> virtualTryOnViewModelProvider;

  private Provider<MeViewModel> meViewModelProvider;

  private Provider<TouchPointViewModel> touchPointViewModelProvider;

  private Provider<OrdersViewModel> ordersViewModelProvider;

  private Provider<MyVisionMapper> myVisionMapperProvider;

  private Provider<MyVisionViewModel> myVisionViewModelProvider;

  private Provider<QrCodeParser> qrCodeParserProvider;

  private Provider<QrCodeReadViewModel> qrCodeReadViewModelProvider;

  private Provider<DetailReportMapper> detailReportMapperProvider;

  private Provider<DetailReportViewModel> detailReportViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<UrlBrowserViewModel> urlBrowserViewModelProvider;

  private Provider<SpannableBuilder> spannableBuilderProvider;

  private Provider<LensSelectionViewModel> lensSelectionViewModelProvider;

  private Provider<FrameColorConfirmViewModel> frameColorConfirmViewModelProvider;

  private Provider<LensDetailViewModel> lensDetailViewModelProvider;

  private Provider<AddressDetailViewModel> addressDetailViewModelProvider;

  private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

  private Provider<WelcomeViewModel> welcomeViewModelProvider;

  private Provider<UriDispatcher> uriDispatcherProvider;

  private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<FrameListViewModel> frameListViewModelProvider;

  private Provider<ThemeDetailsViewModel> themeDetailsViewModelProvider;

  private Provider<CouponListViewModel> couponListViewModelProvider;

  private Provider<OrderCouponViewModel> orderCouponViewModelProvider;

  private Provider<WeChatShareViewModel> weChatShareViewModelProvider;

  /**
   * Maps each view model class to the unscoped provider that builds it. The map stores providers,
   * not view models, so a view model is constructed only when its entry's get() is called.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Scoped, so getBaseViewModelFactory() always returns the same factory over the same map.
   */
  private Provider<BaseViewModelFactory> baseViewModelFactoryProvider;

  /**
   * Scoped Glide RequestManager built from the context; getGlideRequestManager() returns this one
   * object on every call.
   */
  private Provider<RequestManager> providesGlideRequestManagerProvider;

  /**
   * Only Builder.build() calls this, always with newly made modules and a non-null context. Fields
   * are stored first, then the two passes run in fixed order, because initialize2 reads the view
   * model providers that initialize assigns.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      SchedulerModule schedulerModuleParam, ApiModule apiModuleParam, Context contextParam) {
    this.context = contextParam;
    this.applicationModule = applicationModuleParam;
    this.schedulerModule = schedulerModuleParam;
    // Each assignment in this pass reads fields set on earlier lines. Running it after initialize2
    // would hand the map builder null providers.
    initialize(applicationModuleParam, schedulerModuleParam, apiModuleParam, contextParam);
    // Must run second, since the map it builds refers to the view model provider fields set by
    // initialize.
    initialize2(applicationModuleParam, schedulerModuleParam, apiModuleParam, contextParam);
  }

  /**
   * Each call returns a new Builder with no state shared with other builders, so two components
   * built this way are fully independent.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final SchedulerModule schedulerModuleParam, final ApiModule apiModuleParam, final Context contextParam) {
    // Must come first, because almost every later assignment reads contextProvider.
    this.contextProvider = InstanceFactory.create(contextParam);
    // BuildConfiguration_Factory.create(), here and throughout, supplies an unscoped
    // BuildConfiguration, so each get() on it builds a new one for the consumer.
    this.providesMixpanelProvider = ApplicationModule_ProvidesMixpanelFactory.create(applicationModuleParam, contextProvider, BuildConfiguration_Factory.create());
    // One scoped AnalyticsMapper, shared by the Mixpanel and Sensors Data providers on the
    // following lines.
    this.analyticsMapperProvider = DoubleCheck.provider(AnalyticsMapper_Factory.create());
    this.mixpanelAnalyticsProvider = DoubleCheck.provider(MixpanelAnalyticsProvider_Factory.create(providesMixpanelProvider, analyticsMapperProvider));
    // Like the Mixpanel client above, left unscoped; its only reader is the scoped
    // sensorsDataAnalyticsProvider on the next line.
    this.providesSensorsDataProvider = ApplicationModule_ProvidesSensorsDataFactory.create(applicationModuleParam, contextProvider, BuildConfiguration_Factory.create());
    this.sensorsDataAnalyticsProvider = DoubleCheck.provider(SensorsDataAnalyticsProvider_Factory.create(providesSensorsDataProvider, analyticsMapperProvider));
    // Depends on both vendor providers above, so it has to be assigned after them.
    this.providesAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAnalyticsProviderFactory.create(applicationModuleParam, mixpanelAnalyticsProvider, sensorsDataAnalyticsProvider));
    this.providesCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidesCacheFactory.create(applicationModuleParam, contextProvider));
    this.providesOptizeInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvidesOptizeInterceptorFactory.create(applicationModuleParam));
    // The Cache and interceptor fields must already hold their providers at this point, which is
    // why they are assigned on the two lines above.
    this.providesOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesOkHttpClientFactory.create(applicationModuleParam, providesCacheProvider, providesOptizeInterceptorProvider));
    this.providesGsonProvider = DoubleCheck.provider(ApplicationModule_ProvidesGsonFactory.create(applicationModuleParam));
    // The converter wraps the shared Gson, so JSON bodies from the backend are parsed with the
    // same Gson the account, login and order code use.
    this.providesGsonConverterFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidesGsonConverterFactoryFactory.create(applicationModuleParam, providesGsonProvider));
    // Retrofit joins the shared client and converter; BuildConfiguration is passed so the module
    // can read build settings when it assembles Retrofit.
    this.providesRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvidesRetrofitFactory.create(applicationModuleParam, providesOkHttpClientProvider, providesGsonConverterFactoryProvider, BuildConfiguration_Factory.create()));
    // From here on, any provider that reaches the backend takes providesBaseApiProvider. That is
    // why this line sits ahead of every data provider that reads it.
    this.providesBaseApiProvider = DoubleCheck.provider(ApiModule_ProvidesBaseApiFactory.create(apiModuleParam, providesRetrofitProvider));
    this.userActionProvider = DoubleCheck.provider(UserActionProvider_Factory.create(providesBaseApiProvider));
    // Editor and MultiprocessSharedPreferences are both scoped and are also exposed through
    // getEditor() and getMultiprocessSharedPreferences(). Outside code using those getters works
    // on the same objects the use cases hold.
    this.editorProvider = DoubleCheck.provider(Editor_Factory.create(contextProvider));
    this.multiprocessSharedPreferencesProvider = DoubleCheck.provider(MultiprocessSharedPreferences_Factory.create(editorProvider));
    // AccountProvider reads the API, the shared preferences and Gson, so it has to follow all
    // three. Many later lines cast it to a raw Provider to pass it on.
    this.accountProvider = DoubleCheck.provider(AccountProvider_Factory.create(providesBaseApiProvider, multiprocessSharedPreferencesProvider, providesGsonProvider));
    this.providesBackgroundSchedulerProvider = SchedulerModule_ProvidesBackgroundSchedulerFactory.create(schedulerModuleParam);
    this.providesUiForegroundSchedulerProvider = SchedulerModule_ProvidesUiForegroundSchedulerFactory.create(schedulerModuleParam);
    // The raw (Provider) casts drop the generic types so these providers fit the factory's
    // parameter types. After such a cast the compiler no longer checks which provider goes in
    // which slot. Swapping userActionProvider and accountProvider here would still compile, but
    // would fail with a ClassCastException once the object is built.
    this.userActionApiImplProvider = DoubleCheck.provider(UserActionApiImpl_Factory.create((Provider) userActionProvider, (Provider) accountProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider));
    // ApiModule re-exposes the implementation as the UserActionApi interface. This interface-typed
    // provider is what BehaviourProvider and, through inject, OptizeApplication receive, and both
    // get the same scoped instance.
    this.providesUserActionApiProvider = DoubleCheck.provider(ApiModule_ProvidesUserActionApiFactory.create(apiModuleParam, userActionApiImplProvider));
    this.userActionMapperProvider = DoubleCheck.provider(UserActionMapper_Factory.create());
    this.behaviourProvider = DoubleCheck.provider(BehaviourProvider_Factory.create(providesUserActionApiProvider, userActionMapperProvider));
    // AnalyticsUseCase sits at the end of two chains: vendor analytics through
    // providesAnalyticsProvider and backend action tracking through behaviourProvider. It has to
    // come after both.
    this.analyticsUseCaseProvider = DoubleCheck.provider(AnalyticsUseCase_Factory.create((Provider) providesAnalyticsProvider, (Provider) behaviourProvider, BuildConfiguration_Factory.create()));
    // LoginProvider takes the same three inputs as AccountProvider but is a separate scoped
    // object. UserUseCase on the next line holds one of each.
    this.loginProvider = DoubleCheck.provider(LoginProvider_Factory.create(providesBaseApiProvider, multiprocessSharedPreferencesProvider, providesGsonProvider));
    this.userUseCaseProvider = DoubleCheck.provider(UserUseCase_Factory.create((Provider) loginProvider, (Provider) accountProvider, (Provider) providesAnalyticsProvider));
    // TimerUseCase has no dependencies; it is scoped like the other use cases, so UseCases holds
    // one shared instance.
    this.timerUseCaseProvider = DoubleCheck.provider(TimerUseCase_Factory.create());
    this.recommendationsProvider = DoubleCheck.provider(RecommendationsProvider_Factory.create(providesBaseApiProvider));
    this.recommendationsUseCaseProvider = DoubleCheck.provider(RecommendationsUseCase_Factory.create((Provider) accountProvider, (Provider) recommendationsProvider));
    this.checkoutProvider = DoubleCheck.provider(CheckoutProvider_Factory.create(providesBaseApiProvider));
    this.checkoutUseCaseProvider = DoubleCheck.provider(CheckoutUseCase_Factory.create((Provider) accountProvider, (Provider) checkoutProvider));
    this.vpsProvider = DoubleCheck.provider(VpsProvider_Factory.create(providesBaseApiProvider));
    this.vpsCodeUseCaseProvider = DoubleCheck.provider(VpsCodeUseCase_Factory.create((Provider) accountProvider, (Provider) vpsProvider));
    // FeatureFlagsUseCase reads only preferences and build settings. Besides going into UseCases,
    // it is read directly by startLoginProvider further down.
    this.featureFlagsUseCaseProvider = DoubleCheck.provider(FeatureFlagsUseCase_Factory.create(multiprocessSharedPreferencesProvider, BuildConfiguration_Factory.create()));
    this.assetsProvider = DoubleCheck.provider(AssetsProvider_Factory.create(providesBaseApiProvider, contextProvider));
    this.assetsUseCaseProvider = DoubleCheck.provider(AssetsUseCase_Factory.create((Provider) accountProvider, (Provider) assetsProvider));
    // Scoped AR engine from the context. The Ar that ArUseCase holds is the same object getAr()
    // returns.
    this.providesArProvider = DoubleCheck.provider(ApplicationModule_ProvidesArFactory.create(applicationModuleParam, contextProvider));
    this.arUseCaseProvider = DoubleCheck.provider(ArUseCase_Factory.create(contextProvider, providesArProvider));
    this.favoriteProvider = DoubleCheck.provider(FavoriteProvider_Factory.create(providesBaseApiProvider));
    this.favoriteUseCaseProvider = DoubleCheck.provider(FavoriteUseCase_Factory.create((Provider) accountProvider, (Provider) favoriteProvider));
    this.quizProvider = DoubleCheck.provider(QuizProvider_Factory.create(providesBaseApiProvider));
    this.quizUseCaseProvider = DoubleCheck.provider(QuizUseCase_Factory.create((Provider) accountProvider, (Provider) quizProvider));
    this.framesToUpdateUseCaseProvider = DoubleCheck.provider(FramesToUpdateUseCase_Factory.create(multiprocessSharedPreferencesProvider, providesGsonProvider));
    this.ordersProvider = DoubleCheck.provider(OrdersProvider_Factory.create(providesBaseApiProvider));
    this.ordersUseCaseProvider = DoubleCheck.provider(OrdersUseCase_Factory.create(providesGsonProvider, (Provider) accountProvider, (Provider) ordersProvider));
    // Left unscoped, so each reader's get() fetches Resources through the module again.
    this.providesResourcesProvider = ApplicationModule_ProvidesResourcesFactory.create(applicationModuleParam, contextProvider);
    this.fileUtilProvider = FileUtil_Factory.create(contextProvider);
    this.providesWeChatOpenSDKApiProvider = DoubleCheck.provider(ApiModule_ProvidesWeChatOpenSDKApiFactory.create(apiModuleParam, contextProvider, BuildConfiguration_Factory.create()));
    // WeChatApiImpl combines the SDK handle, build settings and file access. ApiModule then
    // narrows it to the WeChatApi interface on the next line.
    this.weChatApiImplProvider = DoubleCheck.provider(WeChatApiImpl_Factory.create(providesWeChatOpenSDKApiProvider, BuildConfiguration_Factory.create(), fileUtilProvider));
    this.providesWeChatApiProvider = DoubleCheck.provider(ApiModule_ProvidesWeChatApiFactory.create(apiModuleParam, weChatApiImplProvider));
    // One scoped WechatProvider is shared by TouchPointUseCase, CouponUseCase and
    // WeChatSharingUseCase.
    this.wechatProvider = DoubleCheck.provider(WechatProvider_Factory.create(providesWeChatApiProvider));
    // TouchPointUseCase is one of the few use cases reaching outside the backend API: resources,
    // files, WeChat and the account.
    this.touchPointUseCaseProvider = DoubleCheck.provider(TouchPointUseCase_Factory.create(providesResourcesProvider, fileUtilProvider, (Provider) wechatProvider, (Provider) accountProvider));
    this.myVisionProvider = DoubleCheck.provider(MyVisionProvider_Factory.create(providesBaseApiProvider));
    this.myVisionUseCaseProvider = DoubleCheck.provider(MyVisionUseCase_Factory.create((Provider) accountProvider, (Provider) myVisionProvider));
    this.detailReportProvider = DoubleCheck.provider(DetailReportProvider_Factory.create(providesBaseApiProvider));
    this.detailReportUseCaseProvider = DoubleCheck.provider(DetailReportUseCase_Factory.create((Provider) accountProvider, (Provider) detailReportProvider));
    // VtoRecordUseCase uses only local preferences and files, with no network provider.
    this.vtoRecordUseCaseProvider = DoubleCheck.provider(VtoRecordUseCase_Factory.create(multiprocessSharedPreferencesProvider, fileUtilProvider));
    this.marketBannerProvider = DoubleCheck.provider(MarketBannerProvider_Factory.create(providesBaseApiProvider));
    // MarketingBannerUseCase pairs the banner API provider with local preferences.
    this.marketingBannerUseCaseProvider = DoubleCheck.provider(MarketingBannerUseCase_Factory.create(multiprocessSharedPreferencesProvider, (Provider) marketBannerProvider));
    this.couponProvider = DoubleCheck.provider(CouponProvider_Factory.create(providesBaseApiProvider, BuildConfiguration_Factory.create()));
    // Of the 22 use cases, this is the only one not wrapped in DoubleCheck, so each get() on it
    // builds a new CouponUseCase. The CouponProvider, AccountProvider and WechatProvider it
    // receives are still the shared scoped instances.
    this.couponUseCaseProvider = CouponUseCase_Factory.create((Provider) accountProvider, (Provider) couponProvider, (Provider) wechatProvider);
    this.weChatSharingUseCaseProvider = DoubleCheck.provider(WeChatSharingUseCase_Factory.create((Provider) wechatProvider));
    this.shoppingCartProvider = DoubleCheck.provider(ShoppingCartProvider_Factory.create(providesBaseApiProvider));
    this.shoppingCartUseCaseProvider = DoubleCheck.provider(ShoppingCartUseCase_Factory.create((Provider) accountProvider, (Provider) shoppingCartProvider));
    this.visionProfileProvider = DoubleCheck.provider(VisionProfileProvider_Factory.create(providesBaseApiProvider));
    this.profileUseCaseProvider = DoubleCheck.provider(ProfileUseCase_Factory.create((Provider) accountProvider, (Provider) visionProfileProvider));
    // UseCases gathers all 22 use-case providers and is scoped. Every view model, the
    // ApplicationObserver and getUseCases() see the same aggregate. A new use case must be added
    // here, in the position UseCases_Factory.create takes it, as well as in its own provider line
    // above.
    this.useCasesProvider = DoubleCheck.provider(UseCases_Factory.create(analyticsUseCaseProvider, userUseCaseProvider, timerUseCaseProvider, recommendationsUseCaseProvider, checkoutUseCaseProvider, vpsCodeUseCaseProvider, featureFlagsUseCaseProvider, assetsUseCaseProvider, arUseCaseProvider, favoriteUseCaseProvider, quizUseCaseProvider, framesToUpdateUseCaseProvider, ordersUseCaseProvider, touchPointUseCaseProvider, myVisionUseCaseProvider, detailReportUseCaseProvider, vtoRecordUseCaseProvider, marketingBannerUseCaseProvider, couponUseCaseProvider, weChatSharingUseCaseProvider, shoppingCartUseCaseProvider, profileUseCaseProvider));
    // Scoped ApplicationObserver built from the shared UseCases and the background scheduler;
    // injectOptizeApplication hands it to the application.
    this.applicationObserverProvider = DoubleCheck.provider(ApplicationObserver_Factory.create(useCasesProvider, providesBackgroundSchedulerProvider));
    // From here on, view model providers are not wrapped, so each get() constructs a new view
    // model. That new view model still receives the shared UseCases and any scoped helpers, while
    // unscoped mappers and intent resolvers are built fresh for it. Most view model factories take
    // the background scheduler, UI scheduler and context as their last arguments.
    this.splashViewModelProvider = SplashViewModel_Factory.create(useCasesProvider, IntentResolver_Welcome_Factory.create(), IntentResolver_HomeScreen_Factory.create(), MarketingBannerMapper_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.startLoginProvider = IntentResolver_StartLogin_Factory.create(featureFlagsUseCaseProvider);
    this.createProfileViewModelProvider = CreateProfileViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_HomeScreen_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.quizIntroViewModelProvider = QuizIntroViewModel_Factory.create(useCasesProvider, IntentResolver_Quiz_Factory.create(), startLoginProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.quizViewModelProvider = QuizViewModel_Factory.create(useCasesProvider, IntentResolver_Quiz_Factory.create(), IntentResolver_HomeScreen_Factory.create(), startLoginProvider, providesResourcesProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.providesAppSharedDataProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppSharedDataFactory.create(applicationModuleParam));
    // MainViewModel is one of three view models reading the scoped AppSharedData, so state it sets
    // there is the same object FrameDetailsViewModel and OrderViewModel see.
    this.mainViewModelProvider = MainViewModel_Factory.create(useCasesProvider, providesAppSharedDataProvider, startLoginProvider, IntentResolver_FeaturesFlags_Factory.create(), IntentResolver_HomeScreen_Factory.create(), IntentResolver_TouchPoint_Factory.create(), IntentResolver_UrlBrowser_Factory.create(), MarketingBannerMapper_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // This factory takes its schedulers before its intent resolvers, unlike most view model
    // factories here. Argument positions follow each factory's own parameter list, not a common
    // pattern.
    this.recommendationFilterViewModelProvider = RecommendationFilterViewModel_Factory.create(useCasesProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, IntentResolver_RecommendationsFilter_Factory.create(), IntentResolver_HomeScreen_Factory.create(), contextProvider);
    // One scoped LocaleUtil. The unscoped Frame, Lens, Order and Coupon mappers each get this same
    // instance, and getLocaleUtil() returns it too.
    this.localeUtilProvider = DoubleCheck.provider(LocaleUtil_Factory.create());
    // Not scoped: each view model that asks for a FrameMapper gets its own, built from Resources
    // and the shared LocaleUtil.
    this.frameMapperProvider = FrameMapper_Factory.create(providesResourcesProvider, localeUtilProvider);
    this.providesTimerSchedulerProvider = SchedulerModule_ProvidesTimerSchedulerFactory.create(schedulerModuleParam);
    this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_FrameDetails_Factory.create(), IntentResolver_VirtualTryOn_Factory.create(), IntentResolver_HomeScreen_Factory.create(), frameMapperProvider, providesBackgroundSchedulerProvider, providesTimerSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.lensMapperProvider = LensMapper_Factory.create(providesResourcesProvider, localeUtilProvider);
    // With 16 arguments this is the widest view model. It reads both mappers defined just above,
    // so lensMapperProvider and frameMapperProvider must already be assigned here.
    this.frameDetailsViewModelProvider = FrameDetailsViewModel_Factory.create(useCasesProvider, providesAppSharedDataProvider, providesResourcesProvider, startLoginProvider, IntentResolver_FrameDetails_Factory.create(), IntentResolver_VirtualTryOn_Factory.create(), IntentResolver_Outer_Factory.create(), IntentResolver_TouchPoint_Factory.create(), IntentResolver_OrderIntent_Factory.create(), frameMapperProvider, lensMapperProvider, ColorMapper_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, providesTimerSchedulerProvider, contextProvider);
    this.checkoutMapperProvider = CheckoutMapper_Factory.create(providesResourcesProvider);
    // OrderMapper wraps a LensMapper. Since lensMapperProvider is unscoped, each OrderMapper built
    // here gets its own LensMapper.
    this.orderMapperProvider = OrderMapper_Factory.create(lensMapperProvider, localeUtilProvider);
    this.couponMapperProvider = CouponMapper_Factory.create(providesResourcesProvider, localeUtilProvider);
    // OrderViewModel reads the shared AppSharedData and three mappers, so checkout, order and
    // coupon mapping must all be assigned before this line.
    this.orderViewModelProvider = OrderViewModel_Factory.create(useCasesProvider, providesAppSharedDataProvider, IntentResolver_OrderIntent_Factory.create(), IntentResolver_Shipping_Factory.create(), startLoginProvider, IntentResolver_Coupon_Factory.create(), IntentResolver_HomeScreen_Factory.create(), checkoutMapperProvider, orderMapperProvider, couponMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.shippingViewModelProvider = ShippingViewModel_Factory.create(useCasesProvider, IntentResolver_AddressDetailPage_Factory.create(), startLoginProvider, IntentResolver_Shipping_Factory.create(), IntentResolver_Payment_Factory.create(), orderMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.paymentViewModelProvider = PaymentViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_Payment_Factory.create(), IntentResolver_PurchaseConfirmation_Factory.create(), IntentResolver_HomeScreen_Factory.create(), IntentResolver_MyOrders_Factory.create(), checkoutMapperProvider, orderMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.purchaseConfirmationViewModelProvider = PurchaseConfirmationViewModel_Factory.create(useCasesProvider, orderMapperProvider, frameMapperProvider, startLoginProvider, IntentResolver_PurchaseConfirmation_Factory.create(), IntentResolver_OrderDetail_Factory.create(), IntentResolver_HomeScreen_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // The QR code generator comes from an unscoped factory, so each VpsQrCodeViewModel gets a
    // fresh generator.
    this.vpsQrCodeViewModelProvider = VpsQrCodeViewModel_Factory.create(useCasesProvider, startLoginProvider, QrCodeGenerator_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // One of the few view models built without schedulers or context: only the use cases and a
    // home-screen resolver.
    this.featureFlagViewModelProvider = FeatureFlagViewModel_Factory.create(useCasesProvider, IntentResolver_HomeScreen_Factory.create());
    this.virtualTryOnViewModelProvider = VirtualTryOnViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_VirtualTryOn_Factory.create(), IntentResolver_FrameDetails_Factory.create(), IntentResolver_Outer_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, providesTimerSchedulerProvider, contextProvider);
    // MeViewModel has the most intent resolvers of any view model here, one per destination
    // reachable from it, each built fresh per view model.
    this.meViewModelProvider = MeViewModel_Factory.create(useCasesProvider, providesResourcesProvider, startLoginProvider, IntentResolver_Coupon_Factory.create(), IntentResolver_Quiz_Factory.create(), IntentResolver_MyOrders_Factory.create(), IntentResolver_Favorites_Factory.create(), IntentResolver_VpsQrCode_Factory.create(), IntentResolver_Contact_Factory.create(), IntentResolver_UrlBrowser_Factory.create(), IntentResolver_QrCodeRead_Factory.create(), orderMapperProvider, MarketingBannerMapper_Factory.create(), couponMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.touchPointViewModelProvider = TouchPointViewModel_Factory.create(useCasesProvider, providesResourcesProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.ordersViewModelProvider = OrdersViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_Payment_Factory.create(), IntentResolver_TouchPoint_Factory.create(), IntentResolver_HomeScreen_Factory.create(), IntentResolver_OrderDetail_Factory.create(), orderMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.myVisionMapperProvider = MyVisionMapper_Factory.create(providesResourcesProvider);
    this.myVisionViewModelProvider = MyVisionViewModel_Factory.create(useCasesProvider, providesResourcesProvider, startLoginProvider, IntentResolver_Quiz_Factory.create(), IntentResolver_VpsQrCode_Factory.create(), IntentResolver_DetailReport_Factory.create(), IntentResolver_UrlBrowser_Factory.create(), myVisionMapperProvider, lensMapperProvider, MarketingBannerMapper_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // QrCodeParser pairs the shared Gson with a fresh content decoder; only QrCodeReadViewModel
    // reads it.
    this.qrCodeParserProvider = QrCodeParser_Factory.create(providesGsonProvider, QrCodeContentDecoder_Factory.create());
    this.qrCodeReadViewModelProvider = QrCodeReadViewModel_Factory.create(useCasesProvider, providesResourcesProvider, startLoginProvider, IntentResolver_FrameDetails_Factory.create(), IntentResolver_Outer_Factory.create(), frameMapperProvider, qrCodeParserProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.detailReportMapperProvider = DetailReportMapper_Factory.create(providesResourcesProvider);
    this.detailReportViewModelProvider = DetailReportViewModel_Factory.create(useCasesProvider, providesResourcesProvider, startLoginProvider, IntentResolver_HomeScreen_Factory.create(), IntentResolver_TouchPoint_Factory.create(), detailReportMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // LoginViewModel takes all three schedulers in the order background, UI, timer.
    this.loginViewModelProvider = LoginViewModel_Factory.create(useCasesProvider, BuildConfiguration_Factory.create(), providesResourcesProvider, IntentResolver_HomeScreen_Factory.create(), IntentResolver_CreateProfile_Factory.create(), IntentResolver_UrlBrowser_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, providesTimerSchedulerProvider, contextProvider);
    this.urlBrowserViewModelProvider = UrlBrowserViewModel_Factory.create(useCasesProvider, IntentResolver_UrlBrowser_Factory.create(), IntentResolver_Outer_Factory.create());
    // Scoped SpannableBuilder from Resources; LensSelectionViewModel and getSpannableBuilder()
    // share this one instance.
    this.spannableBuilderProvider = DoubleCheck.provider(SpannableBuilder_Factory.create(providesResourcesProvider));
    this.lensSelectionViewModelProvider = LensSelectionViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_LensSelection_Factory.create(), IntentResolver_OrderIntent_Factory.create(), IntentResolver_TouchPoint_Factory.create(), lensMapperProvider, spannableBuilderProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.frameColorConfirmViewModelProvider = FrameColorConfirmViewModel_Factory.create(useCasesProvider, IntentResolver_LensSelection_Factory.create(), frameMapperProvider, ColorMapper_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.lensDetailViewModelProvider = LensDetailViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_Outer_Factory.create(), LensDetailMapper_Factory.create(), lensMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.addressDetailViewModelProvider = AddressDetailViewModel_Factory.create(useCasesProvider, BuildConfiguration_Factory.create(), startLoginProvider, IntentResolver_AddressDetailPage_Factory.create(), orderMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.orderDetailViewModelProvider = OrderDetailViewModel_Factory.create(useCasesProvider, providesResourcesProvider, startLoginProvider, IntentResolver_TouchPoint_Factory.create(), IntentResolver_OrderDetail_Factory.create(), orderMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(useCasesProvider, IntentResolver_HomeScreen_Factory.create(), startLoginProvider, IntentResolver_CreateProfile_Factory.create(), IntentResolver_Welcome_Factory.create(), IntentResolver_UrlBrowser_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, providesTimerSchedulerProvider, contextProvider);
    // Scoped UriDispatcher. DeepLinkViewModel holds the same object that getUriDispatcher()
    // returns typed as UriDispatcherContract.
    this.uriDispatcherProvider = DoubleCheck.provider(UriDispatcher_Factory.create());
    this.deepLinkViewModelProvider = DeepLinkViewModel_Factory.create(useCasesProvider, uriDispatcherProvider, startLoginProvider, IntentResolver_HomeScreen_Factory.create(), IntentResolver_FrameDetails_Factory.create(), IntentResolver_LensDetail_Factory.create(), IntentResolver_ThemeDetail_Factory.create(), IntentResolver_Quiz_Factory.create(), IntentResolver_Coupon_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_RecommendationsFilter_Factory.create(), IntentResolver_HomeScreen_Factory.create(), IntentResolver_UrlBrowser_Factory.create(), IntentResolver_ThemeDetail_Factory.create(), frameMapperProvider, MarketingBannerMapper_Factory.create(), providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // FrameListViewModel takes background, timer, UI, the same order as FavoritesViewModel and not
    // the order used by FrameDetailsViewModel.
    this.frameListViewModelProvider = FrameListViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_FrameDetails_Factory.create(), IntentResolver_VirtualTryOn_Factory.create(), providesBackgroundSchedulerProvider, providesTimerSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.themeDetailsViewModelProvider = ThemeDetailsViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_ThemeDetail_Factory.create(), ThemeMapper_Factory.create(), frameMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.couponListViewModelProvider = CouponListViewModel_Factory.create(useCasesProvider, providesResourcesProvider, startLoginProvider, IntentResolver_UrlBrowser_Factory.create(), IntentResolver_HomeScreen_Factory.create(), IntentResolver_Coupon_Factory.create(), couponMapperProvider, fileUtilProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    this.orderCouponViewModelProvider = OrderCouponViewModel_Factory.create(useCasesProvider, startLoginProvider, IntentResolver_Coupon_Factory.create(), couponMapperProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
    // Last view model provider of this pass. Each view model provider assigned here must also get
    // a put in initialize2; otherwise the map has no entry for that class.
    this.weChatShareViewModelProvider = WeChatShareViewModel_Factory.create(useCasesProvider, providesResourcesProvider, IntentResolver_Outer_Factory.create(), fileUtilProvider, providesBackgroundSchedulerProvider, providesUiForegroundSchedulerProvider, contextProvider);
  }

  /**
   * Second construction pass, split off from initialize. It has the same unchecked-cast
   * suppression for the raw Class and Provider casts in the map puts.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final ApplicationModule applicationModuleParam,
      final SchedulerModule schedulerModuleParam, final ApiModule apiModuleParam, final Context contextParam) {
    // builder(36) states the expected number of entries and matches the 36 puts below, so a new
    // view model needs both a put and a larger count. Each key is the view model's class. For
    // example, HomeViewModel.class maps to homeViewModelProvider, whose get() builds a new
    // HomeViewModel around the shared UseCases.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(36)
        .put((Class) SplashViewModel.class, (Provider) splashViewModelProvider)
        .put((Class) CreateProfileViewModel.class, (Provider) createProfileViewModelProvider)
        .put((Class) QuizIntroViewModel.class, (Provider) quizIntroViewModelProvider)
        .put((Class) QuizViewModel.class, (Provider) quizViewModelProvider)
        .put((Class) MainViewModel.class, (Provider) mainViewModelProvider)
        .put((Class) RecommendationFilterViewModel.class, (Provider) recommendationFilterViewModelProvider)
        .put((Class) FavoritesViewModel.class, (Provider) favoritesViewModelProvider)
        .put((Class) FrameDetailsViewModel.class, (Provider) frameDetailsViewModelProvider)
        .put((Class) OrderViewModel.class, (Provider) orderViewModelProvider)
        .put((Class) ShippingViewModel.class, (Provider) shippingViewModelProvider)
        .put((Class) PaymentViewModel.class, (Provider) paymentViewModelProvider)
        .put((Class) PurchaseConfirmationViewModel.class, (Provider) purchaseConfirmationViewModelProvider)
        .put((Class) VpsQrCodeViewModel.class, (Provider) vpsQrCodeViewModelProvider)
        .put((Class) FeatureFlagViewModel.class, (Provider) featureFlagViewModelProvider)
        .put((Class) VirtualTryOnViewModel.class, (Provider) virtualTryOnViewModelProvider)
        .put((Class) MeViewModel.class, (Provider) meViewModelProvider)
        .put((Class) TouchPointViewModel.class, (Provider) touchPointViewModelProvider)
        .put((Class) OrdersViewModel.class, (Provider) ordersViewModelProvider)
        .put((Class) MyVisionViewModel.class, (Provider) myVisionViewModelProvider)
        .put((Class) QrCodeReadViewModel.class, (Provider) qrCodeReadViewModelProvider)
        .put((Class) DetailReportViewModel.class, (Provider) detailReportViewModelProvider)
        .put((Class) LoginViewModel.class, (Provider) loginViewModelProvider)
        .put((Class) UrlBrowserViewModel.class, (Provider) urlBrowserViewModelProvider)
        .put((Class) LensSelectionViewModel.class, (Provider) lensSelectionViewModelProvider)
        .put((Class) FrameColorConfirmViewModel.class, (Provider) frameColorConfirmViewModelProvider)
        .put((Class) LensDetailViewModel.class, (Provider) lensDetailViewModelProvider)
        .put((Class) AddressDetailViewModel.class, (Provider) addressDetailViewModelProvider)
        .put((Class) OrderDetailViewModel.class, (Provider) orderDetailViewModelProvider)
        .put((Class) WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
        .put((Class) DeepLinkViewModel.class, (Provider) deepLinkViewModelProvider)
        .put((Class) HomeViewModel.class, (Provider) homeViewModelProvider)
        .put((Class) FrameListViewModel.class, (Provider) frameListViewModelProvider)
        .put((Class) ThemeDetailsViewModel.class, (Provider) themeDetailsViewModelProvider)
        .put((Class) CouponListViewModel.class, (Provider) couponListViewModelProvider)
        .put((Class) OrderCouponViewModel.class, (Provider) orderCouponViewModelProvider)
        .put((Class) WeChatShareViewModel.class, (Provider) weChatShareViewModelProvider)
        .build();
    // Scoped factory over the map provider; the map is the only input it gets from this component,
    // so a class missing from the map is unknown to it.
    this.baseViewModelFactoryProvider = DoubleCheck.provider(BaseViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Placed in this pass but depends only on the module and context; getGlideRequestManager()
    // reads it.
    this.providesGlideRequestManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesGlideRequestManagerFactory.create(applicationModuleParam, contextProvider));
  }

  /**
   * Sets the application's observer, logging helper and user-action API by delegating to
   * injectOptizeApplication.
   */
  @Override
  public void inject(OptizeApplication target) {
    injectOptizeApplication(target);
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public Resources getResources() {
    return ApplicationModule_ProvidesResourcesFactory.providesResources(applicationModule, context);
  }

  @Override
  public UseCases getUseCases() {
    return useCasesProvider.get();
  }

  @Override
  public BaseViewModelFactory getBaseViewModelFactory() {
    return baseViewModelFactoryProvider.get();
  }

  @Override
  public RequestManager getGlideRequestManager() {
    return providesGlideRequestManagerProvider.get();
  }

  @Override
  public Ar getAr() {
    return providesArProvider.get();
  }

  @Override
  public Editor getEditor() {
    return editorProvider.get();
  }

  @Override
  public MultiprocessSharedPreferences getMultiprocessSharedPreferences() {
    return multiprocessSharedPreferencesProvider.get();
  }

  @Override
  public LinearLayoutManager getLinearLayoutManager() {
    return ApplicationModule_ProvidesLayoutManagerFactory.providesLayoutManager(applicationModule, context);
  }

  @Override
  public AppSharedData getAppSharedData() {
    return providesAppSharedDataProvider.get();
  }

  @Override
  public UriDispatcherContract getUriDispatcher() {
    return uriDispatcherProvider.get();
  }

  @Override
  public LocaleUtil getLocaleUtil() {
    return localeUtilProvider.get();
  }

  @Override
  public SpannableBuilder getSpannableBuilder() {
    return spannableBuilderProvider.get();
  }

  @Override
  public Scheduler uiForegroundScheduler() {
    return SchedulerModule_ProvidesUiForegroundSchedulerFactory.providesUiForegroundScheduler(schedulerModule);
  }

  @Override
  public Scheduler uiBackgroundScheduler() {
    return SchedulerModule_ProvidesBackgroundSchedulerFactory.providesBackgroundScheduler(schedulerModule);
  }

  /**
   * Built fresh on each call with a new BuildConfiguration made directly, not through
   * BuildConfiguration_Factory; inject calls it once per injection.
   */
  private CustomisedTimber getCustomisedTimber() {
    return new CustomisedTimber(new BuildConfiguration());
  }

  /**
   * The observer and UserActionApi come from scoped providers, so the application holds the same
   * objects the rest of the graph uses: BehaviourProvider received this same UserActionApi.
   * Injecting the same application again sets the same observer and API but a new
   * CustomisedTimber. The returned instance is the argument itself.
   */
  private OptizeApplication injectOptizeApplication(OptizeApplication instance) {
    OptizeApplication_MembersInjector.injectApplicationObserver(instance, applicationObserverProvider.get());
    OptizeApplication_MembersInjector.injectCustomisedTimber(instance, getCustomisedTimber());
    OptizeApplication_MembersInjector.injectUserActionApi(instance, providesUserActionApiProvider.get());
    return instance;
  }

  /**
   * The only way to get a component; its sole input is the Context, and modules are made inside
   * build(), so callers cannot supply their own modules.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Null until context() is called; build() checks it.
     */
    private Context context;

    /**
     * Private, so outside code can only get a Builder through
     * DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerApplicationComponent(new ApplicationModule(), new SchedulerModule(), new ApiModule(), context);
    }
  }
}
