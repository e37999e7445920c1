/*
 * Produces question rows for a quiz group list: createViewHolder inflates the question item layout
 * and passes the three option-list factories unchanged to QuizGroupQuestionViewHolder. The
 * factories are invoked once per holder, so every question row owns a separate options adapter and
 * layout manager.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData

class QuizGroupQuestionViewBinder(
    private val optionsAdapterCreator: () -> RecyclerViewAdapter,
    private val optionsLayoutManagerCreator: (Context) -> LinearLayoutManager,
    private val applyOptionsListParameters: (RecyclerView) -> Unit = {}
) : BaseViewBinder<QuizQuestionViewData, QuizGroupQuestionViewHolder>() {
    // The layout is inflated with attachToRoot false because RecyclerView adds the returned item
    // view to the parent itself.
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): QuizGroupQuestionViewHolder {
        return QuizGroupQuestionViewHolder(
            inflater.inflate(
                R.layout.list_item_quiz_question,
                parent,
                false
            ),
            optionsAdapterCreator,
            optionsLayoutManagerCreator,
            applyOptionsListParameters
        )
    }
}
