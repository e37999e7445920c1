/*
 * Maps each domain contract interface to its data-layer provider class, so code that asks for a
 * contract receives the provider without depending on its type. The @Binds methods have no body;
 * Dagger builds the parameter's type through that type's own binding, such as an @Inject
 * constructor, and hands it back under the contract's key. Method names play no part in
 * resolution; only the parameter and return types do.
 */
package cn.dravotro.opti.android.di.data

import cn.dravotro.opti.android.data.provider.AccountProvider
import cn.dravotro.opti.android.data.provider.AnalyticsProvider
import cn.dravotro.opti.android.data.provider.AssetsProvider
import cn.dravotro.opti.android.data.provider.BehaviourProvider
import cn.dravotro.opti.android.data.provider.CheckoutProvider
import cn.dravotro.opti.android.data.provider.CouponProvider
import cn.dravotro.opti.android.data.provider.DetailReportProvider
import cn.dravotro.opti.android.data.provider.FavoriteProvider
import cn.dravotro.opti.android.data.provider.LoginProvider
import cn.dravotro.opti.android.data.provider.MarketBannerProvider
import cn.dravotro.opti.android.data.provider.MyVisionProvider
import cn.dravotro.opti.android.data.provider.OrdersProvider
import cn.dravotro.opti.android.data.provider.QuizProvider
import cn.dravotro.opti.android.data.provider.RecommendationsProvider
import cn.dravotro.opti.android.data.provider.ShoppingCartProvider
import cn.dravotro.opti.android.data.provider.UserActionProvider
import cn.dravotro.opti.android.data.provider.VisionProfileProvider
import cn.dravotro.opti.android.data.provider.VpsProvider
import cn.dravotro.opti.android.data.provider.WechatProvider
import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.contract.AssetsContract
import cn.dravotro.opti.android.domain.contract.BehaviourContract
import cn.dravotro.opti.android.domain.contract.CheckoutContract
import cn.dravotro.opti.android.domain.contract.CouponContract
import cn.dravotro.opti.android.domain.contract.DetailReportContract
import cn.dravotro.opti.android.domain.contract.FavoriteContract
import cn.dravotro.opti.android.domain.contract.LoginContract
import cn.dravotro.opti.android.domain.contract.MarketingBannerContract
import cn.dravotro.opti.android.domain.contract.MyVisionContract
import cn.dravotro.opti.android.domain.contract.OrdersContract
import cn.dravotro.opti.android.domain.contract.QuizContract
import cn.dravotro.opti.android.domain.contract.RecommendationsContract
import cn.dravotro.opti.android.domain.contract.ShoppingCartContract
import cn.dravotro.opti.android.domain.contract.UserActionContract
import cn.dravotro.opti.android.domain.contract.VisionProfileContract
import cn.dravotro.opti.android.domain.contract.VpsContract
import cn.dravotro.opti.android.domain.contract.WechatContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ProviderModule {

    @Binds
    @Singleton
    abstract fun providesAccountContract(provider: AccountProvider): AccountContract

    @Binds
    @Singleton
    abstract fun providesAnalyticsContract(provider: AnalyticsProvider): AnalyticsContract

    @Binds
    @Singleton
    abstract fun providesAssetsContract(provider: AssetsProvider): AssetsContract

    @Binds
    @Singleton
    abstract fun providesBehaviourContract(provider: BehaviourProvider): BehaviourContract

    /**
     * A contract can be bound only once per component; a second CheckoutContract binding in any
     * installed module makes Dagger fail at compile time with a duplicate binding error.
     */
    @Binds
    @Singleton
    abstract fun providesCheckoutContract(provider: CheckoutProvider): CheckoutContract

    @Binds
    @Singleton
    abstract fun providesCouponContract(provider: CouponProvider): CouponContract

    @Binds
    @Singleton
    abstract fun providesDetailReportContract(provider: DetailReportProvider): DetailReportContract

    @Binds
    @Singleton
    abstract fun providesFavoriteContract(provider: FavoriteProvider): FavoriteContract

    @Binds
    @Singleton
    abstract fun providesLoginContract(provider: LoginProvider): LoginContract

    /**
     * The method name says MarketingBannerContract while the class bound is MarketBannerProvider;
     * the types, not the name, decide what gets injected.
     */
    @Binds
    @Singleton
    abstract fun providesMarketingBannerContract(provider: MarketBannerProvider): MarketingBannerContract

    @Binds
    @Singleton
    abstract fun providesMyVisionContract(provider: MyVisionProvider): MyVisionContract

    @Binds
    @Singleton
    abstract fun providesOrdersContract(provider: OrdersProvider): OrdersContract

    @Binds
    @Singleton
    abstract fun providesQuizContract(provider: QuizProvider): QuizContract

    @Binds
    @Singleton
    abstract fun providesRecommendationsContract(provider: RecommendationsProvider): RecommendationsContract

    /**
     * The parameter type must be a subtype of ShoppingCartContract, or the binding does not
     * compile.
     */
    @Binds
    @Singleton
    abstract fun providesShoppingCartContract(provider: ShoppingCartProvider): ShoppingCartContract

    /**
     * This binds the contract side only; UserActionApi is bound in ApiModule under its own key.
     */
    @Binds
    @Singleton
    abstract fun providesUserActionContract(provider: UserActionProvider): UserActionContract

    @Binds
    @Singleton
    abstract fun providesVisionProfileContract(provider: VisionProfileProvider): VisionProfileContract

    @Binds
    @Singleton
    abstract fun providesVpsContract(provider: VpsProvider): VpsContract

    @Binds
    @Singleton
    abstract fun providesWechatContract(provider: WechatProvider): WechatContract
}
