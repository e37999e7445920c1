/*
 * Hosts the eye exam panel, which switches between right and left eye and between collapsed and
 * expanded correction views, backed by an injected EyeExamViewModel. Setup runs in
 * onFinishInflate: inflate children, bindComponent, wire clicks, then set up the bottom sheet
 * animation. Attaching registers LiveData observers with observeForever, and detaching removes the
 * same instances. Data flows one way: bind starts the view model, and its LiveData values reach
 * the observers, which set header selection and visibility and render eye data into both
 * correction views.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.extendedprofiledetails.animate
import cn.dravotro.opti.android.ui.model.AutoRefractionEyeViewData
import cn.dravotro.opti.android.ui.model.AutoRefractionViewData

import com.google.android.material.bottomsheet.BottomSheetBehavior

import javax.inject.Inject

class EyeExamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    /**
     * This is read by the click listeners, observer registration and removal, and bind; any read
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: EyeExamViewModel

    /**
     * Observers are kept as fields because removeObserver drops only the exact instance passed to
     * observeForever; a fresh lambda at removal would leave the original registered.
     */
    private val observerRightEyeHeaderSelected = Observer<Boolean> {
        findViewById<TextView>(R.id.extended_profile_eye_exam_text_right).isSelected = it
    }

    private val observerLeftEyeHeaderSelected = Observer<Boolean> {
        findViewById<TextView>(R.id.extended_profile_eye_exam_text_left).isSelected = it
    }

    /**
     * The Int is assigned straight to View.visibility, so the view model must emit View.VISIBLE,
     * INVISIBLE or GONE.
     */
    private val observerCollapsedViewVisibility = Observer<Int> {
        findViewById<EyeExamCollapsedCorrectionView>(R.id.extended_profile_eye_exam_view_correction_collapsed).visibility =
            it
    }

    private val observerExpandedViewVisibility = Observer<Int> {
        findViewById<EyeExamExpandedCorrectionView>(R.id.extended_profile_eye_exam_view_correction_expanded).visibility =
            it
    }

    private val observerLeftUnderlineViewVisibility = Observer<Int> {
        findViewById<ImageView>(R.id.extended_profile_eye_exam_image_underline_left).visibility = it
    }

    private val observerRightUnderlineViewVisibility = Observer<Int> {
        findViewById<ImageView>(R.id.extended_profile_eye_exam_image_underline_right).visibility =
            it
    }

    /**
     * Every new eye data value re-renders both correction views, whichever one is currently
     * visible.
     */
    private val observerEyeData = Observer<AutoRefractionEyeViewData> {
        this.render(it)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_eye_exam,
            this,
            true
        )
        bindComponent()
        // Click wiring and the bottom sheet lookup both need the children inflated above, so they
        // must stay after the inflate call.
        bindViewToViewModel()
        setBottomSheetAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever makes each observer active at once, so a value the LiveData already holds
        // is delivered immediately and the children catch up on attach.
        bindViewModelToView()
    }

    // Observers are registered with observeForever while attached, so they are removed here
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.rightEyeHeaderSelected.removeObserver(observerRightEyeHeaderSelected)
        viewModel.leftEyeHeaderSelected.removeObserver(observerLeftEyeHeaderSelected)
        viewModel.collapsedViewVisibility.removeObserver(observerCollapsedViewVisibility)
        viewModel.expandedViewVisibility.removeObserver(observerExpandedViewVisibility)
        viewModel.leftUnderlineViewVisibility.removeObserver(observerLeftUnderlineViewVisibility)
        viewModel.rightUnderlineViewVisibility.removeObserver(observerRightUnderlineViewVisibility)
        viewModel.eyeData.removeObserver(observerEyeData)
    }

    /**
     * This only forwards to the view model; the children change once the resulting LiveData values
     * reach the observers while the view is attached.
     */
    fun bind(autoRefraction: AutoRefractionViewData) {
        viewModel.start(autoRefraction)
    }

    private fun bindViewModelToView() {
        viewModel.rightEyeHeaderSelected.observeForever(observerRightEyeHeaderSelected)
        viewModel.leftEyeHeaderSelected.observeForever(observerLeftEyeHeaderSelected)
        viewModel.collapsedViewVisibility.observeForever(observerCollapsedViewVisibility)
        viewModel.expandedViewVisibility.observeForever(observerExpandedViewVisibility)
        viewModel.leftUnderlineViewVisibility.observeForever(observerLeftUnderlineViewVisibility)
        viewModel.rightUnderlineViewVisibility.observeForever(observerRightUnderlineViewVisibility)
        viewModel.eyeData.observeForever(observerEyeData)
    }

    private fun bindViewToViewModel() {
        // Clicks only notify the view model; selection, underline and visibility changes come back
        // through the observers rather than being set here.
        findViewById<TextView>(R.id.extended_profile_eye_exam_text_right).setOnClickListener {
            viewModel.rightClicked()
        }

        findViewById<TextView>(R.id.extended_profile_eye_exam_text_left).setOnClickListener {
            viewModel.leftClicked()
        }

        findViewById<EyeExamCollapsedCorrectionView>(R.id.extended_profile_eye_exam_view_correction_collapsed).setOnClickListener {
            viewModel.collapsedClicked()
        }

        findViewById<EyeExamExpandedCorrectionView>(R.id.extended_profile_eye_exam_view_correction_expanded).setOnClickListener {
            viewModel.expandedClicked()
        }
    }

    private fun setBottomSheetAnimation() {
        // BottomSheetBehavior.from needs the sheet's layout params to carry a BottomSheetBehavior,
        // and the cast needs a TransitionDrawable background; either mismatch throws during
        // onFinishInflate.
        BottomSheetBehavior.from(
            findViewById<ConstraintLayout>(
                R.id.extended_profile_eye_exam_bottom_sheet
            )
        ).animate(
            findViewById<ConstraintLayout>(R.id.extended_profile_eye_exam_bottom_sheet).background as TransitionDrawable
        )
    }

    private fun render(autoRefractionEye: AutoRefractionEyeViewData) {
        // Both children get the same eye data, and which one the user sees depends only on the
        // visibility observers.
        findViewById<EyeExamCollapsedCorrectionView>(R.id.extended_profile_eye_exam_view_correction_collapsed).render(
            autoRefractionEye
        )
        findViewById<EyeExamExpandedCorrectionView>(R.id.extended_profile_eye_exam_view_correction_expanded).render(
            autoRefractionEye
        )
    }
}
