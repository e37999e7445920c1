/*
 * Supplies ColorMapper instances with no dependencies; create() returns one shared stateless
 * factory, yet each get() builds a new mapper.
 */
package cn.dravotro.opti.android.ui.mapper;

import dagger.internal.Factory;

public final class ColorMapper_Factory implements Factory<ColorMapper> {
  private static final ColorMapper_Factory INSTANCE = new ColorMapper_Factory();

  @Override
  public ColorMapper get() {
    return new ColorMapper();
  }

  public static ColorMapper_Factory create() {
    return INSTANCE;
  }

  public static ColorMapper newInstance() {
    return new ColorMapper();
  }
}
