/*
 * Creates UserActionProvider objects for injection: get() resolves the OptiApi provider given to
 * create() or to the constructor and passes the API to newInstance, which builds a new
 * UserActionProvider on every call.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActionProvider_Factory implements Factory<UserActionProvider> {
  private final Provider<OptiApi> apiProvider;

  public UserActionProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserActionProvider get() {
    return newInstance(apiProvider.get());
  }

  public static UserActionProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new UserActionProvider_Factory(apiProvider);
  }

  public static UserActionProvider newInstance(OptiApi api) {
    return new UserActionProvider(api);
  }
}
