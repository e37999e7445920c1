/*
 * A Dagger Factory with no dependencies: create hands back one shared factory, yet each get()
 * builds a new LocaleUtil.
 */
package cn.dravotro.opti.android.util;

import dagger.internal.Factory;

public final class LocaleUtil_Factory implements Factory<LocaleUtil> {
  private static final LocaleUtil_Factory INSTANCE = new LocaleUtil_Factory();

  @Override
  public LocaleUtil get() {
    return newInstance();
  }

  public static LocaleUtil_Factory create() {
    return INSTANCE;
  }

  public static LocaleUtil newInstance() {
    return new LocaleUtil();
  }
}
