/*
 * Displays a vertical-button quiz group as a nested, non-scrolling list: an outer vertical list of
 * questions, each holding its own vertical list of option buttons. bindView must run before
 * render: it sets the layout manager and registers the question binder with factories that give
 * every question a fresh options adapter wired to onOptionClicked. It then attaches the questions
 * adapter. render only replaces the questions held in that adapter.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData

class QuizGroupVerticalButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NonScrollableRecycleView(context, attrs, defStyleAttr) {

    private val questionsAdapter: RecyclerViewAdapter = RecyclerViewAdapter()

    fun bindView(onOptionClicked: (View, QuizOptionViewData) -> Unit) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // This factory is called once per question view holder, so each question's options get
        // their own adapter instead of sharing one.
        val optionsAdapterCreator: () -> RecyclerViewAdapter = {
            RecyclerViewAdapter().apply {
                register(
                    QuizOptionViewData::class.java,
                    QuizGroupVerticalButtonOptionViewBinder(onOptionClicked)
                )
            }
        }
        val optionsLayoutManagerCreater: (Context) -> LinearLayoutManager = {
            LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        }
        this.questionsAdapter.register(
            QuizQuestionViewData::class.java,
            QuizGroupQuestionViewBinder(
                optionsAdapterCreator,
                optionsLayoutManagerCreater
            )
        )
        this.adapter = questionsAdapter
    }

    fun render(quizGroup: QuizGroupCategory.VerticalButtonViewData) {
        questionsAdapter.setAdapterItems(quizGroup.data.questions)
    }

}
