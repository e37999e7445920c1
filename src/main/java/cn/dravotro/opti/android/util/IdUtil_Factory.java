/*
 * Supplies IdUtil objects to Dagger by taking a SharedPreferencesUtil from the held provider on
 * each get(). That value goes to the static newInstance, which runs IdUtil's constructor, and
 * create wraps this factory's constructor.
 */
package cn.dravotro.opti.android.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdUtil_Factory implements Factory<IdUtil> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public IdUtil_Factory(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public IdUtil get() {
    // Every call yields a fresh IdUtil.
    return newInstance(sharedPreferencesUtilProvider.get());
  }

  public static IdUtil_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new IdUtil_Factory(sharedPreferencesUtilProvider);
  }

  public static IdUtil newInstance(SharedPreferencesUtil sharedPreferencesUtil) {
    return new IdUtil(sharedPreferencesUtil);
  }
}
