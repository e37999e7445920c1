/*
 * Converts domain quiz groups into immutable view data and later back into answers. Groups of
 * unknown type are dropped, each kept group is wrapped in a category by its layout type, and every
 * option is stamped with its group and question ids so later updates and answers need no parent
 * lookup. A selection change is applied by copying down through category, group and question,
 * returning new lists rather than mutating. After toggling, invalidateGroups removes groups named
 * by selected options, and toSubmitAnswerConfig flattens all remaining options into answers.
 */
package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.domain.model.Answer
import cn.dravotro.opti.android.domain.model.Group
import cn.dravotro.opti.android.domain.model.Option
import cn.dravotro.opti.android.domain.model.Question
import cn.dravotro.opti.android.domain.model.SubmitAnswerConfig
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizGroupType
import cn.dravotro.opti.android.ui.model.QuizGroupViewData
import cn.dravotro.opti.android.ui.model.QuizOptionViewData
import cn.dravotro.opti.android.ui.model.QuizQuestionViewData

/**
 * Filtering out UNKNOWN first is required, because toQuizGroupCategory throws for that type.
 */
fun List<Group>.toQuizGroupCategories(): List<QuizGroupCategory> {
    return this.filter { it.type != QuizGroupType.UNKNOWN }.map { it.toQuizGroupCategory() }
}

fun Group.toQuizGroupCategory(): QuizGroupCategory = when (type) {
    QuizGroupType.HORIZONTAL_BUTTONS -> QuizGroupCategory.HorizontalButtonViewData(id, toQuizGroupViewData())
    QuizGroupType.VERTICAL_BUTTONS -> QuizGroupCategory.VerticalButtonViewData(id, toQuizGroupViewData())
    QuizGroupType.ICONS -> QuizGroupCategory.IconViewData(id, toQuizGroupViewData())
    // Reached only when a single group is converted directly, since the list conversion has
    // already removed these.
    QuizGroupType.UNKNOWN -> throw IllegalArgumentException("Unknown type of quiz group")
}

fun QuizGroupViewData.getQuestionIds(): List<String> {
    return questions.map { it.id }
}

fun Group.toQuizGroupViewData(): QuizGroupViewData {
    return QuizGroupViewData(
        id,
        category,
        title,
        note,
        type,
        questions.map { it.toQuizQuestionViewData(id) }
    )
}

/**
 * The group id is passed down so that each option records both the group and the question it
 * belongs to.
 */
fun Question.toQuizQuestionViewData(groupId: String): QuizQuestionViewData {
    return QuizQuestionViewData(
        id,
        header,
        options.map { it.toQuizOptionViewData(groupId, id) }
    )
}

fun Option.toQuizOptionViewData(groupId: String, questionId: String): QuizOptionViewData = QuizOptionViewData(
    id,
    groupId,
    questionId,
    text,
    iconUrl,
    selected,
    exclusive,
    invalidateGroups
)

/**
 * Returns the first category whose id matches the option's group id, or null when none matches.
 */
fun List<QuizGroupCategory>.getGroupViewData(viewData: QuizOptionViewData): QuizGroupViewData? {
    return this.firstOrNull { it.id == viewData.groupId }?.data
}

/**
 * Only the category whose id matches the option's group is rebuilt; every other category is
 * returned as the same instance.
 */
fun List<QuizGroupCategory>.toggleOption(viewData: QuizOptionViewData): List<QuizGroupCategory> = this.map { category ->
    if (category.id == viewData.groupId) {
        // Each subtype is copied through its own copy so the result keeps the original category
        // subtype.
        when (category) {
            is QuizGroupCategory.VerticalButtonViewData -> {
                category.copy(
                    data = category.data.toggleOption(viewData)
                )
            }
            is QuizGroupCategory.HorizontalButtonViewData -> {
                category.copy(
                    data = category.data.toggleOption(viewData)
                )
            }
            is QuizGroupCategory.IconViewData -> {
                category.copy(data = category.data.toggleOption(viewData))
            }
        }
    } else {
        category
    }
}

/**
 * Questions other than the option's own question are returned unchanged.
 */
fun QuizGroupViewData.toggleOption(viewData: QuizOptionViewData): QuizGroupViewData {
    return this.copy(
        questions = this.questions.map { question ->
            if (question.id == viewData.questionId) {
                question.toggleOption(viewData)
            } else {
                question
            }
        }
    )
}

// Toggles the given option; an exclusive option clears all others, and any exclusive option is cleared otherwise.
fun QuizQuestionViewData.toggleOption(viewData: QuizOptionViewData): QuizQuestionViewData {
    return this.copy(options = this.options.map { option ->
        when {
            // Branch order matters: the tapped option always flips, even when exclusive. For
            // example, with exclusive A selected and B, C unselected, tapping B selects B and
            // clears A while C stays unselected.
            option.id == viewData.id -> {
                option.copy(selected = !option.selected)
            }
            viewData.exclusive -> {
                option.copy(selected = false)
            }
            option.exclusive -> {
                option.copy(selected = false)
            }
            else -> {
                option
            }
        }
    })
}

/**
 * Only options that are both selected and carry a non-empty invalidateGroups list contribute ids.
 * Ids are collected from the whole list before filtering, so an option inside a group being
 * removed can still remove other groups.
 */
fun List<QuizGroupCategory>.invalidateGroups(): List<QuizGroupCategory> {
    val invalidatedGroupIds = this.getOptionViewDataListWithInvalidateGroups()
        .filter { it.selected }
        .flatMap { it.invalidateGroups }

    return this.filterNot { invalidatedGroupIds.contains(it.id) }
}

fun List<QuizGroupCategory>.getOptionViewDataListWithInvalidateGroups(): List<QuizOptionViewData> {
    return this.flatMap { it.data.getOptionViewDataListWithInvalidateGroups() }
}

fun QuizGroupViewData.getOptionViewDataListWithInvalidateGroups(): List<QuizOptionViewData> {
    return this.questions.flatMap { it.getOptionViewDataListWithInvalidateGroups() }
}

fun QuizQuestionViewData.getOptionViewDataListWithInvalidateGroups(): List<QuizOptionViewData> {
    return this.options.filter { it.invalidateGroups.isNotEmpty() }
}

/**
 * Every option becomes an answer carrying its selected flag, so unselected options are sent as
 * false rather than omitted.
 */
fun List<QuizGroupCategory>.toSubmitAnswerConfig(): SubmitAnswerConfig {
    return SubmitAnswerConfig(
        answers = this.flatMap { it.data.toAnswers() }
    )
}

/**
 * A group with no questions yields true, while a question with no options counts as unanswered.
 */
fun QuizGroupViewData.hasAllQuestionsOptionSelected(): Boolean {
    return questions.all { it.hasOptionSelected() }
}

fun QuizQuestionViewData.hasOptionSelected(): Boolean {
    return options.any { it.selected }
}

fun QuizGroupViewData.toAnswers(): List<Answer> {
    return questions.flatMap { it.toAnswers() }
}

fun QuizQuestionViewData.toAnswers(): List<Answer> {
    return options.map { it.toAnswer() }
}

fun QuizOptionViewData.toAnswer(): Answer {
    return Answer(
        this.groupId,
        this.questionId,
        this.id,
        this.selected
    )
}
