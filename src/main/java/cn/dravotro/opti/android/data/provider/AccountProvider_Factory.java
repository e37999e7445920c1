/*
 * Builds AccountProvider for Dagger from the API client, the multiprocess shared preferences and
 * Gson. get() reads the three providers every time it runs and passes their values to newInstance
 * in constructor order, so each call produces a new AccountProvider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountProvider_Factory implements Factory<AccountProvider> {
  private final Provider<OptiApi> apiProvider;

  /**
   * Despite its name, this field supplies MultiprocessSharedPreferences. The declared type, not
   * the name, decides which binding it receives.
   */
  private final Provider<MultiprocessSharedPreferences> sharedPreferencesUtilProvider;

  private final Provider<Gson> gsonProvider;

  public AccountProvider_Factory(Provider<OptiApi> apiProvider, Provider<MultiprocessSharedPreferences> sharedPreferencesUtilProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountProvider get() {
    return newInstance(apiProvider.get(), sharedPreferencesUtilProvider.get(), gsonProvider.get());
  }

  public static AccountProvider_Factory create(Provider<OptiApi> apiProvider, Provider<MultiprocessSharedPreferences> sharedPreferencesUtilProvider, Provider<Gson> gsonProvider) {
    return new AccountProvider_Factory(apiProvider, sharedPreferencesUtilProvider, gsonProvider);
  }

  public static AccountProvider newInstance(OptiApi api, MultiprocessSharedPreferences sharedPreferencesUtil, Gson gson) {
    return new AccountProvider(api, sharedPreferencesUtil, gson);
  }
}
