/*
 * Supplies IntentResolver.FeaturesFlags to Dagger; with nothing to inject, each request simply
 * constructs a new object.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_FeaturesFlags_Factory implements Factory<IntentResolver.FeaturesFlags> {
  /**
   * Created eagerly when this class loads and reused by every create() call, which works because
   * the factory has no instance fields.
   */
  private static final IntentResolver_FeaturesFlags_Factory INSTANCE = new IntentResolver_FeaturesFlags_Factory();

  @Override
  public IntentResolver.FeaturesFlags get() {
    return newInstance();
  }

  public static IntentResolver_FeaturesFlags_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.FeaturesFlags newInstance() {
    return new IntentResolver.FeaturesFlags();
  }
}
