/*
 * Closed set of answer outcomes: Success or ExpiredToken, both singletons.
 */
package cn.dravotro.opti.android.domain.model

sealed class AnswerResponse {

    object Success : AnswerResponse()

    object ExpiredToken : AnswerResponse()

}
