/*
 * Wraps a list of answers to be submitted together.
 */
package cn.dravotro.opti.android.domain.model

data class SubmitAnswerConfig(val answers: List<Answer>)
