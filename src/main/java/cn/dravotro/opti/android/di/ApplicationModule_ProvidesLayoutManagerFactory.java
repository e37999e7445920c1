/*
 * Provides a RecyclerView LinearLayoutManager by passing a Context to
 * ApplicationModule.providesLayoutManager.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesLayoutManagerFactory 
    implements Factory<LinearLayoutManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesLayoutManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Each get() resolves the Context and asks the module again; a LinearLayoutManager can be
    // attached to only one RecyclerView at a time, so callers that need several lists need
    // separate results.
    return providesLayoutManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesLayoutManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager providesLayoutManager(
      ApplicationModule instance, Context context) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesLayoutManager(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
