/*
 * Provides IntentResolver.RecommendationsFilter to Dagger, building each one with the empty
 * constructor because no inputs are injected.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_RecommendationsFilter_Factory implements Factory<IntentResolver.RecommendationsFilter> {
  /**
   * Reused by every create() call; sharing works because the factory has no providers and get()
   * always allocates a new RecommendationsFilter.
   */
  private static final IntentResolver_RecommendationsFilter_Factory INSTANCE = new IntentResolver_RecommendationsFilter_Factory();

  @Override
  public IntentResolver.RecommendationsFilter get() {
    return newInstance();
  }

  public static IntentResolver_RecommendationsFilter_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.RecommendationsFilter newInstance() {
    return new IntentResolver.RecommendationsFilter();
  }
}
