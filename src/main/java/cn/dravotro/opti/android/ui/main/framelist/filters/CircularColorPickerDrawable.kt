/*
 * Draws a circular colour swatch that shows rings only while its view is selected. Each state gets
 * its own LayerDrawable of three CircleShape layers, drawn in array order so later layers sit on
 * top. LayerDrawable's default nested padding insets each layer by the padding of all earlier
 * ones, which is what turns equal-sized ovals into concentric rings.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape

class CircularColorPickerDrawable(color: Int) : StateListDrawable() {

    init {
        // The selected entry is added first because a StateListDrawable uses the first state set
        // that matches.
        addState(selectedState, makeDrawable(color, true))
        addState(unselectedState, makeDrawable(color, false))
    }

    // When selected, a black outer ring and a white inner ring surround a circle
    // of the primary color; otherwise both rings are transparent.
    private fun makeDrawable(primaryColor: Int, selectedState: Boolean): Drawable {
        // With the default nested padding and 100px bounds, this layer fills 100px, the white one
        // is inset 5 per side to 90px, and the primary one is inset 5 + 10 to 70px.
        val baseCircle = CircleShape(44f).setPadding(5).setState { baseCircle ->
            baseCircle.paint.strokeWidth = 3f
            baseCircle.paint.color = if (selectedState) Color.BLACK else Color.TRANSPARENT
        }

        val whiteCircle = CircleShape(43f).setPadding(10).setState { baseCircle ->
            baseCircle.paint.color = if (selectedState) Color.WHITE else Color.TRANSPARENT
        }

        val primaryCircle = CircleShape(36f).setState { base ->
            base.paint.color = primaryColor
        }


        // Kotlin arrays are invariant, so Array<CircleShape> needs the unchecked cast to be passed
        // as Array<Drawable>.
        val layers = arrayOf(baseCircle, whiteCircle, primaryCircle)
        @Suppress("UNCHECKED_CAST")
        return LayerDrawable(layers as Array<Drawable>)


    }

    /**
     * An oval resized to size by size and transparent until customised; both helpers return this
     * so calls can be chained.
     */
    inner class CircleShape(size: Float) : ShapeDrawable() {

        init {
            shape = OvalShape()
            shape.resize(size, size)
            paint.color = Color.TRANSPARENT
        }

        fun setPadding(paddingSize: Int): CircleShape {
            setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
            return this
        }

        fun setState(customization: (circle: CircleShape) -> Unit): CircleShape {
            customization(this)
            return this

        }
    }

    companion object {

        /**
         * Each access builds a fresh one-element array; the negated attribute in unselectedState
         * matches any state set that lacks state_selected.
         */
        val selectedState: IntArray
            get() {
                val stateSet = IntArray(1)
                for (i in 0 until 1) {
                    stateSet[i] = android.R.attr.state_selected
                }
                return stateSet
            }

        val unselectedState: IntArray
            get() {
                val stateSet = IntArray(1)
                for (i in 0 until 1) {
                    stateSet[i] = -android.R.attr.state_selected
                }
                return stateSet
            }
    }
}
