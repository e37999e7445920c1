/*
 * Builds LoginProvider for Dagger from the API client, the multiprocess shared preferences and
 * Gson. get() reads the three providers on every call and passes them to newInstance in
 * constructor order, so each call yields a new LoginProvider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginProvider_Factory implements Factory<LoginProvider> {
  private final Provider<OptiApi> optiApiProvider;

  /**
   * Despite its name, this field supplies MultiprocessSharedPreferences, the same type
   * AccountProvider_Factory passes on. Whether the two providers share one object depends on that
   * type's binding.
   */
  private final Provider<MultiprocessSharedPreferences> sharedPreferencesUtilProvider;

  private final Provider<Gson> gsonProvider;

  public LoginProvider_Factory(Provider<OptiApi> optiApiProvider, Provider<MultiprocessSharedPreferences> sharedPreferencesUtilProvider, Provider<Gson> gsonProvider) {
    this.optiApiProvider = optiApiProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginProvider get() {
    return newInstance(optiApiProvider.get(), sharedPreferencesUtilProvider.get(), gsonProvider.get());
  }

  public static LoginProvider_Factory create(Provider<OptiApi> optiApiProvider, Provider<MultiprocessSharedPreferences> sharedPreferencesUtilProvider, Provider<Gson> gsonProvider) {
    return new LoginProvider_Factory(optiApiProvider, sharedPreferencesUtilProvider, gsonProvider);
  }

  public static LoginProvider newInstance(OptiApi optiApi, MultiprocessSharedPreferences sharedPreferencesUtil, Gson gson) {
    return new LoginProvider(optiApi, sharedPreferencesUtil, gson);
  }
}
