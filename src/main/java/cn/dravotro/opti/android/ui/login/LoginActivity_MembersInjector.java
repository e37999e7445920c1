/*
 * Fills three fields of a LoginActivity from Dagger providers: the view-model factory, a spannable
 * text builder and a window helper. injectMembers pulls one value from each provider and hands it
 * to a static setter, in the order factory, builder, window helper. The static setters can also be
 * called on their own.
 */
package cn.dravotro.opti.android.ui.login;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.SpannableBuilder;
import cn.dravotro.opti.android.util.WindowCustomUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  private final Provider<WindowCustomUtil> windowCustomUtilProvider;

  public LoginActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<SpannableBuilder> spannableBuilderProvider,
      Provider<WindowCustomUtil> windowCustomUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.windowCustomUtilProvider = windowCustomUtilProvider;
  }

  /**
   * Only stores the providers; none of them is consulted until injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<SpannableBuilder> spannableBuilderProvider,
      Provider<WindowCustomUtil> windowCustomUtilProvider) {
    return new LoginActivity_MembersInjector(
        viewModelFactoryProvider, spannableBuilderProvider, windowCustomUtilProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Values are fetched one after another. If a later provider throws, the fields already written
    // stay set on the activity.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
    injectWindowCustomUtil(instance, windowCustomUtilProvider.get());
  }

  public static void injectViewModelFactory(
      LoginActivity instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSpannableBuilder(
      LoginActivity instance, SpannableBuilder spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }

  public static void injectWindowCustomUtil(
      LoginActivity instance, WindowCustomUtil windowCustomUtil) {
    instance.windowCustomUtil = windowCustomUtil;
  }
}
