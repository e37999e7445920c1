/*
 * Builds styled text from resources. It scales or colours a price, scales a whole string to a
 * dimension, or scales or colours the first occurrence of given substrings.
 */
package cn.dravotro.opti.android.util

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import cn.dravotro.opti.android.R

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpannableBuilder @Inject constructor(private val resources: Resources) {

    fun buildPrice(price: String, hasSuffix: Boolean = false, @ColorRes colorRes: Int = 0, scale: Float = 1.5f): CharSequence {
        val source = if (hasSuffix) {
            // The price is formatted into the suffix resource string.
            resources.getString(R.string.frame_list_cell_price_suffix, price)
        } else {
            price
        }
        return SpannableStringBuilder(source).apply {
            // The size span covers indices 1 until price.length, counted from the start of source.
            // A five-character price scales characters 1 to 4 and leaves the first at normal size.
            // A one-character price gives an empty span.
            if (price.isNotEmpty()) {
                setSpan(
                    RelativeSizeSpan(scale),
                    1,
                    price.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A colorRes of 0 means no colour. Otherwise characters from index 1 to the end of
            // source are coloured.
            if (colorRes != 0 && source.isNotEmpty()) {
                val csColor = ResourcesCompat.getColor(resources, colorRes, null)
                setSpan(
                    ForegroundColorSpan(csColor), 1, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun buildScaledText(@StringRes srcRes: Int, @DimenRes sizeRes: Int): SpannableStringBuilder {
        return buildScaledText(resources.getString(srcRes), sizeRes)
    }

    fun buildPartialScaledText(fullText: String, key:String, proportion: Float = 1.5f): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(fullText)
        // Only the first occurrence is scaled. A missing key leaves the text unstyled.
        val start = fullText.indexOf(key)
        if (start >= 0)
            ssb.setSpan(RelativeSizeSpan(proportion), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    private fun buildScaledText(srcIn: String, @DimenRes sizeRes: Int): SpannableStringBuilder {
        // The span takes pixels, so the dimension is converted to a whole pixel size first.
        val size = resources.getDimensionPixelSize(sizeRes)
        return SpannableStringBuilder(srcIn).apply {
            setSpan(AbsoluteSizeSpan(size), 0, srcIn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun buildPartialColorText(srcIn: String, key: Array<String>, @ColorRes color: Int = R.color.primaryLight): SpannableStringBuilder {
        return SpannableStringBuilder(srcIn).apply {
            val colorInt = ResourcesCompat.getColor(resources, color, null)
            // Each key colours only its first occurrence. A key that is absent is skipped.
            key.forEach{k->
                val start = srcIn.indexOf(k)
                if (start >= 0)
                    setSpan(ForegroundColorSpan(colorInt), start, start + k.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
