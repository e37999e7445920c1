/*
 * An immutable pair of horizontal and vertical scroll velocities as floats.
 */
package cn.dravotro.opti.android.ui.model

data class ScrollEvent(val velocityX: Float, val velocityY: Float)
