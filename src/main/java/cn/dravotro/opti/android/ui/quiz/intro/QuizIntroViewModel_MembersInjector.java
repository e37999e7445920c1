/*
 * Sets the Context held by the base view model on a QuizIntroViewModel that already exists. It
 * reuses the base injector's static setter instead of writing the field here. Each injectMembers
 * call asks the provider again, so repeated calls can replace the Context.
 */
package cn.dravotro.opti.android.ui.quiz.intro;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizIntroViewModel_MembersInjector implements MembersInjector<QuizIntroViewModel> {
  private final Provider<Context> contextProvider;

  public QuizIntroViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<QuizIntroViewModel> create(Provider<Context> contextProvider) {
    return new QuizIntroViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(QuizIntroViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
