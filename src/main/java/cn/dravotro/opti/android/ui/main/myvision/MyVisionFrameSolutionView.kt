/*
 * Shows either an empty state or a summary of picked frames, chosen by whether count is empty. The
 * layout is inflated in onFinishInflate, so render only works after that.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible

class MyVisionFrameSolutionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, R.layout.my_vision_frame_solution, this)
    }

    fun render(count: String, emptyClickListener: View.OnClickListener) {
        // An empty count shows the placeholder, hides the body and attaches the click listener to
        // the empty container; otherwise visibility is reversed and no listener is set.
        if (count.isEmpty()) {
            findViewById<View>(R.id.my_vision_frame_solution_face_empty).setItIsVisible(true)
            findViewById<View>(R.id.my_vision_frame_solution_body).setItIsVisible(false)
            findViewById<ConstraintLayout>(R.id.my_vision_none_body).run {
                setOnClickListener(emptyClickListener)
            }
        } else {
            findViewById<View>(R.id.my_vision_frame_solution_face_empty).setItIsVisible(false)
            findViewById<View>(R.id.my_vision_frame_solution_body).setItIsVisible(true)

            // count is substituted into the string resource, then parsed as HTML with flag 0,
            // legacy mode, so markup in the resource is rendered.
            val frameCount = resources.getString(R.string.home_frame_x_picked_frames, count)
            findViewById<TextView>(R.id.my_vision_face_info_title_text_filter).run {
                text = HtmlCompat.fromHtml(frameCount, 0)
            }
            // This title is fixed text and does not depend on count.
            findViewById<TextView>(R.id.my_vision_face_info_title).run {
                text = HtmlCompat.fromHtml(resources.getString(R.string.vision_face_info_frame_x_based_on), 0)
            }
        }

    }
}
