/*
 * Fills the four dependency fields of an already created MainActivity. injectMembers takes one
 * value from each stored provider and hands it to a static setter, which writes the field
 * directly. The static setters can also be called alone to set a single field. Because they assign
 * the fields from outside the class, those MainActivity fields must be visible to this package and
 * cannot be private.
 */
package cn.dravotro.opti.android.ui.main;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.android.util.WindowCustomUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<WindowCustomUtil> windowCustomUtilProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MainActivity_MembersInjector(
      Provider<WindowCustomUtil> windowCustomUtilProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.windowCustomUtilProvider = windowCustomUtilProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static route equivalent to the constructor. The providers are only stored, not queried, so no
   * dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<WindowCustomUtil> windowCustomUtilProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MainActivity_MembersInjector(
        windowCustomUtilProvider,
        buildConfigurationProvider,
        viewModelFactoryProvider,
        imageLoaderProvider);
  }

  /**
   * Each provider is asked for exactly one value per call, in the order window util, build
   * configuration, view model factory, image loader. Reordering these lines changes the order in
   * which the providers are queried.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectWindowCustomUtil(instance, windowCustomUtilProvider.get());
    injectBuildConfiguration(instance, buildConfigurationProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns with no null check, so passing null leaves the field null.
   */
  public static void injectWindowCustomUtil(
      MainActivity instance, WindowCustomUtil windowCustomUtil) {
    instance.windowCustomUtil = windowCustomUtil;
  }

  public static void injectBuildConfiguration(
      MainActivity instance, BuildConfiguration buildConfiguration) {
    instance.buildConfiguration = buildConfiguration;
  }

  public static void injectViewModelFactory(
      MainActivity instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(
      MainActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
