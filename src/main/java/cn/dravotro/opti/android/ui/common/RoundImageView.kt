/*
 * Clips image drawing to a rectangle the size of the view with rounded corners, defaulting to the
 * grid8 dimension on every corner. The public setters either turn all the corners on or off, or
 * round only the top ones.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cn.dravotro.opti.android.R

class RoundImageView @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

	private var rect = RectF()
	private var path = Path()
	private var radius = resources.getDimension(R.dimen.grid8)
	/**
	 * Path.addRoundRect reads eight values, an x and y radius for each corner, in the order
	 * top-left, top-right, bottom-right, bottom-left.
	 */
	private var radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

	private fun setRadius(lt: Float, rt: Float, rb: Float, lb: Float) {
		radii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
		invalidate()
	}

	fun setIsRadius(hasRadius: Boolean) {
		val r = if (hasRadius) radius else 0F
		setRadius(r, r, r, r)
	}

	fun setOnlyTopRadius() {
		val r = radius
		setRadius(r, r, 0F, 0F)
	}

	override fun onDraw(canvas: Canvas) {
		rect[0F, 0F, width.toFloat()] = height.toFloat()
		path.reset()
		path.addRoundRect(rect, radii, Path.Direction.CW)
		// The path is rebuilt on every draw from the current size, and clipping before
		// super.onDraw cuts the image to it.
		canvas.clipPath(path)
		super.onDraw(canvas)
	}
}
