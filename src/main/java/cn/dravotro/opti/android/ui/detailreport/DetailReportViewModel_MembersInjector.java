/*
 * Injects the Context, the only member of DetailReportViewModel handled here. On every
 * injectMembers call it takes a fresh value from the provider and writes it through
 * BaseViewModel_MembersInjector.injectContext, the same routine
 * DetailReportViewModel_Factory.get() calls after construction.
 */
package cn.dravotro.opti.android.ui.detailreport;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailReportViewModel_MembersInjector implements MembersInjector<DetailReportViewModel> {
  private final Provider<Context> contextProvider;

  public DetailReportViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DetailReportViewModel> create(Provider<Context> contextProvider) {
    return new DetailReportViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DetailReportViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
