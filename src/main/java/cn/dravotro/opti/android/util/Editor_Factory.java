/*
 * A Dagger Factory that builds a new Editor on each get(), from the Context that its provider
 * returns at that moment; newInstance builds one directly from a given Context.
 */
package cn.dravotro.opti.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Editor_Factory implements Factory<Editor> {
  private final Provider<Context> contextProvider;

  public Editor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Editor get() {
    return newInstance(contextProvider.get());
  }

  public static Editor_Factory create(Provider<Context> contextProvider) {
    return new Editor_Factory(contextProvider);
  }

  public static Editor newInstance(Context context) {
    return new Editor(context);
  }
}
