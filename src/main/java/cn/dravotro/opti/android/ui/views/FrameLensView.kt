/*
 * Shows one order item's chosen frames and lens in a layout that it inflates into itself once XML
 * inflation finishes. The public render splits the item into its frames data and its lens data. It
 * hands each to a private overload, which looks up child views by id and fills them, loading
 * images through the given ImageLoader and formatting prices with a SpannableBuilder built from
 * this view's resources. Both overloads depend on the children added in onFinishInflate, so render
 * must run after that.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderFramesViewData
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.model.OrderLensViewData
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.SpannableBuilder

class FrameLensView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val spannableBuilder = SpannableBuilder(resources)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById on this view can reach them.
        inflater.inflate(R.layout.view_order_selected_items, this, true)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun render(imageLoader: ImageLoader, itemViewData: OrderItemViewData) {
        // Kotlin picks the overload by the static type of the argument, so the frames section is
        // filled before the lens section.
        render(imageLoader, itemViewData.framesViewData)
        render(imageLoader, itemViewData.lensViewData)
    }

    private fun render(imageLoader: ImageLoader, framesViewData: OrderFramesViewData) {
        val frameImage = findViewById<ImageView>(R.id.order_selected_items_frames_image)
        imageLoader.loadImage(frameImage, framesViewData.imageUrl)

        val frameBrand = findViewById<TextView>(R.id.order_selected_items_frames_brand)
        frameBrand.text = framesViewData.brand

        val frameSKU = findViewById<TextView>(R.id.order_selected_items_frames_sku)
        frameSKU.text = framesViewData.sku

        val framePrice = findViewById<TextView>(R.id.order_selected_items_frames_price)
        framePrice.text = spannableBuilder.buildPrice(framesViewData.price, colorRes = R.color.colorPriceOrange)

        val frameColors = findViewById<TextView>(R.id.order_selected_items_frames_color)
        frameColors.text = framesViewData.color
    }

    private fun render(imageLoader: ImageLoader, lensViewData: OrderLensViewData) {
        // With no lens, the whole lens section is collapsed with GONE so it takes no space, and
        // none of its children are filled.
        if (lensViewData.isNoLens) {
            val container = findViewById<ConstraintLayout>(R.id.order_selected_items_lens_container)
            container.visibility = View.GONE
        } else {
            // Visibility is set back to VISIBLE here because an earlier render with no lens may
            // have hidden this section.
            findViewById<ConstraintLayout>(R.id.order_selected_items_lens_container).visibility = View.VISIBLE
            val lensImage = findViewById<ImageView>(R.id.order_selected_items_lens_image)
            imageLoader.loadImage(lensImage, lensViewData.imageUrl)

            val lensLogoImage = findViewById<ImageView>(R.id.order_selected_items_lens_brand_image)
            imageLoader.loadImage(lensLogoImage, lensViewData.brandLogoMedia.url)

            val lensBrand = findViewById<TextView>(R.id.order_selected_items_lens_brand)
            // Brand and series are joined with no separator, so brand "X" and series "Y" show as
            // "XY".
            lensBrand.text = "${lensViewData.brand}${lensViewData.series}"

            val refraction = findViewById<TextView>(R.id.order_selected_items_lens_refraction)
            refraction.text = lensViewData.refraction

            val coating = findViewById<TextView>(R.id.order_selected_items_lens_coating)
            coating.text = lensViewData.coating

            val lensPrice = findViewById<TextView>(R.id.order_selected_items_lens_price)
            lensPrice.text = spannableBuilder.buildPrice(lensViewData.price, colorRes = R.color.colorPriceOrange)

            val lensFeatures = findViewById<HighlightsView>(R.id.order_selected_items_lens_features)
            // The feature chips use the green style, which HighlightsView maps to its green item
            // layout; alignment keeps its default of start.
            lensFeatures.render(lensViewData.highlights, style = HighlightsView.ColorStyle.Green)
        }
    }
}
