/*
 * Supplies LensDetailMapper instances with no dependencies; create() returns one shared stateless
 * factory, while each get() constructs a fresh mapper.
 */
package cn.dravotro.opti.android.ui.mapper;

import dagger.internal.Factory;

public final class LensDetailMapper_Factory implements Factory<LensDetailMapper> {
  private static final LensDetailMapper_Factory INSTANCE = new LensDetailMapper_Factory();

  @Override
  public LensDetailMapper get() {
    return new LensDetailMapper();
  }

  public static LensDetailMapper_Factory create() {
    return INSTANCE;
  }

  public static LensDetailMapper newInstance() {
    return new LensDetailMapper();
  }
}
