/*
 * Shows a bottom sheet for choosing one of a frame's materials and confirming it. The fragment
 * forwards button clicks and list item clicks to FrameColorConfirmViewModel, and it renders that
 * view model's LiveData values for brand, price, stock, selected material and available materials.
 * It also runs the actions the view model emits on its Rx stream. buildFragment puts two
 * parcelables into the arguments bundle, and onStart passes that bundle to the view model's start.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.LensSelectionViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_frame_color_confirm.view.*
import timber.log.Timber

class FrameColorConfirmFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: FrameColorConfirmViewModel

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var adapter: RecyclerViewAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Holds the click and action subscriptions; clear rather than dispose leaves it usable when
     * the view is recreated.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to run before the factory is read, or the lateinit access throws.
        bindComponent()
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )
            .get(FrameColorConfirmViewModel::class.java)
        // These observers are registered before the view exists; this is safe because LiveData
        // only delivers once the fragment is started, which happens after onViewCreated.
        bindModelToView()
        return inflater.inflate(R.layout.fragment_frame_color_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click bindings need the inflated view, so they are set up here rather than in
        // onCreateView.
        bindViewToModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs once per view model with the bundle filled in by buildFragment, so a retained view
        // model keeps the colour picked.
        if (viewModel.selectedMaterialViewData.value == null) viewModel.start(arguments!!)
    }

    override fun onDestroyView() {
        // Stops clicks and actions from reaching a view that is being torn down.
        disposable.clear()
        super.onDestroyView()
    }

    private fun bindViewToModel() {

        view!!.frame_color_confirm_button
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    viewModel.onConfirmButtonClicked()
                }
            )
            .addTo(disposable)

        view!!.frame_color_close_iv
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    viewModel.onCloseClicked()
                }
            )
            .addTo(disposable)

        // Rows of type MaterialViewData are drawn by this binder, and each row click passes that
        // row's material to the view model.
        adapter.register(
            MaterialViewData::class.java,
            FrameColorNameViewBinder(
                onItemClicked = { _, colorViewData ->
                    viewModel.onMaterialClicked(colorViewData)
                }
            )
        )

        view!!.frame_color_list.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        view!!.frame_color_list.adapter = adapter
        // With no item animator, setAdapterItems swaps rows without change animations.
        view!!.frame_color_list.itemAnimator = null
    }

    private fun bindModelToView() {
        viewModel.brandViewData.observe(this, Observer {
            view!!.frame_color_brand.text = it
        })

        viewModel.priceViewData.observe(this, Observer {
            view!!.frame_color_price.render(it.price, it.discountedPrice)
        })

        viewModel.hasStockViewData.observe(this, Observer {
            // When there is no stock the button is disabled and shows the out of stock label;
            // otherwise it is enabled and shows OK.
            view!!.frame_color_confirm_button.isEnabled = it
            view!!.frame_color_confirm_button.setText(
                if (it) {
                    R.string.common_ok
                } else {
                    R.string.common_out_of_stock
                }
            )
        })

        viewModel.selectedMaterialViewData.observe(this, Observer {
            // Without an order image the color background is shown behind the frame image
            if (it.material.orderImageUrl == null) {
                view!!.frame_color_image.background = it.background
            }
            // The order image wins when both images are present; with no order image the frame
            // image loads over the colour background.
            imageLoader.loadImage(
                view!!.frame_color_image,
                it.material.orderImageUrl ?: it.material.frameImageUrl
            )
        })

        viewModel.availableColorsViewData.observe(this, Observer {
            adapter.setAdapterItems(it)
        })

        viewModel.action
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { execute(it) }
            )
            .addTo(disposable)
    }

    /**
     * StartNext builds the intent by calling its destination with the context, starts that
     * activity, then closes the sheet. FallBack only closes the sheet, and any other action is
     * ignored.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> {
                val destination = action.destination
                startActivity(destination(requireContext()))
                dismiss()
            }
            Action.FallBack -> {
                dismiss()
            }
            else -> {}
        }
    }

    companion object {

        const val FRAGMENT_COLOR_CONFIRM = "FRAGMENT_COLOR_CONFIRM"

        fun buildFragment(
            fragmentManager: FragmentManager,
            frameViewData: RecommendedFrameViewData,
            lensSelectionViewData: LensSelectionViewData
        ): FrameColorConfirmFragment {
            // A fragment already registered under FRAGMENT_COLOR_CONFIRM is reused and its
            // arguments are overwritten. Otherwise a new fragment gets an empty bundle to fill. If
            // the reused fragment has null arguments, both puts are skipped.
            return (
                fragmentManager.findFragmentByTag(FRAGMENT_COLOR_CONFIRM)
                    ?: FrameColorConfirmFragment().apply {
                        arguments = Bundle()
                    }
                ).apply {
                arguments?.putParcelable(
                    "BUNDLE_KEY_FRAME_VIEW_DATA",
                    frameViewData
                )
                arguments?.putParcelable(
                    "BUNDLE_KEY_LENS_VIEW_DATA",
                    lensSelectionViewData
                )
            } as FrameColorConfirmFragment
        }
    }
}
