/*
 * Declares fetching the quiz and submitting an answer, both token-authorised Singles; submitAnswer
 * carries its data in a SubmitAnswerConfig and returns an AnswerResponse.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.AnswerResponse
import cn.dravotro.opti.android.domain.model.QuizResponse
import cn.dravotro.opti.android.domain.model.SubmitAnswerConfig

import io.reactivex.Single

interface QuizContract {
    fun getQuiz(accessToken: AccessToken): Single<QuizResponse>
    fun submitAnswer(accessToken: AccessToken, submitAnswerConfig: SubmitAnswerConfig): Single<AnswerResponse>
}
