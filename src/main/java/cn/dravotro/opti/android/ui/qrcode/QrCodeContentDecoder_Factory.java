/*
 * Supplies QrCodeContentDecoder objects to Dagger, building a new one with the no-argument
 * constructor on every get() call.
 */
package cn.dravotro.opti.android.ui.qrcode;

import dagger.internal.Factory;

public final class QrCodeContentDecoder_Factory implements Factory<QrCodeContentDecoder> {
  /**
   * One factory is shared by all create() callers, since it holds no state.
   */
  private static final QrCodeContentDecoder_Factory INSTANCE = new QrCodeContentDecoder_Factory();

  @Override
  public QrCodeContentDecoder get() {
    return new QrCodeContentDecoder();
  }

  public static QrCodeContentDecoder_Factory create() {
    return INSTANCE;
  }

  public static QrCodeContentDecoder newInstance() {
    return new QrCodeContentDecoder();
  }
}
