/*
 * Creates IntentResolver.QrCodeRead objects for Dagger from the no-argument constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_QrCodeRead_Factory implements Factory<IntentResolver.QrCodeRead> {
  /**
   * One factory object serves every caller of create(), since it keeps no per-use state and get()
   * still builds a new QrCodeRead each time.
   */
  private static final IntentResolver_QrCodeRead_Factory INSTANCE = new IntentResolver_QrCodeRead_Factory();

  @Override
  public IntentResolver.QrCodeRead get() {
    return newInstance();
  }

  public static IntentResolver_QrCodeRead_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.QrCodeRead newInstance() {
    return new IntentResolver.QrCodeRead();
  }
}
