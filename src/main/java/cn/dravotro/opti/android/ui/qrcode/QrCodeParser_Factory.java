/*
 * Builds QrCodeParser objects in two steps: the constructor receives a Gson taken from the first
 * provider, then the decoder field is set through QrCodeParser_MembersInjector with a value from
 * the second provider.
 */
package cn.dravotro.opti.android.ui.qrcode;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeParser_Factory implements Factory<QrCodeParser> {
  private final Provider<Gson> gsonProvider;

  private final Provider<QrCodeContentDecoder> decoderProvider;

  public QrCodeParser_Factory(Provider<Gson> gsonProvider,
      Provider<QrCodeContentDecoder> decoderProvider) {
    this.gsonProvider = gsonProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public QrCodeParser get() {
    // The constructor runs before the decoder is assigned, so code in the parser constructor
    // cannot use the decoder.
    QrCodeParser instance = newInstance(gsonProvider.get());
    QrCodeParser_MembersInjector.injectDecoder(instance, decoderProvider.get());
    return instance;
  }

  public static QrCodeParser_Factory create(Provider<Gson> gsonProvider,
      Provider<QrCodeContentDecoder> decoderProvider) {
    return new QrCodeParser_Factory(gsonProvider, decoderProvider);
  }

  /**
   * Does not set the decoder field; a caller using this directly must call
   * QrCodeParser_MembersInjector.injectDecoder itself.
   */
  public static QrCodeParser newInstance(Gson gson) {
    return new QrCodeParser(gson);
  }
}
