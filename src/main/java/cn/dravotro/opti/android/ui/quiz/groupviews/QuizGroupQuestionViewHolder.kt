/*
 * Shows one quiz question as its header text above a nested list of its options. The constructor
 * sets up the nested list once per holder: it creates a private adapter from the factory, installs
 * the layout manager, attaches the adapter, and then runs the extra-parameters hook. bind only
 * updates the header and hands the options to that same adapter, so a recycled holder reuses its
 * list instead of building a new one.
 */
package cn.dravotro.opti.android.ui.quiz.groupviews

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData

class QuizGroupQuestionViewHolder(
    itemView: View,
    private val adapterCreator: () -> RecyclerViewAdapter,
    private val optionsLayoutManagerCreator: (Context) -> LinearLayoutManager,
    private val applyOptionsListParameters: (RecyclerView) -> Unit = {}
) : BaseViewHolder<QuizQuestionViewData>(itemView) {

    private val adapter: RecyclerViewAdapter

    init {
        adapter = adapterCreator.invoke()
        itemView.findViewById<RecyclerView>(R.id.list_item_question_options).apply {
            // set the layout manager first
            this.layoutManager = optionsLayoutManagerCreator
                .invoke(itemView.context)
            // then attach the adapter
            this.adapter = this@QuizGroupQuestionViewHolder.adapter
            // The hook runs after the layout manager and adapter are both set, so it sees the
            // fully configured list; by default it does nothing.
            applyOptionsListParameters.invoke(this)
        }
    }

    override fun bind(item: QuizQuestionViewData) {
        super.bind(item)
        itemView
            .findViewById<TextView>(R.id.list_item_question_text)
            .apply { text = item.header }
        adapter.setAdapterItems(item.options)
    }
}
