/*
 * Shows a product's cover area: a set of cover media when the material has product covers,
 * otherwise a single frame image, with the supplier SKU text in both cases. The children come from
 * a layout inflated into this ConstraintLayout once XML inflation finishes, and both public
 * methods look them up by id on each call.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.views.MultiImagesView
import cn.dravotro.opti.android.util.ImageLoader

class FrameProductCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Android calls this after inflating this view from XML. The children that render and
     * setOnCoverImgEventListener look up exist only after this runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_frame_detail_product_cover, this, true)
    }

    fun setOnCoverImgEventListener(
        imageLoader: ImageLoader,
        onCoverImgSwiped: (position: Int) -> Unit,
        onMediaClicked: (media: MediaViewData) -> Unit
    ) {
        // Forwards the loader and both callbacks to the cover images view.
        this.findViewById<MultiImagesView>(R.id.product_cover_images_rv)
            .setMediaItemListener(
                imageLoader,
                onCoverImgSwiped,
                onMediaClicked
            )
    }

    fun render(imageLoader: ImageLoader, material: MaterialViewData) {
        val covers = material.productCovers
        // Exactly one of the two image views is shown. With covers [a, b], the multi-image view is
        // shown and renders them. With an empty list, the frame image view is shown and loads
        // frameImageUrl instead.
        val showCovers = covers.isNotEmpty()

        this.findViewById<MultiImagesView>(R.id.product_cover_images_rv)
            .setItIsVisible(showCovers)

        this.findViewById<ImageView>(R.id.product_cover_frame_image_iv)
            .setItIsVisible(!showCovers)

        this.findViewById<TextView>(R.id.product_cover_frame_image_tv)
            .text = material.supplierSku

        if (showCovers) {
            findViewById<MultiImagesView>(R.id.product_cover_images_rv)
                .render(covers, true)
        } else {
            findViewById<ImageView>(R.id.product_cover_frame_image_iv)
                .let {
                    imageLoader.loadImage(it, material.frameImageUrl)
                }
        }
    }
}
