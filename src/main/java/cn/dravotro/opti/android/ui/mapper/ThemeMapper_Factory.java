package cn.dravotro.opti.android.ui.mapper;

import dagger.internal.Factory;

public final class ThemeMapper_Factory implements Factory<ThemeMapper> {
  /**
   * ThemeMapper needs no dependencies, so create() always returns this one shared factory.
   */
  private static final ThemeMapper_Factory INSTANCE = new ThemeMapper_Factory();

  @Override
  public ThemeMapper get() {
    return new ThemeMapper();
  }

  public static ThemeMapper_Factory create() {
    return INSTANCE;
  }

  public static ThemeMapper newInstance() {
    return new ThemeMapper();
  }
}
