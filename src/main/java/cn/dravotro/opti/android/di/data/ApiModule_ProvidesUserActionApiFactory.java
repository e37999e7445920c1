/*
 * Supplies the UserActionApi type to a Dagger graph: get() obtains a UserActionApiImpl from its
 * provider and passes it to ApiModule.providesUserActionApi, whose result is exposed as the
 * UserActionApi interface. create builds the factory, and the static method makes the module call
 * and rejects null.
 */
package cn.dravotro.opti.android.di.data;

import cn.dravotro.opti.android.data.api.UserActionApi;
import cn.dravotro.opti.android.data.api.UserActionApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesUserActionApiFactory implements Factory<UserActionApi> {
  private final ApiModule module;

  private final Provider<UserActionApiImpl> userActionApiImplProvider;

  public ApiModule_ProvidesUserActionApiFactory(ApiModule module,
      Provider<UserActionApiImpl> userActionApiImplProvider) {
    this.module = module;
    this.userActionApiImplProvider = userActionApiImplProvider;
  }

  @Override
  public UserActionApi get() {
    // A UserActionApiImpl is requested from its provider on each call, so dependents receive
    // whatever that provider yields each time.
    return providesUserActionApi(module, userActionApiImplProvider.get());
  }

  public static ApiModule_ProvidesUserActionApiFactory create(ApiModule module,
      Provider<UserActionApiImpl> userActionApiImplProvider) {
    return new ApiModule_ProvidesUserActionApiFactory(module, userActionApiImplProvider);
  }

  public static UserActionApi providesUserActionApi(ApiModule instance,
      UserActionApiImpl userActionApiImpl) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesUserActionApi(userActionApiImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
