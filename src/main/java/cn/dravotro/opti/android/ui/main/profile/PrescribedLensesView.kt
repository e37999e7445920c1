/*
 * A card that adds its own lens layout as children once XML inflation of the card finishes, then
 * fills the lens image and text rows from a RecommendedLensViewData on each render call. Since
 * onFinishInflate runs only for XML inflation, render relies on the card being declared in a
 * layout, or its findViewById lookups find nothing. The series row is hidden when blank and the
 * price row when the lens is customized.
 */
package cn.dravotro.opti.android.ui.main.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.LocaleUtil

class PrescribedLensesView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this card and the ids
        // below resolve against it.
        inflater.inflate(R.layout.view_prescribed_lenses, this, true)
    }

    fun render(imageLoader: ImageLoader, recommendedLensViewData: RecommendedLensViewData) {
        // The same placeholder drawable is passed for both drawable arguments.
        imageLoader.loadImage(findViewById<ImageView>(R.id.prescribed_image_lens), recommendedLensViewData.normalImage,
                R.drawable.ic_frame_placeholder, R.drawable.ic_frame_placeholder)
        findViewById<TextView>(R.id.prescribed_text_brand).text = recommendedLensViewData.brand
        findViewById<TextView>(R.id.prescribed_text_refraction).text = recommendedLensViewData.refractionIconicProperties.description
        findViewById<TextView>(R.id.prescribed_text_series).apply {
            text = recommendedLensViewData.series
            // An empty series, for example "", hides the row; any other text shows it.
            setItIsVisible(recommendedLensViewData.series.isNotEmpty())
        }
        findViewById<TextView>(R.id.prescribed_text_price).apply {
            // A new LocaleUtil is created on every render to format the price.
            text = LocaleUtil().localisePrice(recommendedLensViewData.price)
            // A customized lens hides its price row entirely.
            setItIsVisible(!recommendedLensViewData.customized)
        }
        findViewById<TextView>(R.id.prescribed_text_coating).text = recommendedLensViewData.coatingIconicProperties.description
    }
}
