/*
 * Supplies a Picasso instance to Dagger: get takes a Context from contextProvider and passes it,
 * with the held ApplicationModule, to the static providesPicasso, which calls the module and
 * refuses a null result.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPicassoFactory implements Factory<Picasso> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPicassoFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // Both get and the static helper go through the same module method, so a caller holding its
    // own Context can use providesPicasso directly.
    return providesPicasso(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPicassoFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPicassoFactory(module, contextProvider);
  }

  public static Picasso providesPicasso(ApplicationModule instance, Context context) {
    // A null Picasso from the module throws here with the quoted message.
    return Preconditions.checkNotNull(instance.providesPicasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
