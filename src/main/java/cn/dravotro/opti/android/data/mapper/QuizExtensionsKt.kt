/*
 * Maps quiz API data into domain models, nesting down from groups through questions to options,
 * and maps submitted answers back into API answers. Nullable strings such as note, header and
 * iconUrl become empty strings, and the group type falls back to UNKNOWN. Errors for which
 * isHttpUnauthorized() holds become ExpiredToken, and any other error is rethrown to the caller.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiAnswer
import cn.dravotro.opti.android.data.model.ApiGroup
import cn.dravotro.opti.android.data.model.ApiOption
import cn.dravotro.opti.android.data.model.ApiQuestion
import cn.dravotro.opti.android.data.model.ApiQuizResponse
import cn.dravotro.opti.android.domain.model.Answer
import cn.dravotro.opti.android.domain.model.AnswerResponse
import cn.dravotro.opti.android.domain.model.Group
import cn.dravotro.opti.android.domain.model.Option
import cn.dravotro.opti.android.domain.model.Question
import cn.dravotro.opti.android.domain.model.QuizResponse
import cn.dravotro.opti.android.domain.model.SubmitAnswerConfig
import cn.dravotro.opti.android.ui.model.QuizGroupType

internal fun ApiQuizResponse.toQuizResponse(): QuizResponse {
    return QuizResponse.Success(quiz.map { it.toGroup() })
}

internal fun Throwable.toQuizResponse(): QuizResponse {
    return if (this.isHttpUnauthorized())
        QuizResponse.ExpiredToken
    else throw this
}

/**
 * Same rule as toQuizResponse: only unauthorized errors are absorbed, and anything else
 * propagates.
 */
internal fun Throwable.toAnswerResponse(): AnswerResponse {
    return if (this.isHttpUnauthorized())
        AnswerResponse.ExpiredToken
    else throw this
}

/**
 * Each question is mapped in order, and the raw type string is resolved through
 * parseQuizGroupType.
 */
internal fun ApiGroup.toGroup(): Group {
    return Group(
        id,
        category,
        title,
        note = note.orEmpty(),
        questions = questions.map { it.toQuestion() },
        type = parseQuizGroupType(type)
    )
}

internal fun ApiQuestion.toQuestion(): Question {
    return Question(
        id,
        header = header.orEmpty(),
        options = options.map { it.toOption() }
    )
}

internal fun ApiOption.toOption(): Option {
    return Option(id, text, iconUrl.orEmpty(), selected, exclusive = exclusive, invalidateGroups = invalidateGroups)
}

/**
 * Produces one ApiAnswer per Answer in the same order, so an empty answer list yields an empty
 * request list.
 */
internal fun SubmitAnswerConfig.toApiAnswers(): List<ApiAnswer> {
    return answers.map { it.toApiAnswer() }
}

internal fun Answer.toApiAnswer(): ApiAnswer {
    return ApiAnswer(groupId, questionId, optionId, selected)
}

internal fun parseQuizGroupType(quizType: String?): QuizGroupType {
    // A null type short-circuits to UNKNOWN through the elvis operator. A non-null one is
    // uppercased, so "single" and "SINGLE" resolve alike, and an unmatched name is caught and also
    // gives UNKNOWN.
    return quizType?.let {
        try {
            QuizGroupType.valueOf(it.uppercase())
        } catch (e: IllegalArgumentException) {
            QuizGroupType.UNKNOWN
        }
    } ?: QuizGroupType.UNKNOWN
}
