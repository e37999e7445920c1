/*
 * Custom ConstraintLayout for the lenses section. Once it has been inflated from XML, it inflates
 * its own content layout into itself and hands the bottom sheet's background to the behavior's
 * animate extension. render then passes the recommended lens data on to the inner
 * SelectedLensView.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.lenses

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.extendedprofiledetails.animate
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData

import com.google.android.material.bottomsheet.BottomSheetBehavior

class LensesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_extended_profile_lenses, this, true)
        // This must follow the inflate above, because the bottom sheet view only exists once its
        // layout has been added.
        setBottomSheetAnimation()
    }

    fun render(lensViewData: RecommendedLensViewData) {
        findViewById<SelectedLensView>(R.id.extended_profile_lenses_view_selected).render(lensViewData)
    }

    private fun setBottomSheetAnimation() {
        val behavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.extended_profile_lenses_bottom_sheet))
        // The cast throws ClassCastException if the layout gives the bottom sheet any background
        // other than a TransitionDrawable.
        val background = findViewById<ConstraintLayout>(R.id.extended_profile_lenses_bottom_sheet).background as TransitionDrawable

        behavior.animate(background)
    }

}
