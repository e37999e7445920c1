/*
 * Creates holders for quiz options shown as icons, passing each one the same click callback and
 * the ImageLoader used to fetch its icon.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.util.ImageLoader

class QuizGroupIconsOptionViewBinder(
    private val onItemClicked: (View, QuizOptionViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewBinder<QuizOptionViewData, QuizGroupIconsOptionViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): QuizGroupIconsOptionViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, while parent supplies its
        // layout params.
        val view = inflater.inflate(R.layout.list_item_icons_option, parent, false)
        return QuizGroupIconsOptionViewHolder(view, onItemClicked, imageLoader)
    }
}
