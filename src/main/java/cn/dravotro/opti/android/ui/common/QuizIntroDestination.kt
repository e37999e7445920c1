/*
 * A stateless singleton that turns a Context into a plain explicit Intent for QuizIntroActivity,
 * with no extras.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.ui.quiz.intro.QuizIntroActivity

internal object QuizIntroDestination : (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        return Intent(context, QuizIntroActivity::class.java)
    }
}
