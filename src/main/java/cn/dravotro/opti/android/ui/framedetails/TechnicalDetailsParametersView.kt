/*
 * Shows frame measurements as two alternating panels, switched with left and right arrows: a front
 * panel with lens and bridge widths, and a side panel with temple width. The injected view model
 * holds the toggle state in four LiveData values. In onFinishInflate this view inflates its
 * layout, runs injection and starts the model. While attached to a window it mirrors each LiveData
 * into an arrow's enabled flag or a panel's visibility. render fills the measurement texts and
 * sends arrow clicks back to the model.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.model.FrameTechDetailsViewData

import javax.inject.Inject

class TechnicalDetailsParametersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Field injection fills this; reading it before bindComponent has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: TechnicalDetailsParametersViewModel

    /**
     * Each observer is kept in a field so that onDetachedFromWindow can pass the same instance to
     * removeObserver; a new object there would not match and would stay registered.
     */
    private val observerArrowLeft = object : Observer<Boolean> {
        override fun onChanged(isEnabled: Boolean) {
            findViewById<ImageView>(R.id.view_frame_details_parameters_left_arrow).isEnabled = isEnabled
        }
    }

    private val observerArrowRight = object : Observer<Boolean> {
        override fun onChanged(isEnabled: Boolean) {
            findViewById<ImageView>(R.id.view_frame_details_parameters_right_arrow).isEnabled = isEnabled
        }
    }

    /**
     * Receives View visibility constants; INVISIBLE hides the panel but keeps its layout space.
     */
    private val observerFrontVisibility = object : Observer<Int> {
        override fun onChanged(visibility: Int) {
            findViewById<View>(R.id.view_frame_details_parameters_front_container).visibility = visibility
        }
    }

    private val observerSideVisibility = object : Observer<Int> {
        override fun onChanged(visibility: Int) {
            findViewById<View>(R.id.view_frame_details_parameters_side_container).visibility = visibility
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_frame_details_parameters, this, true)

        // Injection must come before start, because start goes through the lateinit viewModel.
        bindComponent()

        // start publishes the front state before any observer exists; observeForever later
        // delivers these latest values, so the panels and arrows are correct on first attach.
        viewModel.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever has no lifecycle owner, so the matching removals on detach are what stop
        // updates and release this view from the view model.
        viewModel.leftArrowEnabledViewData.observeForever(observerArrowLeft)
        viewModel.rightArrowEnabledViewData.observeForever(observerArrowRight)

        viewModel.frontVisibilityLiveData.observeForever(observerFrontVisibility)
        viewModel.sideVisibilityLiveData.observeForever(observerSideVisibility)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        viewModel.leftArrowEnabledViewData.removeObserver(observerArrowLeft)
        viewModel.rightArrowEnabledViewData.removeObserver(observerArrowRight)

        viewModel.frontVisibilityLiveData.removeObserver(observerFrontVisibility)
        viewModel.sideVisibilityLiveData.removeObserver(observerSideVisibility)
    }

    fun render(viewData: FrameTechDetailsViewData) {
        // Both lens fields show the same lensWidth value.
        findViewById<TextView>(R.id.frame_details_param_front_left_lens_value).text = viewData.lensWidth.value
        findViewById<TextView>(R.id.frame_details_param_front_right_lens_value).text = viewData.lensWidth.value
        findViewById<TextView>(R.id.frame_details_param_front_bridge_value).text = viewData.bridgeWidth.value
        findViewById<TextView>(R.id.frame_details_param_side_temple_value).text = viewData.templeWidth.value

        // Click listeners are installed here, not at inflation, so the arrows do nothing until the
        // first render; each later render replaces them.
        findViewById<ImageView>(R.id.view_frame_details_parameters_left_arrow).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewModel.onLeftArrowClicked()
                }
            }
        )
        findViewById<ImageView>(R.id.view_frame_details_parameters_right_arrow).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewModel.onRightArrowClicked()
                }
            }
        )
    }
}
