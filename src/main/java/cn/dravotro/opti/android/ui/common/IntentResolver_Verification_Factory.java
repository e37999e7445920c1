/*
 * Builds IntentResolver.Verification objects on demand; since no inputs are needed, create reuses
 * one factory kept in InstanceHolder.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Verification_Factory implements Factory<IntentResolver.Verification> {
  @Override
  public IntentResolver.Verification get() {
    return newInstance();
  }

  public static IntentResolver_Verification_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver.Verification newInstance() {
    return new IntentResolver.Verification();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily the first time create touches InstanceHolder, and never replaced afterwards.
     */
    private static final IntentResolver_Verification_Factory INSTANCE = new IntentResolver_Verification_Factory();
  }
}
