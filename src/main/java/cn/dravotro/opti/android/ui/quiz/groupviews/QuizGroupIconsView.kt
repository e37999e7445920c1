/*
 * Shows a quiz group as a vertical list of questions, each laying out its options as a two-column
 * grid of icons. bindView sets up the outer list and the factories for each question's inner list,
 * and render supplies the questions. The click callback and ImageLoader are shared by every option
 * row.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData
import cn.dravotro.opti.android.util.ImageLoader

/**
 * Contains all the options for a specific question in a group.
 * When they are tapped, they will be selected or unselected.
 */
class QuizGroupIconsView : NonScrollableRecycleView {
    private val questionsAdapter = RecyclerViewAdapter()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindView(
        imageLoader: ImageLoader,
        onOptionClicked: (View, QuizOptionViewData) -> Unit
    ) {
        // Only the outer list of questions uses this vertical layout. Each question's options use
        // the grid from createLayoutManagerFn.
        layoutManager = LinearLayoutManager(context)
        // Each call builds a new adapter with its own option binder, so no two questions share an
        // inner adapter.
        val createAdapterFn = {
            val adapter = RecyclerViewAdapter()
            adapter.register(QuizOptionViewData::class.java,
                QuizGroupIconsOptionViewBinder(onOptionClicked, imageLoader))
            adapter
        }
        // Options fill two columns with one slot each, so five options make rows of 2, 2 and 1.
        val createLayoutManagerFn = { context: Context -> GridLayoutManager(context, 2) }
        val binder = QuizGroupQuestionViewBinder(
            createAdapterFn, createLayoutManagerFn)
        questionsAdapter.register(QuizQuestionViewData::class.java, binder)
        adapter = questionsAdapter
    }

    fun render(quizGroup: QuizGroupCategory.IconViewData) {
        // This only swaps the items. Binder registration and the layout manager come from
        // bindView.
        questionsAdapter.setAdapterItems(quizGroup.data.questions)
    }
}
