/*
 * Creates QuizProvider objects on demand: each get() asks the stored OptiApi provider for an API
 * and passes it through newInstance to the constructor, so no instance is cached here.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizProvider_Factory implements Factory<QuizProvider> {
  private final Provider<OptiApi> apiProvider;

  public QuizProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QuizProvider get() {
    return newInstance(apiProvider.get());
  }

  public static QuizProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new QuizProvider_Factory(apiProvider);
  }

  public static QuizProvider newInstance(OptiApi api) {
    return new QuizProvider(api);
  }
}
