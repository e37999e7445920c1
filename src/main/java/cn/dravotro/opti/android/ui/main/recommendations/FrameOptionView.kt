/*
 * A compound view that inflates its own child layout and fills in the brand, supplier SKU and
 * localised price from a FrameViewData. Its children are added only in onFinishInflate, so render
 * must be called after this view has been inflated from XML.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.util.LocaleUtil

import kotlinx.android.synthetic.main.view_frame_name_price_material.view.*

class FrameOptionView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the layout's views as direct children of this
        // ConstraintLayout.
        layoutInflater.inflate(R.layout.view_frame_name_price_material, this, true)
    }

    fun render(frameViewData: FrameViewData) {
        frame_name_price_material_brand.text = frameViewData.brand
        frame_name_price_material_supplier_sku.text = frameViewData.getMaterial().supplierSku
        // The raw material price goes through localisePrice to become display text, using a new
        // LocaleUtil on every render call.
        frame_name_price_material_price.text = LocaleUtil().localisePrice(frameViewData.getMaterial().price)
    }

}
