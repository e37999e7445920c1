/*
 * Provides IntentResolver.Contact objects to Dagger with no inputs, constructing a new one
 * whenever get() runs.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Contact_Factory implements Factory<IntentResolver.Contact> {
  /**
   * The factory holds no state, so it is kept as a single shared instance that create() returns.
   */
  private static final IntentResolver_Contact_Factory INSTANCE = new IntentResolver_Contact_Factory();

  @Override
  public IntentResolver.Contact get() {
    return newInstance();
  }

  public static IntentResolver_Contact_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Contact newInstance() {
    return new IntentResolver.Contact();
  }
}
