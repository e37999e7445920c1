/*
 * Holds visual acuity values as display strings: both eyes with a source, then left and right.
 */
package cn.dravotro.opti.android.ui.model

data class VisualAcuityViewData(
    val bothValue: String,
    val bothSource: String,
    val leftValue: String,
    val rightValue: String
)
