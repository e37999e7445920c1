/*
 * Declares a map for Dagger from each listed ViewModel class to a Provider of that ViewModel, and
 * binds ViewModelProvider.Factory to BaseViewModelFactory. Each @Binds @IntoMap method adds one
 * entry, keyed by the class in its ViewModelKey. A component that installs this module can inject
 * the whole map as Map<Class<out ViewModel>, Provider<ViewModel>>. The methods are abstract and
 * never called; Dagger generates the bindings. Adding a ViewModel means adding one such method
 * whose key and parameter name the same class.
 */
package cn.dravotro.opti.android.di.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.ui.browser.UrlBrowserViewModel
import cn.dravotro.opti.android.ui.checkout.OrderViewModel
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailViewModel
import cn.dravotro.opti.android.ui.checkout.payment.PaymentViewModel
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationViewModel
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingViewModel
import cn.dravotro.opti.android.ui.coupon.CouponListViewModel
import cn.dravotro.opti.android.ui.createprofile.CreateProfileViewModel
import cn.dravotro.opti.android.ui.deeplink.DeepLinkViewModel
import cn.dravotro.opti.android.ui.detailreport.DetailReportViewModel
import cn.dravotro.opti.android.ui.favorites.FavoritesViewModel
import cn.dravotro.opti.android.ui.feature_flags.FeatureFlagViewModel
import cn.dravotro.opti.android.ui.framedetails.FrameColorConfirmViewModel
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsViewModel
import cn.dravotro.opti.android.ui.lens.LensSelectionViewModel
import cn.dravotro.opti.android.ui.lens.detail.LensDetailViewModel
import cn.dravotro.opti.android.ui.login.LoginViewModel
import cn.dravotro.opti.android.ui.main.MainViewModel
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewModel
import cn.dravotro.opti.android.ui.main.framelist.filters.RecommendationFilterViewModel
import cn.dravotro.opti.android.ui.main.home.HomeViewModel
import cn.dravotro.opti.android.ui.main.me.MeViewModel
import cn.dravotro.opti.android.ui.main.myvision.MyVisionViewModel
import cn.dravotro.opti.android.ui.orders.OrdersViewModel
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponViewModel
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailViewModel
import cn.dravotro.opti.android.ui.qrcode.QrCodeReadViewModel
import cn.dravotro.opti.android.ui.quiz.QuizViewModel
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroViewModel
import cn.dravotro.opti.android.ui.share.WeChatShareViewModel
import cn.dravotro.opti.android.ui.splash.SplashViewModel
import cn.dravotro.opti.android.ui.theme.ThemeDetailsViewModel
import cn.dravotro.opti.android.ui.touchpoint.TouchPointViewModel
import cn.dravotro.opti.android.ui.virtualtryon.VirtualTryOnViewModel
import cn.dravotro.opti.android.ui.vpsqrcode.VpsQrCodeViewModel
import cn.dravotro.opti.android.ui.welcome.WelcomeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * This module is responsible for building ViewModels
 */
@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(FrameDetailsViewModel::class)
    abstract fun bindFrameDetailsViewModelNew(viewModel: FrameDetailsViewModel): ViewModel

    /**
     * If two methods carry the same ViewModelKey, Dagger fails at compile time with a duplicate
     * map key, so each class may appear only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FrameListViewModel::class)
    abstract fun bindFrameListViewModel(viewModel: FrameListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UrlBrowserViewModel::class)
    abstract fun bindUrlBrowserViewModel(viewModel: UrlBrowserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FrameColorConfirmViewModel::class)
    abstract fun bindFrameColorConfirmViewModel(viewModel: FrameColorConfirmViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecommendationFilterViewModel::class)
    abstract fun bindRecommendationFilterViewModel(viewModel: RecommendationFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateProfileViewModel::class)
    abstract fun bindCreateProfileViewModel(viewModel: CreateProfileViewModel): ViewModel

    /**
     * Dagger does not compare the key with the parameter type, so if the two named different
     * classes, the lookup for one class would return an instance of the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LensSelectionViewModel::class)
    abstract fun bindLensSelectionViewModel(viewModel: LensSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchaseConfirmationViewModel::class)
    abstract fun bindPurchaseConfirmationViewModel(viewModel: PurchaseConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeChatShareViewModel::class)
    abstract fun bindWeChatShareViewModel(viewModel: WeChatShareViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeatureFlagViewModel::class)
    abstract fun bindFeatureFlagViewModel(viewModel: FeatureFlagViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    abstract fun bindFavoritesViewModel(viewModel: FavoritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ThemeDetailsViewModel::class)
    abstract fun bindThemeDetailsViewModel(viewModel: ThemeDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DetailReportViewModel::class)
    abstract fun bindDetailReportViewModel(viewModel: DetailReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    abstract fun bindWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel

    /**
     * The key, not the method name, places the entry, so this one is stored under
     * LoginViewModel::class.java. The same holds for bindMyOrdersViewModel and
     * bindQrCodeScanViewModel with their own key classes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginRevampViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeepLinkViewModel::class)
    abstract fun bindDeepLinkViewModel(viewModel: DeepLinkViewModel): ViewModel

    /**
     * A lookup such as map[HomeViewModel::class.java] yields a Provider whose get() asks Dagger
     * for a HomeViewModel. A ViewModel class with no method here is absent from the map, so
     * looking it up returns null.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyVisionViewModel::class)
    abstract fun bindMyVisionViewModel(viewModel: MyVisionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeViewModel::class)
    abstract fun bindMeViewModel(viewModel: MeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderDetailViewModel::class)
    abstract fun bindOrderDetailViewModel(viewModel: OrderDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrdersViewModel::class)
    abstract fun bindMyOrdersViewModel(viewModel: OrdersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    abstract fun bindPaymentViewModel(viewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddressDetailViewModel::class)
    abstract fun bindAddressViewModel(viewModel: AddressDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LensDetailViewModel::class)
    abstract fun bindLensDetailViewModel(viewModel: LensDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderViewModel::class)
    abstract fun bindOrderViewModel(viewModel: OrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShippingViewModel::class)
    abstract fun bindShippingViewModel(viewModel: ShippingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QrCodeReadViewModel::class)
    abstract fun bindQrCodeScanViewModel(viewModel: QrCodeReadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TouchPointViewModel::class)
    abstract fun bindTouchPointViewModel(viewModel: TouchPointViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpsQrCodeViewModel::class)
    abstract fun bindVpsQrCodeViewModel(viewModel: VpsQrCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VirtualTryOnViewModel::class)
    abstract fun bindVirtualTryOnViewModel(viewModel: VirtualTryOnViewModel): ViewModel

    /**
     * OrderCouponViewModel and CouponListViewModel are distinct keys with separate entries, so a
     * lookup with one class never returns the other's provider.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OrderCouponViewModel::class)
    abstract fun bindCouponSelectViewModel(viewModel: OrderCouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CouponListViewModel::class)
    abstract fun bindCouponListViewModel(viewModel: CouponListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuizIntroViewModel::class)
    abstract fun bindQuizIntroViewModel(viewModel: QuizIntroViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuizViewModel::class)
    abstract fun bindQuizViewModel(viewModel: QuizViewModel): ViewModel

    /**
     * This binding is not a map entry. Wherever ViewModelProvider.Factory is injected, Dagger
     * supplies a BaseViewModelFactory, which must itself be constructible by Dagger. Whether that
     * factory reads the map is decided by its own constructor.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: BaseViewModelFactory): ViewModelProvider.Factory
}
