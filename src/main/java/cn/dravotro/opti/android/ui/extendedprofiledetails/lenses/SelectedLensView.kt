/*
 * Card that shows one recommended lens. After it is inflated from XML, it inflates its own content
 * layout into itself. render writes the brand, refraction name, series, price amount and coating
 * name into its text views, and hides the series and price when they carry no value.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.lenses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData

class SelectedLensView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * render looks up child views by id, so it may only be called after this inflation has run.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_extended_profile_prescribed_lenses, this, true)
    }

    fun render(recommendedLensViewData: RecommendedLensViewData) {
        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_brand).text = recommendedLensViewData.brand
        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_refraction).text = recommendedLensViewData.refractionIconicProperties.name

        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_series).text = recommendedLensViewData.series
        // Series and price text are set even when hidden; only a non-empty series and a set
        // price decide visibility. Brand, refraction and coating have no visibility flag and keep whatever
        // visibility the layout gives them.
        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_series).setItIsVisible(recommendedLensViewData.series.isNotEmpty())

        // The amount is shown with plain toString, without any currency or number formatting.
        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_price).text = recommendedLensViewData.price.amount.toString()
        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_price).setItIsVisible(recommendedLensViewData.price != Price.DEFAULT)

        // Coating is shown the same way as refraction, using the name property of its
        // iconic-properties object.
        findViewById<TextView>(R.id.extended_profile_lens_prescribed_text_coating).text = recommendedLensViewData.coatingIconicProperties.name
    }
}
