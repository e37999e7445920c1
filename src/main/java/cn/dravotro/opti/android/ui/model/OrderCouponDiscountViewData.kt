/*
 * One coupon discount as a list item: id serves BaseListItem, and @Parcelize makes it Parcelable.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderCouponDiscountViewData(
    override val id: String,
    val name: String,
    val discount: Double
) : BaseListItem, Parcelable
