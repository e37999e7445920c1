/*
 * Sets four fields on a LensSelectionActivity that already exists: a view model factory, an image
 * loader, a RecyclerViewAdapter and a SpannableBuilder. injectMembers asks each provider once per
 * call and passes the result to a matching static setter, which writes the field directly. The
 * setters are public and static, so a caller can also set a single field without any provider.
 */
package cn.dravotro.opti.android.ui.lens;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LensSelectionActivity_MembersInjector implements MembersInjector<LensSelectionActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RecyclerViewAdapter> adapterMultiLensesProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public LensSelectionActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterMultiLensesProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterMultiLensesProvider = adapterMultiLensesProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
  }

  public static MembersInjector<LensSelectionActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterMultiLensesProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    return new LensSelectionActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, adapterMultiLensesProvider, spannableBuilderProvider);
  }

  @Override
  public void injectMembers(LensSelectionActivity instance) {
    // Fields are set in a fixed order, starting with the view model factory. If a provider throws
    // partway through, the fields set before it stay set and the later ones keep their previous
    // values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAdapterMultiLenses(instance, adapterMultiLensesProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
  }

  public static void injectViewModelFactory(LensSelectionActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // Plain field write with no null check, so passing null clears the field; the field is reached
    // directly, which works because this class shares the activity's package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(LensSelectionActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like the other setters, it overwrites any adapter the activity already holds, with no check on
   * the value passed.
   */
  public static void injectAdapterMultiLenses(LensSelectionActivity instance,
      RecyclerViewAdapter adapterMultiLenses) {
    instance.adapterMultiLenses = adapterMultiLenses;
  }

  public static void injectSpannableBuilder(LensSelectionActivity instance,
      SpannableBuilder spannableBuilder) {
    // Last of the four writes; a SpannableBuilder set here replaces any earlier one on the
    // activity.
    instance.spannableBuilder = spannableBuilder;
  }
}
