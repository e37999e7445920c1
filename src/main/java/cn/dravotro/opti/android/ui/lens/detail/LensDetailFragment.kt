/*
 * Shows one lens's details in a bottom sheet and forwards its clicks and swipes to
 * LensDetailViewModel. Injection and view model lookup happen in onCreateView, views are wired in
 * onViewCreated, and the view model is started in onStart with the arguments bundle. Rx
 * subscriptions share one CompositeDisposable that is cleared in onDestroyView, while LiveData
 * observers follow viewLifecycleOwner. buildFragment reuses the sheet under one tag, and show()
 * either adds that sheet or restarts the view model with the newly written lens id.
 */
package cn.dravotro.opti.android.ui.lens.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.util.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_lens_detail.view.*
import timber.log.Timber

/**
 * Bottom sheet with one lens's details (cover media, features, content modules); state comes from
 * LensDetailViewModel, and navigation arrives through its action stream.
 */
class LensDetailFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var viewModel: LensDetailViewModel

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must run first, because the view model is built with the injected
        // viewModelFactory.
        bindComponent()
        // The view model is scoped to this fragment, so the same instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LensDetailViewModel::class.java)
        return inflater.inflate(R.layout.fragment_lens_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewToModel(view)
        bindModelToView(view)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with the bundle filled in by buildFragment.
        viewModel.start(arguments)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the view model react to the sheet closing, whichever way it was closed.
        viewModel.onDismiss()
        // LensDetailActivity only hosts this sheet, so it closes with it.
        (activity as? LensDetailActivity)?.finish()
    }

    override fun onDestroyView() {
        // Uses clear() rather than dispose(), so the same CompositeDisposable can take new
        // subscriptions if the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

    private fun bindViewToModel(view: View) {
        // Each click on the close button dismisses the sheet, which leads on to onDismiss and the
        // view model's onDismiss.
        view.lens_detail_close
            .clicks()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { dismiss() }
            )
            .addTo(disposable)

        view.lens_detail_cover.setMediaItemListener(
            imageLoader,
            { viewModel.onCoverImgSwiped() },
            { viewModel.onCoverImgClicked(it) }
        )

        // The swipe callback drops both of its arguments, and the click callback keeps only the
        // second one, the media.
        view.lens_detail_dynamic_content.setItemEventListeners(
            imageLoader,
            { _, _ -> viewModel.onDynamicItemSwiped() },
            { _, media -> viewModel.onDynamicItemClicked(media) }
        )
    }

    private fun bindModelToView(view: View) {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not collect duplicate observers.
        viewModel.coverViewData.observe(viewLifecycleOwner, Observer {
            view.lens_detail_cover.render(it)
        })

        viewModel.lensViewData.observe(viewLifecycleOwner, Observer {
            view.lens_detail_feature.render(it)
        })

        viewModel.dynamicContentViewData.observe(viewLifecycleOwner, Observer {
            view.lens_detail_dynamic_content.render(it)
        })

        // The action stream is an Rx stream rather than LiveData, so its subscription goes into
        // disposable and stops in onDestroyView.
        viewModel.action
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { execute(it) }
            )
            .addTo(disposable)
    }

    /**
     * StartNext opens the destination and leaves the sheet open. ReLogin opens the login target
     * and then closes the sheet. FallBack only closes the sheet.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.StartNext -> startActivity(action.destination(requireContext()))
            is Action.ReLogin -> {
                // requireContext() throws if the fragment is no longer attached when the action
                // arrives.
                startActivity(action.reLoginWith(requireContext()))
                dismiss()
            }
            Action.FallBack -> dismiss()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // buildFragment may hand back the sheet that is already showing; it is not added twice.
        if (!isAdded) {
            // Adds the sheet under FRAGMENT_LENS_DETAIL, the tag buildFragment looks up, so the
            // next buildFragment call finds this same sheet.
            show(fragmentManager, FRAGMENT_LENS_DETAIL)
        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // An added sheet that is already started will not get another onStart, so the view
            // model is restarted here with the overwritten lens id. An added sheet that is not yet
            // started will pick up the new id in its coming onStart.
            viewModel.start(arguments)
        }
    }

    companion object {

        /**
         * Every lens detail sheet uses this one tag, so a FragmentManager hands back a single
         * sheet for any lens.
         */
        const val FRAGMENT_LENS_DETAIL = "FRAGMENT_LENS_DETAIL"

        /**
         * The final cast throws ClassCastException if a fragment of another type holds this tag.
         */
        fun buildFragment(fragmentManager: FragmentManager, lensId: String): LensDetailFragment {
            // An existing fragment with this tag is reused and its arguments overwritten, so
            // start() reads the latest lens id.
            return (
                fragmentManager.findFragmentByTag(FRAGMENT_LENS_DETAIL)
                    ?: LensDetailFragment().apply { arguments = Bundle() }
                ).apply {
                // Example: a sheet showing lens A that is asked for lens B has its bundle value
                // replaced with B, so the next start() loads B. If arguments is null, the ?. skips
                // the write.
                arguments?.putString(LensDetailViewModel.BUNDLE_KEY_FRAME_LENS_ID, lensId)
            } as LensDetailFragment
        }
    }
}
