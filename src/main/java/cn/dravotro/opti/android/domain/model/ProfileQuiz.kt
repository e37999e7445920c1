/*
 * Records whether a profile's quiz is completed and when.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class ProfileQuiz(
    val completed: Boolean,
    val date: LocalDateTime
)
