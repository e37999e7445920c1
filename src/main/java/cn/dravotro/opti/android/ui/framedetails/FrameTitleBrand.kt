/*
 * Header view that inflates its own layout after XML inflation and, on render, copies a
 * FrameViewData's brand and highlight strings into two text views.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.FrameViewData

class FrameTitleBrand @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Runs only for instances inflated from XML, and render needs the text views this adds.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_frame_name_brand, this, true)
    }

    /**
     * Overwrites both texts on each call, so new data replaces the previous frame's title.
     */
    fun render(frameViewData: FrameViewData) {
        this.findViewById<TextView>(R.id.frame_name_sku_brand)
            .let {
                it.text = frameViewData.brand
            }

        this.findViewById<TextView>(R.id.frame_name_sku_highlight)
            .let {
                it.text = frameViewData.highlight
            }

    }
}
