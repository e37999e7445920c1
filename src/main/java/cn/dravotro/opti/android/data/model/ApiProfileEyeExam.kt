/*
 * Records whether an exam is completed, which measurements and prescription it has, and its date
 * as text.
 */
package cn.dravotro.opti.android.data.model

data class ApiProfileEyeExam(
    val completed: Boolean,
    val hasSubjectiveMeasurement: Boolean,
    val hasObjectiveMeasurement: Boolean,
    val hasPrescription: Boolean,
    val date: String
)
