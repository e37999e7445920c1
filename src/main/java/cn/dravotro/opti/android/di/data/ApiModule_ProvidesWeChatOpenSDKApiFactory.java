/*
 * Supplies the IWXAPI object of the WeChat Open SDK to a Dagger graph by calling
 * ApiModule.providesWeChatOpenSDKApi with a Context provider and a resolved BuildConfiguration.
 * create builds the factory, and the static method makes the module call and throws if the result
 * is null.
 */
package cn.dravotro.opti.android.di.data;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BuildConfiguration;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesWeChatOpenSDKApiFactory implements Factory<IWXAPI> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public ApiModule_ProvidesWeChatOpenSDKApiFactory(ApiModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public IWXAPI get() {
    // Unlike the other inputs, the Context provider is passed on unresolved, so the module method
    // decides whether and when to call get() on it; the BuildConfiguration is resolved here before
    // the call.
    return providesWeChatOpenSDKApi(module, contextProvider, buildConfigurationProvider.get());
  }

  public static ApiModule_ProvidesWeChatOpenSDKApiFactory create(ApiModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    return new ApiModule_ProvidesWeChatOpenSDKApiFactory(module, contextProvider, buildConfigurationProvider);
  }

  public static IWXAPI providesWeChatOpenSDKApi(ApiModule instance,
      Provider<Context> contextProvider, BuildConfiguration buildConfiguration) {
    // The static method's signature takes Provider<Context> too, matching the module method, so a
    // caller of this method must hand over a provider, not a Context. A null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesWeChatOpenSDKApi(contextProvider, buildConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
