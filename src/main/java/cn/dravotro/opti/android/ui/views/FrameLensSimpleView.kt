/*
 * Shows an order item's frame image next to a summary of its frame and a summary of its lens. The
 * layout is inflated when inflation finishes, and the view then switches to a software layer.
 * render loads the image through the given loader and passes the frame data and the lens data to
 * two SimpleOrderFrameLensView children. Because it looks those children up by id, render must run
 * after inflation.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.util.ImageLoader

class FrameLensSimpleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, R.layout.view_order_frame_lens, this)

        // Draws this view and its children in software instead of with hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun render(
            imageLoader: ImageLoader,
            orderItemViewData: OrderItemViewData
    ) {
        imageLoader.loadImage(findViewById<ImageView>(R.id.view_order_frame_lens_image), orderItemViewData.framesViewData.imageUrl)

        findViewById<SimpleOrderFrameLensView>(R.id.view_order_frame_lens_frame).render(orderItemViewData.framesViewData)
        findViewById<SimpleOrderFrameLensView>(R.id.view_order_frame_lens_lens).render(orderItemViewData.lensViewData)
    }
}
