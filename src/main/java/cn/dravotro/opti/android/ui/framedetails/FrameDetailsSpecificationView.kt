/*
 * A card view that adds its own content layout once XML inflation finishes and fills five text
 * fields from a frame's technical details. The one- and two-argument constructors pass down to the
 * three-argument one with a null attribute set and default style 0. The children exist only after
 * onFinishInflate, so render needs an instance inflated from XML; a view built with a constructor
 * alone has no fields to find.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.FrameTechDetailsViewData

class FrameDetailsSpecificationView : CardView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the specification layout's views become direct content of this
        // card.
        inflater.inflate(R.layout.view_frame_details_specification, this, true)
    }

    /**
     * Each of the five TextViews receives the value of its matching entry: material, frame weight,
     * lens width, bridge width and temple width.
     */
    fun render(viewData: FrameTechDetailsViewData) {
        with(viewData) {
            findViewById<TextView>(R.id.frame_details_specification_view_material).text =
                material.value
            findViewById<TextView>(R.id.frame_details_specification_view_frame_weight).text =
                frameWeight.value
            findViewById<TextView>(R.id.frame_details_specification_view_lens_width).text =
                lensWidth.value
            findViewById<TextView>(R.id.frame_details_specification_view_bridge_width).text =
                bridgeWidth.value
            findViewById<TextView>(R.id.frame_details_specification_view_temple_width).text =
                templeWidth.value
        }
    }
}
