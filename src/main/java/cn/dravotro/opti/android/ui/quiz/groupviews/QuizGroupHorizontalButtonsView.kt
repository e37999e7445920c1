package cn.dravotro.opti.android.ui.quiz.groupviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData

/**
 * Contains a list of horizontal buttons that when tapped will be selected or unselected.
 */
class QuizGroupHorizontalButtonsView : NonScrollableRecycleView {
    private val questionsAdapter = RecyclerViewAdapter()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindView(
        onOptionClicked: (View, QuizOptionViewData) -> Unit
    ) {
        // Questions are stacked vertically; each question's options scroll horizontally in their
        // own child list.
        layoutManager = LinearLayoutManager(context)
        // Binds 2 levels of views.
        // On the first level, each element in this RecyclerView is a QuizQuestionViewData.
        // On the other level, each QuizQuestionViewData contains a list of QuizOptionViewData, also displayed by a RecyclerView.
        val createAdapterFn = {
            val adapter = RecyclerViewAdapter()
            adapter.register(QuizOptionViewData::class.java,
                QuizGroupHorizontalButtonOptionViewBinder(onOptionClicked))
            adapter
        }
        // Every child list gets a fresh manager, since a LayoutManager can serve only one
        // RecyclerView.
        val createLayoutManagerFn = { context: Context -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        val setChildRecyclerViewProperties = { recyclerView: RecyclerView ->
            recyclerView.setPadding(recyclerView.resources.getDimensionPixelSize(R.dimen.grid32), 0, 0, 0)
            recyclerView.clipToPadding = false
        }
        questionsAdapter.register(
            QuizQuestionViewData::class.java,
            QuizGroupQuestionViewBinder(
                createAdapterFn, createLayoutManagerFn, setChildRecyclerViewProperties)
        )
        adapter = questionsAdapter
    }

    fun render(quizGroup: QuizGroupCategory.HorizontalButtonViewData) {
        // bindView must run first, or no binder is registered for QuizQuestionViewData.
        questionsAdapter.setAdapterItems(quizGroup.data.questions)
    }
}
