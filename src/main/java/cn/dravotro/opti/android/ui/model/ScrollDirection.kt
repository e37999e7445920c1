/*
 * A two-value scroll outcome: stay on the same page or move to the next.
 */
package cn.dravotro.opti.android.ui.model

enum class ScrollDirection {
    SAME_PAGE,
    NEXT_PAGE
}
