/*
 * Loads a quiz and submits answers through OptiApi, authorizing each call with the access token
 * and returning a Single of a domain response. Errors are turned into response values with
 * onErrorReturn instead of being passed on.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAnswerResponse
import cn.dravotro.opti.android.data.mapper.toApiAnswers
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toQuizResponse
import cn.dravotro.opti.android.domain.contract.QuizContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.AnswerResponse
import cn.dravotro.opti.android.domain.model.QuizResponse
import cn.dravotro.opti.android.domain.model.SubmitAnswerConfig
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuizProvider @Inject constructor(private val api: OptiApi) : QuizContract {
    override fun getQuiz(accessToken: AccessToken): Single<QuizResponse> {
        return api.quiz(accessToken.toAuthorization())
            .map { it.toQuizResponse() }
            .onErrorReturn { it.toQuizResponse() }
    }

    override fun submitAnswer(
        accessToken: AccessToken,
        submitAnswerConfig: SubmitAnswerConfig
    ): Single<AnswerResponse> {
        // The answer call completes without a payload, so toSingle emits AnswerResponse.Success on
        // completion. The explicit AnswerResponse type argument widens the Single so that
        // onErrorReturn can supply a different AnswerResponse for failures.
        return api.quizAnswer(accessToken.toAuthorization(), submitAnswerConfig.toApiAnswers())
            .toSingle<AnswerResponse> { AnswerResponse.Success }
            .onErrorReturn { it.toAnswerResponse() }
    }
}
