/*
 * Provides the OptizeInterceptor by calling ApplicationModule.providesOptizeInterceptor() with no
 * inputs. The interceptor type is in this package and is one of the inputs of the OkHttpClient
 * factory.
 */
package cn.dravotro.opti.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesOptizeInterceptorFactory 
    implements Factory<OptizeInterceptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesOptizeInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OptizeInterceptor get() {
    return providesOptizeInterceptor(module);
  }

  public static ApplicationModule_ProvidesOptizeInterceptorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesOptizeInterceptorFactory(module);
  }

  public static OptizeInterceptor providesOptizeInterceptor(ApplicationModule instance) {
    // Returns the module's interceptor, or throws a NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        instance.providesOptizeInterceptor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
