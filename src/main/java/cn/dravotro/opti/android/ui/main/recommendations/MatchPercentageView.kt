/*
 * A compound view that shows a match value. Like FrameOptionView, it adds its children in
 * onFinishInflate, so render only works once XML inflation has finished.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R

import kotlinx.android.synthetic.main.view_match_percentage.view.*

class MatchPercentageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_match_percentage, this, true)
    }

    // The string is shown unchanged, so the caller must do any formatting.
    fun render(match: String) {
        match_percentage_match.text = match
    }

}
