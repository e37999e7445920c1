/*
 * Holds one colour entry for a recycler list: the id required by BaseListItem, a prebuilt
 * gradient, frame URL and MaterialViewData.
 */
package cn.dravotro.opti.android.ui.model

import android.graphics.drawable.GradientDrawable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class MaterialColorViewData(
    override val id: String,
    val name: String,
    val background: GradientDrawable,
    val frameImageUrl: String,
    val material: MaterialViewData
) : BaseListItem
