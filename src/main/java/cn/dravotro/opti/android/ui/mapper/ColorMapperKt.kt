/*
 * Holds bitmap helpers that crop images to circles, plus a lenient hex-color parser. A Drawable is
 * first rasterized into an ARGB_8888 bitmap of the requested size and then handed to the Bitmap
 * version. The Bitmap version recycles its input, so callers must use only the returned bitmap.
 * Color parsing adds a missing '#', checks the length, and returns transparent instead of failing.
 */
@file:JvmName("ColorMapperKt")

package cn.dravotro.opti.android.ui.mapper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt


import kotlin.math.min

private val DEFAULT_COLOR = Color.TRANSPARENT
private const val HEX_SYMBOL = "#"
/**
 * The lengths count the '#': 7 fits #RRGGBB and 9 fits #AARRGGBB; a length of 8 also passes and is
 * left to the parser to reject.
 */
private const val MIN_COLOR_LENGTH_WITH_HEX = 7
private const val MAX_COLOR_LENGTH_WITH_HEX = 9

fun Drawable.transformToCircle(width: Int, height: Int): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        // The bounds are set to the whole bitmap so the drawable fills it; this permanently
        // changes the drawable's own bounds.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
    }.transformToCircle()

// Crops the centered square of the bitmap and draws it as a circle
fun Bitmap.transformToCircle(): Bitmap {
    val size = min(width, height)
    // This takes the centered square: a 100x60 bitmap gives size 60, x offset 20 and y offset 0.
    val circleBitmap = Bitmap.createBitmap(this, (width - size) / 2, (height - size) / 2, size, size).also {
        // createBitmap can return the source itself when nothing is cropped, so it is recycled
        // here only if it is a separate copy.
        if (it != this)
            this.recycle()
    }
    // The result keeps the source's config.
    val resultBitmap = Bitmap.createBitmap(size, size, config)
    val canvas = Canvas(resultBitmap)
    val paint = Paint().apply {
        shader = BitmapShader(circleBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        isAntiAlias = true
    }
    // Only the centered circle of radius size/2 is painted with the shader; the corners are left
    // untouched.
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    // This also recycles the original input when no crop copy was made.
    circleBitmap.recycle()
    return resultBitmap
}

// Parses a hex color, adding a missing '#'; falls back to DEFAULT_COLOR when invalid
@ColorInt
fun String.toColor(parser: (String) -> Int = Color::parseColor): Int {
    // For example, " ff0000 " becomes "#ff0000", which has length 7 and is parsed, while "abc"
    // becomes "#abc", which is too short and returns DEFAULT_COLOR without calling the parser.
    var colorStrWithHex = trim()
    if (!colorStrWithHex.startsWith(HEX_SYMBOL)) {
        colorStrWithHex = "$HEX_SYMBOL$colorStrWithHex"
    }
    return if (colorStrWithHex.length in MIN_COLOR_LENGTH_WITH_HEX..MAX_COLOR_LENGTH_WITH_HEX)
        // The parser can be swapped out; only IllegalArgumentException is caught, so any other
        // exception propagates.
        try {
            parser(colorStrWithHex)
        } catch (e: IllegalArgumentException) {
            DEFAULT_COLOR
        }
    else DEFAULT_COLOR
}
