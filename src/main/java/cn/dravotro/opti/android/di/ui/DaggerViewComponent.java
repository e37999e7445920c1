/*
 * Supplies dependencies to custom views and view helpers from one ApplicationComponent.
 * Builder.build() requires that component, and each inject overload then sets the members of one
 * view type. The price and coupon types receive the locale util and spannable builder from the
 * application component, while three detail views receive a view model requested from its
 * factory's newInstance on each call. The application component is the only state held.
 */
package cn.dravotro.opti.android.di.ui;

import cn.dravotro.opti.android.di.ApplicationComponent;
import cn.dravotro.opti.android.ui.common.PriceView;
import cn.dravotro.opti.android.ui.common.PriceView_MembersInjector;
import cn.dravotro.opti.android.ui.coupon.CouponListViewHelper;
import cn.dravotro.opti.android.ui.coupon.CouponListViewHelper_MembersInjector;
import cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam.EyeExamView;
import cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam.EyeExamViewModel_Factory;
import cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam.EyeExamView_MembersInjector;
import cn.dravotro.opti.android.ui.extendedprofiledetails.prescription.PrescriptionView;
import cn.dravotro.opti.android.ui.extendedprofiledetails.prescription.PrescriptionViewModel_Factory;
import cn.dravotro.opti.android.ui.extendedprofiledetails.prescription.PrescriptionView_MembersInjector;
import cn.dravotro.opti.android.ui.framedetails.TechnicalDetailsParametersView;
import cn.dravotro.opti.android.ui.framedetails.TechnicalDetailsParametersViewModel_Factory;
import cn.dravotro.opti.android.ui.framedetails.TechnicalDetailsParametersView_MembersInjector;
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponListViewHelper;
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponListViewHelper_MembersInjector;
import cn.dravotro.opti.android.ui.virtualtryon.RecordControllerView;

import dagger.internal.Preconditions;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Set once by the constructor from Builder.build(), which has already rejected a null or missing
   * value.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerViewComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  /**
   * Unlike DaggerFragmentComponent, the Builder here is a public concrete class and needs only the
   * application component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PriceView priceView) {
    injectPriceView(priceView);
  }

  @Override
  public void inject(RecordControllerView recordControllerView) {
  }

  @Override
  public void inject(OrderCouponListViewHelper orderCouponListViewHelper) {
    injectOrderCouponListViewHelper(orderCouponListViewHelper);
  }

  @Override
  public void inject(CouponListViewHelper couponListViewHelper) {
    injectCouponListViewHelper(couponListViewHelper);
  }

  /**
   * TechnicalDetailsParametersViewModel_Factory.newInstance() takes no arguments, so this view's
   * model does not depend on the application component. A model is requested on every inject call.
   */
  @Override
  public void inject(TechnicalDetailsParametersView technicalDetailsParametersView) {
    TechnicalDetailsParametersView_MembersInjector.injectViewModel(technicalDetailsParametersView,
        TechnicalDetailsParametersViewModel_Factory.newInstance());
  }

  /**
   * Asks the factory for an EyeExamViewModel built from the application component's use cases on
   * every call. PrescriptionView below follows the same pattern with its own factory.
   */
  @Override
  public void inject(EyeExamView eyeExamView) {
    EyeExamView_MembersInjector.injectViewModel(eyeExamView,
        EyeExamViewModel_Factory.newInstance(applicationComponent.getUseCases()));
  }

  @Override
  public void inject(PrescriptionView prescriptionView) {
    PrescriptionView_MembersInjector.injectViewModel(prescriptionView,
        PrescriptionViewModel_Factory.newInstance(applicationComponent.getUseCases()));
  }

  /**
   * Sets the locale util, then the spannable builder, and returns the instance. A null from either
   * getter throws NullPointerException with the shown message, and if the second getter fails, the
   * locale util is already set. Both coupon list helpers below take the same two members in the
   * same order.
   */
  private PriceView injectPriceView(PriceView instance) {
    PriceView_MembersInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(
        applicationComponent.getLocaleUtil(),
        "Cannot return null from a non-@Nullable component method"));
    PriceView_MembersInjector.injectSpannableBuilder(instance,
        Preconditions.checkNotNull(applicationComponent.getSpannableBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderCouponListViewHelper injectOrderCouponListViewHelper(
      OrderCouponListViewHelper instance) {
    OrderCouponListViewHelper_MembersInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(
        applicationComponent.getLocaleUtil(),
        "Cannot return null from a non-@Nullable component method"));
    OrderCouponListViewHelper_MembersInjector.injectSpannableBuilder(instance,
        Preconditions
            .checkNotNull(applicationComponent.getSpannableBuilder(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CouponListViewHelper injectCouponListViewHelper(CouponListViewHelper instance) {
    CouponListViewHelper_MembersInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(
        applicationComponent.getLocaleUtil(),
        "Cannot return null from a non-@Nullable component method"));
    CouponListViewHelper_MembersInjector.injectSpannableBuilder(instance,
        Preconditions.checkNotNull(applicationComponent.getSpannableBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The private constructor means a Builder comes only from builder(). applicationComponent()
   * rejects null at once, and build() throws IllegalStateException if it was never called.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerViewComponent(applicationComponent);
    }
  }
}
