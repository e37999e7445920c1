/*
 * A Dagger Factory for FileUtil. get() builds it with the no-argument constructor and then sets
 * its Context from the provider, so the instance is returned with its context in place.
 */
package cn.dravotro.opti.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtil_Factory implements Factory<FileUtil> {
  private final Provider<Context> contextProvider;

  public FileUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * FileUtil takes its context by field injection, which runs on each new instance here.
   */
  @Override
  public FileUtil get() {
    FileUtil instance = newInstance();
    instance.setContext(contextProvider.get());
    return instance;
  }

  public static FileUtil_Factory create(Provider<Context> contextProvider) {
    return new FileUtil_Factory(contextProvider);
  }

  /**
   * Leaves the context unset; a caller must call setContext itself, as get does.
   */
  public static FileUtil newInstance() {
    return new FileUtil();
  }
}
