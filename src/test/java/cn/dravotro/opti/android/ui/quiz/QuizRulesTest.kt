/*
 * Unit-tests the quiz mapper functions on plain view data, with no Android runtime. The functions
 * cover toggling options, checking that a question has an answer, dropping groups that chosen
 * options invalidate, and building the answers to submit. The result of each step is assigned back
 * to groups, so every call works on the state left by the one before.
 */
package cn.dravotro.opti.android.ui.quiz

import cn.dravotro.opti.android.domain.model.Answer
import cn.dravotro.opti.android.ui.model.QuizGroupType
import cn.dravotro.opti.android.ui.mapper.hasAllQuestionsOptionSelected
import cn.dravotro.opti.android.ui.mapper.invalidateGroups
import cn.dravotro.opti.android.ui.mapper.toSubmitAnswerConfig
import cn.dravotro.opti.android.ui.mapper.toggleOption
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizGroupViewData
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuizRulesTest {

    /**
     * The question id is "q-" plus the group id, the label is the option's own id, and every
     * option starts unselected.
     */
    private fun option(id: String, group: String = "g1", exclusive: Boolean = false, invalidates: List<String> = emptyList()) =
        QuizOptionViewData(id, group, "q-$group", id, "", false, exclusive, invalidates)

    /**
     * Each group holds a single question whose id is "q-" plus the group id.
     */
    private fun group(id: String, vararg options: QuizOptionViewData) = QuizGroupCategory.VerticalButtonViewData(id,
        QuizGroupViewData(id, "", "", "", QuizGroupType.VERTICAL_BUTTONS, listOf(QuizQuestionViewData("q-$id", "", options.toList()))))

    /**
     * Collects the ids of the selected options in list order across every group and question.
     */
    private fun List<QuizGroupCategory>.selected() = flatMap { g -> g.data.questions.flatMap { q -> q.options.filter { it.selected }.map { it.id } } }

    @Test
    fun `an exclusive option clears the others, a question needs an answer, chosen options drop groups, and every option is sent`() {
        val a = option("a")
        val none = option("none", exclusive = true)
        val skip = option("skip", "g2", invalidates = listOf("g3"))
        var groups: List<QuizGroupCategory> = listOf(group("g1", a, option("b"), none), group("g2", skip), group("g3", option("c", "g3")))
        assertFalse(groups[0].data.hasAllQuestionsOptionSelected())

        // option("b") is a new instance, yet it toggles the existing b, so options are matched by
        // their data rather than by reference.
        groups = groups.toggleOption(a).toggleOption(option("b"))
        assertEquals(listOf("a", "b"), groups.selected())
        // Choosing the exclusive option clears a and b.
        groups = groups.toggleOption(none)
        assertEquals(listOf("none"), groups.selected())
        // Choosing a plain option after the exclusive one clears the exclusive one, which leaves
        // only a.
        groups = groups.toggleOption(a)
        assertEquals(listOf("a"), groups.selected())
        assertTrue(groups[0].data.hasAllQuestionsOptionSelected())

        // With skip not chosen, nothing invalidates a group, so all three groups remain.
        assertEquals(3, groups.invalidateGroups().size)
        // Once skip is chosen, its invalidates list drops g3.
        groups = groups.toggleOption(skip).invalidateGroups()
        assertEquals(listOf("g1", "g2"), groups.map { it.id })
        // Every option of the remaining groups is sent, with its selected flag as true or false;
        // nothing from the dropped g3 is sent.
        assertEquals(listOf(Answer("g1", "q-g1", "a", true), Answer("g1", "q-g1", "b", false), Answer("g1", "q-g1", "none", false),
            Answer("g2", "q-g2", "skip", true)), groups.toSubmitAnswerConfig().answers)
    }
}
