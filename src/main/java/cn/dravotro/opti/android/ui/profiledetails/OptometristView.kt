/*
 * A card header that shows the exam date and the optometrist's name. Its layout is inflated in
 * onFinishInflate, and render writes both strings into text views it finds by id.
 */
package cn.dravotro.opti.android.ui.profiledetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.ProfileDetailsOptometristViewData

class OptometristView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_profile_details_optometrist_header, this, true)
    }

    fun render(optometristViewData: ProfileDetailsOptometristViewData) {
        val date = findViewById<TextView>(R.id.profile_details_text_exam_date)
        date.text = optometristViewData.examDate
        val name = findViewById<TextView>(R.id.profile_details_text_optometrist)
        name.text = optometristViewData.name
    }
}
