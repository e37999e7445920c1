/*
 * Shows a list of frames in a RecyclerView driven by FrameListViewModel, and carries out the
 * one-off actions that the view model emits. onCreateView injects dependencies and gets the view
 * model; onViewCreated wires LiveData observers and click callbacks, then applies the params kept
 * in arguments or shows the spinner. refresh stores params in arguments and forwards them once the
 * view model exists. execute handles the camera permission request, the AR install check, re-login
 * and navigation, and reports outcomes back to the view model; lifecycle hooks also report to
 * SensorsDataAutoTrackHelper.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.FrameListParamsViewData
import cn.dravotro.opti.android.ui.common.EmptyView
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.ar.Ar

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import javax.inject.Inject

class FrameListFragment : Fragment() {
    @Inject
    lateinit var ar: Ar

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    private lateinit var viewModel: FrameListViewModel
    private lateinit var frameListViewHelper: FrameListViewHelper

    /**
     * Holds the action subscription. It is cleared in onDestroyView so that a new view can
     * subscribe again, and disposed only in onDestroy.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set by the host; while it is null, AR support results are dropped.
     */
    private var listener: FrameListEventListener? = null

    companion object {
        /**
         * onRequestPermissionsResult matches on this code to tell the camera request apart from
         * others.
         */
        private const val CAMERA_PERMISSION_CODE = 0x1E6

        /**
         * refresh stores the latest params under this key in arguments.
         */
        private const val PARAM_KEY = "PARAM_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit @Inject fields are read right below, so this comes first; reading an unset
        // lateinit throws.
        bindComponent()
        setHasOptionsMenu(true)

        // Scoped to this fragment, so the same view model survives a recreated view.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(FrameListViewModel::class.java)

        return inflater.inflate(R.layout.fragment_frame_list, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observers read frameListViewHelper, which is only set in the next call. LiveData
        // delivers values once this view is started, and by then the helper exists.
        bindViewModelToView()
        bindViewToViewModel()

        // Without stored params the spinner stays on until refresh is called, because refresh
        // turns it off.
        arguments?.getParcelable<FrameListParamsViewData>(PARAM_KEY)
            ?.let {
                refresh(it)
            }
            ?: setLoading(true)

        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun setFrameListEventListener(listener: FrameListEventListener?) {
        this.listener = listener
    }

    fun refresh(params: FrameListParamsViewData) {
        // Make sure there is a Bundle to keep the params in
        if (this.arguments == null) {
            this.arguments = Bundle()
        }

        // The latest params are kept in arguments so that onViewCreated applies them again. Once
        // the view model exists, they also go straight to it.
        if (::viewModel.isInitialized) {
            arguments?.putParcelable(PARAM_KEY, params)
            viewModel.refresh(params)
        } else {
            // The view model doesn't exist yet: keep the params for onViewCreated
            arguments?.putParcelable(PARAM_KEY, params)
        }

        // When called before the view exists, setLoading finds no view and does nothing.
        setLoading(false)
    }

    fun openVto() {
        // viewModel is lateinit, so calling this before onCreateView throws.
        viewModel.openVto()
    }

    fun setLoading(loading: Boolean) {
        // Returns quietly when there is no view, so it can be called at any point in the
        // lifecycle.
        view
            ?.findViewById<SwipeRefreshLayout>(R.id.frame_list_swipe_to_refresh)
            ?.run {
                isRefreshing = loading
            }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first one.
        viewModel.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    private fun bindViewToViewModel() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.frame_list_swipe_to_refresh).apply {
            // Only used as a loading indicator, pull-to-refresh is disabled
            isEnabled = false
        }

        frameListViewHelper = requireView().findViewById<RecyclerView>(R.id.frame_list)
            .run { FrameListViewHelper(this) }
            .apply {
                // All three click kinds go straight to the view model; the fragment does no
                // handling of its own.
                setFrameItemClickListeners(
                    imageLoader,
                    onItemClicked = { viewModel.onItemClicked(it) },
                    onFavoriteClicked = { viewModel.onFavoriteClicked(it) },
                    onArClicked = { viewModel.onArClicked(it) }
                )
            }
    }

    private fun bindViewModelToView() {

        // The view model can also turn the spinner on or off, independently of refresh and
        // setLoading.
        viewModel.loadingViewData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.frame_list_swipe_to_refresh)
                .run {
                    isRefreshing = it
                }
        })

        viewModel.listItemsViewData.observe(viewLifecycleOwner, Observer {
            frameListViewHelper.render(it)
            // The empty view shows only for an empty list; any item hides it.
            requireView().findViewById<EmptyView>(R.id.frame_list_empty)
                .setItIsVisible(it.isEmpty())
        })

        viewModel.arSupportedViewData.observe(viewLifecycleOwner, Observer {
            listener?.onArSupportLoaded(it)
        })

        viewModel.resetListPositionViewData.observe(viewLifecycleOwner, Observer {
            // Each emission jumps the list back to its first item.
            requireView().findViewById<RecyclerView>(R.id.frame_list).scrollToPosition(0)
        })

        // The subscription lasts until onDestroyView.
        viewModel.action
            .subscribeBy(
                onNext = ::execute,
                onError = { Timber.e(it) }
            ).addTo(disposable)
    }

    /**
     * Runs one action from the view model; most branches need an attached activity, because
     * requireActivity throws otherwise.
     */
    private fun execute(action: Action) {
        when (action) {
            Action.RequestCameraPermission -> {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    CAMERA_PERMISSION_CODE
                )
            }

            is Action.CheckArInstallation -> {
                // requestInstallation is passed through unchanged; each of the three results is
                // reported to the view model through its own callback.
                val installationState = ar.install(requireActivity(), action.requestInstallation)

                when (installationState) {
                    Ar.InstallationState.INSTALLED -> viewModel.arInstalled()
                    Ar.InstallationState.INSTALL_REQUESTED -> viewModel.arInstallRequested()
                    Ar.InstallationState.DECLINED -> viewModel.arInstallationDeclined()
                }
            }

            is Action.ReLogin -> {
                // The activity is finished after the re-login screen starts, so that the user
                // can't navigate back to it.
                startActivity(action.reLoginWith(requireActivity()))
                requireActivity().finish()
            }

            is Action.StartNext -> startActivity(action.destination(requireActivity()))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        results: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)

        // The view model is notified whatever the grant results are, so it has to check the
        // permission state itself.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            viewModel.cameraPermissionUpdated()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for the next view's subscription.
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the container disposes anything added to it straight away.
        disposable.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Lets the host learn whether AR is supported once the view model reports it.
     */
    interface FrameListEventListener {
        fun onArSupportLoaded(isSupported: Boolean)
    }

}
