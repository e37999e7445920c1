/*
 * Inflates one title/value row into this frame once its XML inflation finishes, then fills the
 * row's two text fields from a FrameTechDetailsLineViewData in render. Because render looks the
 * fields up by id, it depends on onFinishInflate having run first.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.FrameTechDetailsLineViewData

class TechnicalDetailsLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_frame_details_technical_line, this, true)
    }

    /**
     * The title goes through setText, while the value is assigned to text directly.
     */
    fun render(viewData: FrameTechDetailsLineViewData) {
        findViewById<TextView>(R.id.frame_details_technical_line_title).setText(viewData.title)
        findViewById<TextView>(R.id.frame_details_technical_line_value).text = viewData.value
    }
}
