/*
 * Fills the injectable members of the app's fragments from one ApplicationComponent. A caller gets
 * a Builder from builder(), supplies the application component, fragment and activity, and build()
 * returns a component whose inject overloads each set the members of one fragment type through its
 * members-injector. Dependencies come from two sources: shared objects fetched through the
 * application component's getters, each checked against null, and objects created on each call,
 * such as ImageLoader wrappers, RecyclerViewAdapter instances and an IntentResolver.OrderIntent.
 * The application component is the only field, and every inject call reads it afresh, so one
 * component can inject several fragments in turn.
 */
package cn.dravotro.opti.android.di.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.dravotro.opti.android.di.ApplicationComponent;
import cn.dravotro.opti.android.ui.checkout.OrderFragment;
import cn.dravotro.opti.android.ui.checkout.OrderFragment_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.ui.favorites.FavoritesFragment;
import cn.dravotro.opti.android.ui.favorites.FavoritesFragment_MembersInjector;
import cn.dravotro.opti.android.ui.framedetails.FrameColorConfirmFragment;
import cn.dravotro.opti.android.ui.framedetails.FrameColorConfirmFragment_MembersInjector;
import cn.dravotro.opti.android.ui.lens.detail.LensDetailFragment;
import cn.dravotro.opti.android.ui.lens.detail.LensDetailFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.framelist.FrameListFragment;
import cn.dravotro.opti.android.ui.main.framelist.FrameListFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.home.HomeFragment;
import cn.dravotro.opti.android.ui.main.home.HomeFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.me.MeFragment;
import cn.dravotro.opti.android.ui.main.me.MeFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.myvision.MyVisionFragment;
import cn.dravotro.opti.android.ui.main.myvision.MyVisionFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.profile.VisionProfileFragment;
import cn.dravotro.opti.android.ui.main.profile.VisionProfileFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.profile.extended.ExtendedVisionProfileFragment;
import cn.dravotro.opti.android.ui.main.profile.extended.ExtendedVisionProfileFragment_MembersInjector;
import cn.dravotro.opti.android.ui.main.recommendations.RecommendationsFragment;
import cn.dravotro.opti.android.ui.main.recommendations.RecommendationsFragment_MembersInjector;
import cn.dravotro.opti.android.util.ImageLoader;

import com.google.ar.core.ArCoreApk;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Source of every shared dependency; it is set once in the constructor and is non-null when the
   * component comes from Builder.build(), because build() rejects a missing one.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already checked all three
   * arguments for null.
   */
  private DaggerFragmentComponent(
      ApplicationComponent applicationComponent,
      Fragment fragmentParam,
      AppCompatActivity activityParam) {
    this.applicationComponent = applicationComponent;

  }

  /**
   * Returns a fresh Builder typed as the interface; callers chain applicationComponent(),
   * fragment() and activity() before build(), and skipping any of the three makes build() throw.
   */
  public static FragmentComponent.Builder builder() {
    return new DaggerFragmentComponent.Builder();
  }

  /**
   * Creates a new ImageLoader on every call, wrapping the request manager from
   * getGlideRequestManager(), so each injected member gets its own ImageLoader object. If the
   * getter returns null, checkNotNull throws NullPointerException with the given message before
   * any ImageLoader is built.
   */
  private ImageLoader getImageLoader() {
    return new ImageLoader(Preconditions.checkNotNull(
        applicationComponent.getGlideRequestManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Delegates to the private helper and ignores the instance it returns. The overloads down to
   * OrderFragment follow this pattern, while the four after them make their setter calls inline.
   */
  @Override
  public void inject(FavoritesFragment fragment) {
    injectFavoritesFragment(fragment);
  }

  @Override
  public void inject(MeFragment fragment) {
    injectMeFragment(fragment);
  }

  @Override
  public void inject(MyVisionFragment fragment) {
    injectMyVisionFragment(fragment);
  }

  @Override
  public void inject(FrameColorConfirmFragment fragment) {
    injectFrameColorConfirmFragment(fragment);
  }

  @Override
  public void inject(LensDetailFragment fragment) {
    injectLensDetailFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(FrameListFragment fragment) {
    injectFrameListFragment(fragment);
  }

  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragment(fragment);
  }

  /**
   * Sets the shared view-model factory first, then a new ImageLoader. A null factory throws
   * NullPointerException before the image loader is set.
   */
  @Override
  public void inject(VisionProfileFragment fragment) {
    VisionProfileFragment_MembersInjector.injectViewModelFactory(fragment, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    VisionProfileFragment_MembersInjector.injectImageLoader(fragment, getImageLoader());
  }

  /**
   * Each ExtendedVisionProfileFragment gets its own new RecyclerViewAdapter, so no two fragment
   * instances hold the same adapter object.
   */
  @Override
  public void inject(ExtendedVisionProfileFragment fragment) {
    ExtendedVisionProfileFragment_MembersInjector.injectViewModelFactory(fragment, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    ExtendedVisionProfileFragment_MembersInjector.injectAdapter(fragment, new RecyclerViewAdapter());
  }

  /**
   * This FavoritesFragment is the one in the ui.main.favorite package. It is written fully
   * qualified so it does not clash with the imported ui.favorites class, and unlike that class it
   * receives no getAr() value.
   */
  @Override
  public void inject(cn.dravotro.opti.android.ui.main.favorite.FavoritesFragment fragment) {
    cn.dravotro.opti.android.ui.main.favorite.FavoritesFragment_MembersInjector.injectImageLoader(fragment, getImageLoader());
    cn.dravotro.opti.android.ui.main.favorite.FavoritesFragment_MembersInjector.injectUseCases(fragment, Preconditions.checkNotNull(applicationComponent.getUseCases(), "Cannot return null from a non-@Nullable component method"));
    cn.dravotro.opti.android.ui.main.favorite.FavoritesFragment_MembersInjector.injectAdapter(fragment, new RecyclerViewAdapter());
    cn.dravotro.opti.android.ui.main.favorite.FavoritesFragment_MembersInjector.injectViewModelFactory(fragment, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only this fragment gets ArCoreApk.getInstance(), the ARCore accessor, directly rather than
   * through the application component. The view-model factory is set last, so if
   * getBaseViewModelFactory() returns null, the other four members are already set when the
   * exception is thrown.
   */
  @Override
  public void inject(RecommendationsFragment fragment) {
    RecommendationsFragment_MembersInjector.injectImageLoader(fragment, getImageLoader());
    RecommendationsFragment_MembersInjector.injectUseCases(fragment, Preconditions.checkNotNull(applicationComponent.getUseCases(), "Cannot return null from a non-@Nullable component method"));
    RecommendationsFragment_MembersInjector.injectAdapter(fragment, new RecyclerViewAdapter());
    RecommendationsFragment_MembersInjector.injectArCoreApk(fragment, ArCoreApk.getInstance());
    RecommendationsFragment_MembersInjector.injectViewModelFactory(fragment, Preconditions.checkNotNull(applicationComponent.getBaseViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets five members in the order shown and returns the same instance it was given. Each
   * checkNotNull throws NullPointerException with the shown message on a null getter result, and
   * members set before the failing call stay set.
   */
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    FavoritesFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    FavoritesFragment_MembersInjector.injectUseCases(instance, Preconditions.checkNotNull(
        applicationComponent.getUseCases(),
        "Cannot return null from a non-@Nullable component method"));
    FavoritesFragment_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    // getAr() is requested only here and for FrameListFragment.
    FavoritesFragment_MembersInjector.injectAr(instance, Preconditions.checkNotNull(
        applicationComponent.getAr(),
        "Cannot return null from a non-@Nullable component method"));
    FavoritesFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MeFragment, MyVisionFragment and LensDetailFragment each need just the view-model factory and
   * an ImageLoader; only the order of the two calls differs between them.
   */
  private MeFragment injectMeFragment(MeFragment instance) {
    MeFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    MeFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  private MyVisionFragment injectMyVisionFragment(MyVisionFragment instance) {
    MyVisionFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    MyVisionFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  private FrameColorConfirmFragment injectFrameColorConfirmFragment(
      FrameColorConfirmFragment instance) {
    FrameColorConfirmFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    FrameColorConfirmFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    FrameColorConfirmFragment_MembersInjector.injectAdapter(instance, new RecyclerViewAdapter());
    return instance;
  }

  private LensDetailFragment injectLensDetailFragment(LensDetailFragment instance) {
    LensDetailFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    LensDetailFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    // HomeFragment holds two adapters, for brands and for themes. Each is created with its own new
    // call, so the two lists never get the same adapter object.
    HomeFragment_MembersInjector.injectAdapterBrands(instance, new RecyclerViewAdapter());
    HomeFragment_MembersInjector.injectAdapterThemes(instance, new RecyclerViewAdapter());
    return instance;
  }

  private FrameListFragment injectFrameListFragment(FrameListFragment instance) {
    FrameListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    FrameListFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    FrameListFragment_MembersInjector.injectAr(instance, Preconditions.checkNotNull(
        applicationComponent.getAr(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    OrderFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(
        applicationComponent.getBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable component method"));
    // A new IntentResolver.OrderIntent is built here with no application-component lookup, so each
    // OrderFragment injection gets its own resolver.
    OrderFragment_MembersInjector.injectOrderIntentResolver(instance, new IntentResolver.OrderIntent());
    // Among the fragments here, only OrderFragment takes the spannable builder and locale util.
    // These are the same pair that DaggerViewComponent hands to the price and coupon views.
    OrderFragment_MembersInjector.injectSpannableBuilder(instance, Preconditions.checkNotNull(
        applicationComponent.getSpannableBuilder(),
        "Cannot return null from a non-@Nullable component method"));
    OrderFragment_MembersInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(
        applicationComponent.getLocaleUtil(),
        "Cannot return null from a non-@Nullable component method"));
    OrderFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once with
   * NullPointerException, and a setter called twice keeps its last value.
   */
  private static final class Builder implements FragmentComponent.Builder {
    private ApplicationComponent applicationComponent;

    private Fragment fragment;

    private AppCompatActivity activity;

    @Override
    public DaggerFragmentComponent.Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public DaggerFragmentComponent.Builder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DaggerFragmentComponent.Builder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // build() throws IllegalStateException naming the type of the first input never set. The
      // checks run in the order written, so when several inputs are missing, ApplicationComponent
      // is reported first.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      return new DaggerFragmentComponent(applicationComponent, fragment, activity);
    }
  }
}
