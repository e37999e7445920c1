/*
 * A Dagger Factory that builds a new SpannableBuilder on each get(), passing the Resources its
 * provider returns at that time; newInstance builds one directly from given Resources.
 */
package cn.dravotro.opti.android.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpannableBuilder_Factory implements Factory<SpannableBuilder> {
  private final Provider<Resources> resourcesProvider;

  public SpannableBuilder_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SpannableBuilder get() {
    return newInstance(resourcesProvider.get());
  }

  public static SpannableBuilder_Factory create(Provider<Resources> resourcesProvider) {
    return new SpannableBuilder_Factory(resourcesProvider);
  }

  public static SpannableBuilder newInstance(Resources resources) {
    return new SpannableBuilder(resources);
  }
}
