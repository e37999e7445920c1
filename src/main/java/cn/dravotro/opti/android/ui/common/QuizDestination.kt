/*
 * Builds an explicit Intent for QuizActivity that carries the quiz groups as a single extra.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.quiz.QuizActivity

internal class QuizDestination(private val groups: List<*>): (Context)-> Intent{
    /**
     * The groups are copied into an ArrayList because List is not Serializable; its elements must
     * also be serializable for the extra to be written.
     */
    override fun invoke(context: Context): Intent {
        return Intent(context, QuizActivity::class.java)
                .putExtra("QUIZ_EXTRAS_KEY", ArrayList(groups))
    }
}
