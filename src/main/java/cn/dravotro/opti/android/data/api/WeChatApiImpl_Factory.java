/*
 * Builds WeChatApiImpl for Dagger from the WeChat SDK handle (IWXAPI), the build configuration and
 * FileUtil. get() takes one value from each provider and passes them to newInstance, which calls
 * the constructor in the same order.
 */
package cn.dravotro.opti.android.data.api;

import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.util.FileUtil;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeChatApiImpl_Factory implements Factory<WeChatApiImpl> {
  private final Provider<IWXAPI> iwxApiProvider;

  /**
   * A new BuildConfiguration loads its properties file when it is constructed. If this provider
   * makes a new one on each call, every get() repeats that load.
   */
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public WeChatApiImpl_Factory(Provider<IWXAPI> iwxApiProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<FileUtil> fileUtilProvider) {
    this.iwxApiProvider = iwxApiProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public WeChatApiImpl get() {
    return newInstance(iwxApiProvider.get(), buildConfigurationProvider.get(), fileUtilProvider.get());
  }

  public static WeChatApiImpl_Factory create(Provider<IWXAPI> iwxApiProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<FileUtil> fileUtilProvider) {
    return new WeChatApiImpl_Factory(iwxApiProvider, buildConfigurationProvider, fileUtilProvider);
  }

  public static WeChatApiImpl newInstance(IWXAPI iwxApi, BuildConfiguration buildConfiguration, FileUtil fileUtil) {
    return new WeChatApiImpl(iwxApi, buildConfiguration, fileUtil);
  }
}
