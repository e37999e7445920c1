/*
 * Records the state of a profile's eye exam and which of its parts exist, along with a timestamp.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class ProfileEyeExam(
    val completed: Boolean,
    val hasSubjective: Boolean,
    val hasObjective: Boolean,
    val hasPrescription: Boolean,
    val date: LocalDateTime
) {
    companion object {
        /**
         * The default marks nothing as done and uses LocalDateTime.MIN as the date.
         */
        val DEFAULT: ProfileEyeExam = ProfileEyeExam(false, false, false, false, LocalDateTime.MIN)
    }
}
