/*
 * Builds the coupon list row view holder, passing it the formatting helpers and the use and
 * transfer click callbacks that this binder holds.
 */
package cn.dravotro.opti.android.ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.CouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder

internal class CouponViewBinder(
    val localeUtil: LocaleUtil,
    val spannableBuilder: SpannableBuilder,
    var onUseButtonClicked: ((CouponViewData) -> Unit)?,
    var onTransferButtonClicked: ((CouponViewData) -> Unit)?
) : BaseViewBinder<CouponViewData, CouponViewHolder>() {

    /**
     * Each holder receives the callback values current at creation, so reassigning a callback
     * afterwards does not reach holders that already exist.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): CouponViewHolder {
        // attachToRoot is false because the list adds the row to its parent itself.
        val root = inflater.inflate(R.layout.list_item_coupon, parent, false)
        return CouponViewHolder(
            root,
            localeUtil,
            spannableBuilder,
            onUseButtonClicked,
            onTransferButtonClicked
        )
    }
}
