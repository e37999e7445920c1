/*
 * Sets the decoder field of an existing QrCodeParser, either from the stored provider through
 * injectMembers or from a caller-supplied decoder through the static injectDecoder that
 * QrCodeParser_Factory uses.
 */
package cn.dravotro.opti.android.ui.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeParser_MembersInjector implements MembersInjector<QrCodeParser> {
  private final Provider<QrCodeContentDecoder> decoderProvider;

  public QrCodeParser_MembersInjector(Provider<QrCodeContentDecoder> decoderProvider) {
    this.decoderProvider = decoderProvider;
  }

  public static MembersInjector<QrCodeParser> create(
      Provider<QrCodeContentDecoder> decoderProvider) {
    return new QrCodeParser_MembersInjector(decoderProvider);
  }

  @Override
  public void injectMembers(QrCodeParser instance) {
    injectDecoder(instance, decoderProvider.get());
  }

  public static void injectDecoder(QrCodeParser instance, QrCodeContentDecoder decoder) {
    // Assigned directly, so QrCodeParser must keep decoder non-private for this same-package
    // access.
    instance.decoder = decoder;
  }
}
