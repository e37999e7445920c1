/*
 * Custom ConstraintLayout that adds its child layout to itself once inflation finishes, then fills
 * those children from one lens on each render call: brand and series, coating name, refraction
 * name and description, and the highlights list handed to HighlightsView. render depends on those
 * children, so it must run after onFinishInflate.
 */
package cn.dravotro.opti.android.ui.lens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData
import cn.dravotro.opti.android.ui.views.HighlightsView

class LensFeatureView : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs only when this view is inflated from XML; inflating with root this and true makes the
     * layout's views children of this view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_lens_detail_feature, this, true)
    }

    fun render(lens: RecommendedLensViewData) {
        setItIsVisible(true)

        // Brand and series are joined with no separator.
        findViewById<TextView>(R.id.lens_detail_feature_brand).text = lens.run {
            "$brand$series"
        }
        findViewById<TextView>(R.id.lens_detail_feature_coating).text = lens.coatingIconicProperties.name
        findViewById<TextView>(R.id.lens_detail_feature_refraction_title).text = lens.refractionIconicProperties.name
        findViewById<TextView>(R.id.lens_detail_feature_refraction_desc).text = lens.refractionIconicProperties.description

        findViewById<HighlightsView>(R.id.lens_detail_feature_highlights).render(lens.highlights)
    }

}
