/*
 * Supplies the context to an already constructed RecommendationFilterViewModel by delegating to
 * BaseViewModel_MembersInjector. It keeps one provider and reads it on each injectMembers call,
 * and sets nothing else on the view model.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationFilterViewModel_MembersInjector implements MembersInjector<RecommendationFilterViewModel> {
  private final Provider<Context> contextProvider;

  public RecommendationFilterViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecommendationFilterViewModel> create(
      Provider<Context> contextProvider) {
    return new RecommendationFilterViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecommendationFilterViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
