/*
 * Fills the injected fields of an OptizeApplication that already exists, since the Android
 * platform creates the Application object itself. injectMembers asks each of its three providers
 * for a value and writes it into the matching field through the static inject methods, which can
 * also set a single field on their own. Because the fields are assigned directly, they must be
 * visible from this package.
 */
package cn.dravotro.opti.android.app;

import cn.dravotro.opti.android.data.api.UserActionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptizeApplication_MembersInjector implements MembersInjector<OptizeApplication> {
  private final Provider<ApplicationObserver> applicationObserverProvider;

  private final Provider<CustomisedTimber> customisedTimberProvider;

  private final Provider<UserActionApi> userActionApiProvider;

  public OptizeApplication_MembersInjector(Provider<ApplicationObserver> applicationObserverProvider,
      Provider<CustomisedTimber> customisedTimberProvider,
      Provider<UserActionApi> userActionApiProvider) {
    this.applicationObserverProvider = applicationObserverProvider;
    this.customisedTimberProvider = customisedTimberProvider;
    this.userActionApiProvider = userActionApiProvider;
  }

  public static MembersInjector<OptizeApplication> create(
      Provider<ApplicationObserver> applicationObserverProvider,
      Provider<CustomisedTimber> customisedTimberProvider,
      Provider<UserActionApi> userActionApiProvider) {
    return new OptizeApplication_MembersInjector(applicationObserverProvider, customisedTimberProvider, userActionApiProvider);
  }

  @Override
  public void injectMembers(OptizeApplication instance) {
    // Fields are set in this order: observer, then logging tree, then user action API. If a
    // provider throws, the fields after it stay unset.
    injectApplicationObserver(instance, applicationObserverProvider.get());
    injectCustomisedTimber(instance, customisedTimberProvider.get());
    injectUserActionApi(instance, userActionApiProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so nothing runs on the application
   * when the value arrives.
   */
  public static void injectApplicationObserver(OptizeApplication instance,
      ApplicationObserver applicationObserver) {
    instance.applicationObserver = applicationObserver;
  }

  public static void injectCustomisedTimber(OptizeApplication instance,
      CustomisedTimber customisedTimber) {
    instance.customisedTimber = customisedTimber;
  }

  public static void injectUserActionApi(OptizeApplication instance, UserActionApi userActionApi) {
    instance.userActionApi = userActionApi;
  }
}
