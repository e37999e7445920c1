/*
 * Fetches the user's quiz and submits answers to it. Both methods look up the stored account first
 * and pass its access token to QuizContract through flatMap, so nothing reaches QuizContract if
 * that lookup fails.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.QuizContract
import cn.dravotro.opti.android.domain.model.AnswerResponse
import cn.dravotro.opti.android.domain.model.QuizResponse
import cn.dravotro.opti.android.domain.model.SubmitAnswerConfig
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuizUseCase @Inject constructor(
        private val accountContract: AccountContract,
        private val quizContract: QuizContract
) {
    fun quiz(): Single<QuizResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            quizContract.getQuiz(user.accessToken)
        }
    }

    /**
     * The config is forwarded unchanged; only the token comes from the stored account.
     */
    fun submitAnswer(submitAnswerConfig: SubmitAnswerConfig): Single<AnswerResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            quizContract.submitAnswer(user.accessToken, submitAnswerConfig)
        }
    }
}
