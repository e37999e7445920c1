/*
 * Builds BehaviourProvider for Dagger from the user action API and UserActionMapper. get() reads
 * both providers on every call and passes their values to newInstance in constructor order.
 * create() only stores the providers.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.UserActionApi;
import cn.dravotro.opti.android.data.mapper.UserActionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BehaviourProvider_Factory implements Factory<BehaviourProvider> {
  /**
   * OptizeApplication_MembersInjector also sets this same UserActionApi type on the application.
   * Whether both receive the same object depends on the scope of its binding.
   */
  private final Provider<UserActionApi> userActionApiProvider;

  private final Provider<UserActionMapper> userActionMapperProvider;

  public BehaviourProvider_Factory(Provider<UserActionApi> userActionApiProvider, Provider<UserActionMapper> userActionMapperProvider) {
    this.userActionApiProvider = userActionApiProvider;
    this.userActionMapperProvider = userActionMapperProvider;
  }

  @Override
  public BehaviourProvider get() {
    return newInstance(userActionApiProvider.get(), userActionMapperProvider.get());
  }

  public static BehaviourProvider_Factory create(Provider<UserActionApi> userActionApiProvider, Provider<UserActionMapper> userActionMapperProvider) {
    return new BehaviourProvider_Factory(userActionApiProvider, userActionMapperProvider);
  }

  public static BehaviourProvider newInstance(UserActionApi userActionApi, UserActionMapper userActionMapper) {
    return new BehaviourProvider(userActionApi, userActionMapper);
  }
}
