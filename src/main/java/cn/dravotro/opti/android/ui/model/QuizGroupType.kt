/*
 * Quiz group layouts, with UNKNOWN as a fourth case.
 */
package cn.dravotro.opti.android.ui.model

enum class QuizGroupType {
    HORIZONTAL_BUTTONS,
    VERTICAL_BUTTONS,
    ICONS,
    UNKNOWN
}
