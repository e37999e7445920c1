/*
 * Shows one row of profile details: a title plus left, right and both values. The row's child
 * views come from a layout inflated when the view finishes inflating from XML. Each call to render
 * looks the four text views up by id and writes the matching fields into them.
 */
package cn.dravotro.opti.android.ui.profiledetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.ProfileDetailsLineViewData

class DetailsLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs only when this view is inflated from XML, so a view built in code never gets the row
     * layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this FrameLayout adds the row's text views as its children, and render
        // looks those children up by id.
        inflater.inflate(R.layout.view_profile_details_line, this, true)
    }

    fun render(prescriptionLineViewData: ProfileDetailsLineViewData) {
        val title = findViewById<TextView>(R.id.profile_details_line_title)
        title.text = prescriptionLineViewData.title
        val left = findViewById<TextView>(R.id.profile_details_line_left)
        left.text = prescriptionLineViewData.left
        val right = findViewById<TextView>(R.id.profile_details_line_right)
        right.text = prescriptionLineViewData.right
        val both = findViewById<TextView>(R.id.profile_details_line_both)
        both.text = prescriptionLineViewData.both
    }
}
