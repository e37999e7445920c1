/*
 * Sets the context on an existing QuizViewModel by delegating to the base view model's injector.
 * It fills no member besides the context.
 */
package cn.dravotro.opti.android.ui.quiz;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizViewModel_MembersInjector implements MembersInjector<QuizViewModel> {
  private final Provider<Context> contextProvider;

  public QuizViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<QuizViewModel> create(Provider<Context> contextProvider) {
    return new QuizViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(QuizViewModel instance) {
    // Each injection fetches a value from the provider and assigns it again.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
