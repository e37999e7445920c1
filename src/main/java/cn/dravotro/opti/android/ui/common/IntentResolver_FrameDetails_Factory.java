/*
 * Dagger factory that constructs IntentResolver.FrameDetails with no injected inputs.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_FrameDetails_Factory implements Factory<IntentResolver.FrameDetails> {
  private static final IntentResolver_FrameDetails_Factory INSTANCE = new IntentResolver_FrameDetails_Factory();

  /**
   * No scoping or caching happens here: every get() returns a brand-new FrameDetails through
   * newInstance.
   */
  @Override
  public IntentResolver.FrameDetails get() {
    return newInstance();
  }

  public static IntentResolver_FrameDetails_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.FrameDetails newInstance() {
    return new IntentResolver.FrameDetails();
  }
}
