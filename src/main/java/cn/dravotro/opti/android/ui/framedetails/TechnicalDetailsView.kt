/*
 * Inflates the technical-details layout into this frame when XML inflation finishes. render then
 * spreads one FrameTechDetailsViewData across five TechnicalDetailsLineView rows and the
 * TechnicalDetailsParametersView. This view only routes data: each row gets its own line entry.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.FrameTechDetailsViewData

class TechnicalDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_frame_details_technical, this, true)
    }

    /**
     * The child views are looked up by id, so this only works after onFinishInflate has added the
     * layout.
     */
    fun render(viewData: FrameTechDetailsViewData) {
        findViewById<TechnicalDetailsLineView>(R.id.frame_details_technical_view_material)
            .render(viewData.material)
        findViewById<TechnicalDetailsLineView>(R.id.frame_details_technical_view_frame_weight)
            .render(viewData.frameWeight)
        findViewById<TechnicalDetailsLineView>(R.id.frame_details_technical_view_lens_width)
            .render(viewData.lensWidth)
        findViewById<TechnicalDetailsLineView>(R.id.frame_details_technical_view_bridge_width)
            .render(viewData.bridgeWidth)
        findViewById<TechnicalDetailsLineView>(R.id.frame_details_technical_view_temple_width)
            .render(viewData.templeWidth)

        // The parameters view gets the whole object because it reads the lens, bridge and temple
        // widths, so those three values appear both as rows and in the diagram.
        findViewById<TechnicalDetailsParametersView>(R.id.frame_details_technical_view_parameters)
            .render(viewData)
    }
}
