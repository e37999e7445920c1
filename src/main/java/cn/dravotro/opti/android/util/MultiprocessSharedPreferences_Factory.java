/*
 * A Dagger Factory that wraps an Editor in a new MultiprocessSharedPreferences on each get().
 */
package cn.dravotro.opti.android.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiprocessSharedPreferences_Factory implements Factory<MultiprocessSharedPreferences> {
  private final Provider<Editor> editorProvider;

  public MultiprocessSharedPreferences_Factory(Provider<Editor> editorProvider) {
    this.editorProvider = editorProvider;
  }

  @Override
  public MultiprocessSharedPreferences get() {
    // Asks the provider for the Editor on every call, so whether instances share one Editor
    // depends on that provider.
    return newInstance(editorProvider.get());
  }

  public static MultiprocessSharedPreferences_Factory create(Provider<Editor> editorProvider) {
    return new MultiprocessSharedPreferences_Factory(editorProvider);
  }

  public static MultiprocessSharedPreferences newInstance(Editor editor) {
    return new MultiprocessSharedPreferences(editor);
  }
}
