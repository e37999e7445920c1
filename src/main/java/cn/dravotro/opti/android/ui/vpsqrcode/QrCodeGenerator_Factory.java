/*
 * Supplies QrCodeGenerator objects to Dagger from one shared stateless factory, where create
 * always returns that instance and each get builds a new generator.
 */
package cn.dravotro.opti.android.ui.vpsqrcode;

import dagger.internal.Factory;

public final class QrCodeGenerator_Factory implements Factory<QrCodeGenerator> {
    private static final QrCodeGenerator_Factory INSTANCE = new QrCodeGenerator_Factory();

    @Override
    public QrCodeGenerator get() {
        return newInstance();
    }

    public static QrCodeGenerator_Factory create() {
        return INSTANCE;
    }

    public static QrCodeGenerator newInstance() {
        return new QrCodeGenerator();
    }
}
