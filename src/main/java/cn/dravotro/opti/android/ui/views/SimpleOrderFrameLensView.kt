/*
 * A compact row showing either an eyeglass frame or a lens as an icon, a title, a subtitle and a
 * description. It inflates its layout once in onFinishInflate, and the host then calls the render
 * overload that matches its view data.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderFramesViewData
import cn.dravotro.opti.android.ui.model.OrderLensViewData

import kotlinx.android.synthetic.main.view_order_simple_frame_lens.view.*

/**
 * 带有 Icon 的 镜框和镜片 View
 */
class SimpleOrderFrameLensView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, R.layout.view_order_simple_frame_lens, this)
    }

    fun render(framesViewData: OrderFramesViewData) {
        // The frame overload never touches visibility, so a view hidden by the lens overload stays
        // hidden.
        order_simple_view_image.setImageResource(R.drawable.ic_frame_symbol)
        order_simple_view_title.text = framesViewData.brand
        order_simple_view_subtitle.text = framesViewData.sku
        order_simple_view_desc.text = framesViewData.color
    }

    fun render(lensViewData: OrderLensViewData) {
        // With no lens the view is hidden and the text fields keep their old values; any other
        // lens makes the view visible again before filling it.
        if (lensViewData.isNoLens) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        order_simple_view_image.setImageResource(R.drawable.ic_lenses_symbol)
        // Brand and series are joined with no separator, e.g. "A" and "B" show as "AB".
        order_simple_view_title.text = lensViewData.brand + lensViewData.series
        order_simple_view_subtitle.text = lensViewData.refraction
        order_simple_view_desc.text = lensViewData.coating
    }
}
