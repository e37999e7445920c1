/*
 * Shows one price line, or, when a differing discount is given, the discount as the main price
 * with the original price on a secondary line that is shown only in that case. Each of the three
 * render variants picks a text colour. Some take preformatted strings and others localise Price
 * values through localeUtil, and all of them pass the strings to setText. setText scales them
 * through SpannableBuilder, using scale factors that can be overridden from XML.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder
import kotlinx.android.synthetic.main.view_price.view.*
import javax.inject.Inject

/**
 *
 * DESCRIPTION:
 * Displays a price, or a discounted price as the primary price together with the full price as the secondary one.
 *
 */
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var localeUtil: LocaleUtil

    @Inject
    lateinit var spannableBuilder: SpannableBuilder

    /**
     * These are the defaults used when the XML sets no primary_scale or secondary_scale, and they
     * are reassigned only in init.
     */
    private var primaryScale = 1.6f
    private var secondaryScale = 1.2f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView)
        primaryScale = typedArray.getFloat(R.styleable.PriceView_primary_scale, primaryScale)
        secondaryScale = typedArray.getFloat(R.styleable.PriceView_secondary_scale, secondaryScale)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child views used by render come from this layout, so render must not be called
        // before inflation finishes.
        View.inflate(context, R.layout.view_price, this)
        bindComponent()
    }

    /**
     * A discount equal to the price counts as no discount: price "10" with discount "10" gives one
     * default-coloured line. The comparison is exact text, so "10.00" against "10" still counts as
     * a discount.
     */
    fun render(price: String, discount: String?) {
        // show text
        if (discount != null && discount != price) {
            price_view_price.setTextColor(ContextCompat.getColor(context, R.color.colorPriceOrange))
            setText(price, discount)
        } else {
            price_view_price.setTextColor(ContextCompat.getColor(context, R.color.colorPriceDefault))
            setText(price)
        }
    }

    fun render(price: Price, discount: Price?) {
        // show text
        if (discount != null && discount.amount != price.amount) {
            price_view_price.setTextColor(ContextCompat.getColor(context, R.color.colorPriceOrange))
            setText(localeUtil.localisePrice(price), localeUtil.localisePrice(discount))
        } else {
            price_view_price.setTextColor(ContextCompat.getColor(context, R.color.colorPriceDefault))
            setText(localeUtil.localisePrice(price))
        }
    }

    fun renderLens(price: Price, discount: Price?) {
        // show text
        if (discount != null && discount.amount != price.amount) {
            // Colour state lists are used here instead of single colours, so the text colour
            // follows the view's state as the selector resources define it.
            price_view_price.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_orange_white))
            setText(localeUtil.localisePrice(price), localeUtil.localisePrice(discount))
        } else {
            price_view_price.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_green_white))
            setText(localeUtil.localisePrice(price))
        }
    }

    /**
     * A null discount hides the secondary group. Otherwise the discount gets primaryScale and the
     * original price gets secondaryScale: with the defaults, price 20 and discount 15 show 15 at
     * 1.6 and 20 at 1.2.
     */
    private fun setText(price: String, discount: String? = null) {
        if (discount == null) {
            price_view_discount_group.visibility = View.GONE

            price_view_price.text = spannableBuilder
                .buildPrice(price, scale =  primaryScale)

        } else {
            price_view_discount_group.visibility = View.VISIBLE

            // If lens has discount show the discount as the primary price
            price_view_price.text = spannableBuilder.buildPrice(discount, scale = primaryScale)

            price_view_price_secondary.text = spannableBuilder.buildPrice(price, scale =  secondaryScale)
        }
    }
}
