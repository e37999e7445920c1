/*
 * Dagger component that fills the fields of the listed views and helpers through member injection.
 * It has no modules of its own, so it can only provide what ApplicationComponent exposes, and
 * ViewScope instances live as long as one ViewComponent instance.
 */
package cn.dravotro.opti.android.di.ui

import cn.dravotro.opti.android.di.ApplicationComponent
import cn.dravotro.opti.android.di.ViewScope
import cn.dravotro.opti.android.ui.common.PriceView
import cn.dravotro.opti.android.ui.coupon.CouponListViewHelper
import cn.dravotro.opti.android.ui.framedetails.TechnicalDetailsParametersView
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponListViewHelper
import cn.dravotro.opti.android.ui.virtualtryon.RecordControllerView
import cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam.EyeExamView
import cn.dravotro.opti.android.ui.extendedprofiledetails.prescription.PrescriptionView
import dagger.Component

@ViewScope
@Component(dependencies = [ApplicationComponent::class])
interface ViewComponent {
    /**
     * Dagger picks the overload by the argument's static type; a type with no overload here cannot
     * be injected through this component.
     */
    fun inject(recordControllerView: RecordControllerView)
    fun inject(priceView: PriceView)
    fun inject(orderListViewHelper: OrderCouponListViewHelper)
    fun inject(couponListViewHelper: CouponListViewHelper)
    fun inject(technicalDetailsParametersView: TechnicalDetailsParametersView)
    fun inject(eyeExamView: EyeExamView)
    fun inject(prescriptionView: PrescriptionView)
}
