/*
 * A quiz fetch ends either with an expired token or with the quiz's groups.
 */
package cn.dravotro.opti.android.domain.model

sealed class QuizResponse {

    object ExpiredToken : QuizResponse()

    data class Success(val groups: List<Group>) : QuizResponse()
}
