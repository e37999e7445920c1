/*
 * A card that adds the visual acuity layout as children once its own XML inflation finishes, then
 * shows the both-eye value and source and the left and right eye values from a
 * VisualAcuityViewData. render only works after onFinishInflate, as it looks the text views up by
 * id.
 */
package cn.dravotro.opti.android.ui.main.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.VisualAcuityViewData

class VisionAcuityView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the acuity rows become children of this card.
        inflater.inflate(R.layout.view_visual_acuity, this, true)
    }

    /**
     * Strings are copied as they are, with no formatting or visibility changes.
     */
    fun render(visualAcuityViewData: VisualAcuityViewData) {
        findViewById<TextView>(R.id.acuity_text_both_value).text = visualAcuityViewData.bothValue
        findViewById<TextView>(R.id.acuity_hint_both_source).text = visualAcuityViewData.bothSource
        findViewById<TextView>(R.id.acuity_text_left_value).text = visualAcuityViewData.leftValue
        findViewById<TextView>(R.id.acuity_text_right_value).text = visualAcuityViewData.rightValue
    }
}
