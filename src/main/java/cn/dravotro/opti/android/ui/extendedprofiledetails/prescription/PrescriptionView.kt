/*
 * Hosts the prescription panel and switches it between its collapsed and expanded views through
 * PrescriptionViewModel. After inflation it injects the view model, sends clicks on the two
 * containers to it, and links a bottom-sheet behavior to a TransitionDrawable background. While
 * attached to a window it observes the two visibility LiveData values and applies them to the
 * matching view. render fills both views, whichever one is showing.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.extendedprofiledetails.animate
import cn.dravotro.opti.android.ui.model.PrescriptionViewData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class PrescriptionView : CoordinatorLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)


    /**
     * Field injection target, read after bindComponent; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: PrescriptionViewModel

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_prescription,
            this,
            true
        )

        // Runs before the click wiring and before the observers added in onAttachedToWindow, since
        // both use viewModel.
        bindComponent()

        bindViewToViewModel()

        setBottomSheetAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever ignores lifecycles, so only the removeObserver calls in
        // onDetachedFromWindow stop updates to this view.
        bindViewModelToView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        viewModel.collapsedStateVisibility.removeObserver(observerCollapsedStateVisibility)
        viewModel.expandedStateVisibility.removeObserver(observerExpandedStateVisibility)
    }

    /**
     * Both children are filled on each call, so a later visibility switch needs no re-render.
     */
    fun render(prescriptionViewData: PrescriptionViewData) {
        val collapsedView =
            findViewById<PrescriptionDetailsCollapsedView>(R.id.extended_profile_prescription_view_correction)
        collapsedView.render(prescriptionViewData.prescriptionData)

        val expandedView =
            findViewById<PrescriptionDetailsExpandedView>(R.id.extended_profile_prescription_view_expanded_correction)
        expandedView.render(prescriptionViewData)
    }


    private fun bindViewToViewModel() {
        val container = findViewById<CardView>(R.id.extended_profile_prescription_view_collapsed_correction_container)
        container.setOnClickListener { viewModel.collapsedViewClicked() }

        val expandedContainer = findViewById<ConstraintLayout>(R.id.extended_profile_prescription_view_expanded_correction_container)
        expandedContainer.setOnClickListener { viewModel.expandedStateClicked() }
    }

    private fun bindViewModelToView() {
        viewModel.collapsedStateVisibility.observeForever(observerCollapsedStateVisibility)
        viewModel.expandedStateVisibility.observeForever(observerExpandedStateVisibility)
    }

    private fun setBottomSheetAnimation() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet's layout
        // params carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from<ConstraintLayout>(findViewById<ConstraintLayout>(R.id.extended_profile_prescription_bottom_sheet))

        val layout = findViewById<ConstraintLayout>(R.id.extended_profile_prescription_bottom_sheet)

        // The sheet's background must be a TransitionDrawable, or this cast throws
        // ClassCastException.
        val background = layout.background as TransitionDrawable
        behavior.animate(background)
    }

    /**
     * Applies View.GONE or View.VISIBLE from the view model to the collapsed view.
     */
    private val observerCollapsedStateVisibility = Observer<Int> { visibility ->
        val view = findViewById<PrescriptionDetailsCollapsedView>(R.id.extended_profile_prescription_view_correction)
        view.visibility = visibility
    }

    private val observerExpandedStateVisibility = Observer<Int> { visibility ->
        val view = findViewById<PrescriptionDetailsExpandedView>(R.id.extended_profile_prescription_view_expanded_correction)
        view.visibility = visibility
    }
}
