/*
 * The header row's holder, which adds no binding beyond BaseViewHolder.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.view.View

import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder

class RecommendationHeaderViewHolder(itemView: View) : BaseViewHolder<RecommendationHeaderViewData>(itemView)
