/*
 * Fills the view-model factory field of a QuizIntroActivity that already exists, since Android
 * creates activities itself and they cannot take constructor arguments. injectMembers asks the
 * provider for a factory on every call and hands it to the static setter. Other code can also call
 * that setter directly with a ready value.
 */
package cn.dravotro.opti.android.ui.quiz.intro;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizIntroActivity_MembersInjector implements MembersInjector<QuizIntroActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public QuizIntroActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuizIntroActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new QuizIntroActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuizIntroActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      QuizIntroActivity instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
