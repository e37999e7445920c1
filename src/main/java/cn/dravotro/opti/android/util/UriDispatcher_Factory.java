/*
 * A Dagger Factory without dependencies: create returns one shared factory, while get() and
 * newInstance build a fresh UriDispatcher on every call.
 */
package cn.dravotro.opti.android.util;

import dagger.internal.Factory;

public final class UriDispatcher_Factory implements Factory<UriDispatcher> {
  private static final UriDispatcher_Factory INSTANCE = new UriDispatcher_Factory();

  @Override
  public UriDispatcher get() {
    return newInstance();
  }

  public static UriDispatcher_Factory create() {
    return INSTANCE;
  }

  public static UriDispatcher newInstance() {
    return new UriDispatcher();
  }
}
