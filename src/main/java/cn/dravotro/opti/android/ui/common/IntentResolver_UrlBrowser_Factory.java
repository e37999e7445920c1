/*
 * Supplies IntentResolver.UrlBrowser objects to Dagger through the empty constructor, with no
 * dependencies.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_UrlBrowser_Factory implements Factory<IntentResolver.UrlBrowser> {
  private static final IntentResolver_UrlBrowser_Factory INSTANCE = new IntentResolver_UrlBrowser_Factory();

  /**
   * Every request gets its own UrlBrowser via newInstance; the factory never caches what it
   * builds.
   */
  @Override
  public IntentResolver.UrlBrowser get() {
    return newInstance();
  }

  public static IntentResolver_UrlBrowser_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.UrlBrowser newInstance() {
    return new IntentResolver.UrlBrowser();
  }
}
