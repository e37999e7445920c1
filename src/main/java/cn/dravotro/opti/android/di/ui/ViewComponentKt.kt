/*
 * Injects the listed views and helpers by building a new ViewComponent on each call from
 * OptizeApplication.applicationComponent, which must already be set. No view, activity or context
 * is passed to the component, so nothing in this path needs the view to be attached. The JvmName
 * makes Java callers see these functions on ViewComponentKt.
 */
@file:JvmName("ViewComponentKt")

package cn.dravotro.opti.android.di.ui

import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam.EyeExamView
import cn.dravotro.opti.android.ui.extendedprofiledetails.prescription.PrescriptionView
import cn.dravotro.opti.android.ui.common.PriceView
import cn.dravotro.opti.android.ui.coupon.CouponListViewHelper
import cn.dravotro.opti.android.ui.framedetails.TechnicalDetailsParametersView
import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponListViewHelper
import cn.dravotro.opti.android.ui.virtualtryon.RecordControllerView

fun RecordControllerView.bindComponent() {
    build().inject(this)
}

fun PriceView.bindComponent() {
    build().inject(this)
}

/**
 * When another helper is passed, that argument is injected and the receiver is left untouched.
 */
fun OrderCouponListViewHelper.bindComponent(helper: OrderCouponListViewHelper = this) {
    build().inject(helper)
}

fun CouponListViewHelper.bindComponent() {
    build().inject(this)
}

fun TechnicalDetailsParametersView.bindComponent() {
    build().inject(this)
}

fun EyeExamView.bindComponent() {
    build().inject(this)
}

fun PrescriptionView.bindComponent() {
    build().inject(this)
}

/**
 * Each call creates a new component, so two views never share ViewScope instances.
 */
private fun build(): ViewComponent = DaggerViewComponent.builder()
    .applicationComponent(OptizeApplication.applicationComponent)
    .build()
