package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderSelectedFramesViewData
import cn.dravotro.opti.android.ui.model.OrderSelectedLensViewData
import cn.dravotro.opti.android.util.ImageLoader

/**
 * Shows the frames and lens selected for an order.
 *
 * @param context the Context the view is running in, through which it can
 *        access the current theme, resources, etc.
 * @param attrs the attributes of the XML tag that is inflating the view.
 * @param defStyleAttr an attribute in the current theme that contains a
 *        reference to a style resource that supplies default values for
 *        the view. Can be 0 to not look for defaults.
 */
class OrderSelectedItemsView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Runs only when this card is inflated from XML; built in code, it stays empty and both
    // render() overloads find no views.
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_order_selected_items, this, true)
    }

    // Fills only the frames fields; the lens fields stay as they are until the lens overload is
    // called.
    fun render(imageLoader: ImageLoader, framesViewData: OrderSelectedFramesViewData) {
        // image
        imageLoader.loadImage(
            view = findViewById<ImageView>(R.id.order_selected_items_frames_image),
            imageUrl = framesViewData.imageUrl,
            placeholderResId = R.drawable.ic_frame_placeholder,
            errorResId = R.drawable.ic_frame_placeholder
        )
        // texts
        findViewById<TextView>(R.id.order_selected_items_frames_brand).text = framesViewData.brand
        findViewById<TextView>(R.id.order_selected_items_frames_sku).text = framesViewData.sku
        findViewById<TextView>(R.id.order_selected_items_frames_price).text = framesViewData.price
    }

    // Fills only the lens fields. The lens image uses the frame placeholder both while loading and
    // on error.
    fun render(imageLoader: ImageLoader, lensViewData: OrderSelectedLensViewData) {
        // image
        imageLoader.loadImage(
            view = findViewById<ImageView>(R.id.order_selected_items_lens_image),
            imageUrl = lensViewData.imageUrl,
            placeholderResId = R.drawable.ic_frame_placeholder,
            errorResId = R.drawable.ic_frame_placeholder
        )
        // texts
        findViewById<TextView>(R.id.order_selected_items_lens_brand).text = lensViewData.brand
        findViewById<TextView>(R.id.order_selected_items_lens_series).text = lensViewData.series
        findViewById<TextView>(R.id.order_selected_items_lens_refraction).text =
            lensViewData.refraction
        findViewById<TextView>(R.id.order_selected_items_lens_coating).text = lensViewData.coating
        findViewById<TextView>(R.id.order_selected_items_lens_price).text = lensViewData.price
    }
}
