/*
 * AnalyticsMapper needs no dependencies, so one shared factory object serves every request, while
 * get() still builds a new mapper each time.
 */
package cn.dravotro.opti.android.data.mapper;

import dagger.internal.Factory;

public final class AnalyticsMapper_Factory implements Factory<AnalyticsMapper> {
  private static final AnalyticsMapper_Factory INSTANCE = new AnalyticsMapper_Factory();

  @Override
  public AnalyticsMapper get() {
    return newInstance();
  }

  public static AnalyticsMapper_Factory create() {
    return INSTANCE;
  }

  public static AnalyticsMapper newInstance() {
    return new AnalyticsMapper();
  }
}
