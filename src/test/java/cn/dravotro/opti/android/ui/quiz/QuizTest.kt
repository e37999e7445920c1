/*
 * Runs the vision quiz end to end from My Vision. The signed-in profile is altered to have no eye
 * exam and an uncompleted quiz, so My Vision shows its empty state. The quiz is answered through
 * its screens, and the answers and completion flag are then read back from the backend store.
 */
package cn.dravotro.opti.android.ui.quiz

import android.view.View
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.click
import cn.dravotro.opti.android.data.model.ApiAnswer
import cn.dravotro.opti.android.data.model.ApiProfileQuiz
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    @get:Rule
    val rule = BackendRule()

    @Test
    fun `the quiz from My Vision's empty state refuses an unanswered question, sends the answers and returns to My Vision`() {
        // The lambda copies the seeded profile with eyeExam removed and the quiz marked not
        // completed.
        val host = Host().signedInHome(rule.backend) { it.copy(eyeExam = null, quiz = ApiProfileQuiz(false, "")) }
            .click(R.id.tab_action_my_vision)
        assertTrue(host.screen(), host.texts().containsAll(listOf("Take the vision quiz to learn about your eyes", "No lens recommendations yet")))
        host.click("Take the vision quiz to learn about your eyes").click(R.id.quiz_intro_start_button)
        val next = { host.view<View>(R.id.quiz_next_question_button) }
        // Next stays disabled until an option of the current question is chosen.
        assertFalse(host.screen(), next().isEnabled)
        // Two options are chosen for the same question, so that question allows more than one
        // answer.
        host.click("At a screen").click("Driving").click(R.id.quiz_next_question_button)
        assertTrue(host.screen(), "Do your eyes feel tired?" in host.texts() && !next().isEnabled)
        // The last question finishes with a Finish button instead of Next.
        host.click("Often").click("Finish")

        val user = rule.backend.store.user("13800000001")!!
        // Only selected answers are compared, as a set, so the order in which they are stored does
        // not matter.
        assertEquals(setOf(ApiAnswer("g-use", "q-use", "o-screen", true), ApiAnswer("g-use", "q-use", "o-drive", true),
            ApiAnswer("g-eyes", "q-tired", "o-often", true)), user.quizAnswers.filter { it.selected }.toSet())
        assertTrue(user.profile.quiz.completed)
        // Finishing returns to MainActivity, and My Vision then shows the quiz results.
        assertTrue(host.screen(), host.activity is MainActivity && "Quiz results" in host.texts())
    }
}
