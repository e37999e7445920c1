/*
 * Shows a swipe-to-refresh list of recommended frames, driven by RecommendationsViewModel. Each
 * view model LiveData updates one piece of the UI: the toolbar, the adapter items or the refresh
 * indicator. Gestures, resumes, activity results and permission results go to the view model as
 * calls. Requests come back through its action stream into execute, which asks for the camera
 * permission, checks the ARCore install, re-logs in or launches an activity for a result.
 * onCreateView injects and binds first, onViewCreated sets up the list, and onResume starts the
 * view model each time.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class RecommendationsFragment : Fragment() {

    companion object {
        /**
         * The request code used in execute, and the only code that onRequestPermissionsResult
         * forwards.
         */
        private const val CAMERA_PERMISSION_CODE = 486
    }

    /**
     * Holds the single subscription to viewModel.action; it belongs to the fragment rather than
     * the view and is cleared only in onDestroy.
     */
    private val disposable = CompositeDisposable()

    @Inject
    lateinit var useCases: UseCases

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var adapter: RecyclerViewAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var arCoreApk: ArCoreApk

    private lateinit var viewModel: RecommendationsViewModel

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    private val mainActivity: MainActivity
        get() = activity as MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must run before the next line, which reads the lateinit viewModelFactory.
        bindComponent(this)
        // The view model is scoped to this fragment, so a recreated view gets the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RecommendationsViewModel::class.java)
        bindModelToView()
        return inflater.inflate(R.layout.fragment_recommendations, container, false)
    }

    private fun bindModelToView() {
        viewModel.toolbarViewData.observe(viewLifecycleOwner, Observer {
            (activity as AppCompatActivity).setupToolbar(it.toolbarTitle, it.setHomeButton)
        })
        viewModel.listItems.observe(viewLifecycleOwner, Observer {
            adapter.setAdapterItems(it)
        })
        // Observers use the view lifecycle, so values arrive only after it starts, once the
        // view exists; view!! relies on that.
        viewModel.loadingViewData.observe(viewLifecycleOwner, Observer { loading ->
            view!!.findViewById<SwipeRefreshLayout>(R.id.recommendations_view_swipe_to_refresh).run {
                isRefreshing = loading
            }
        })
        // onCreateView runs again each time the view is recreated. The first pass subscribes and
        // makes size 1, so later passes skip this block and keep exactly one action subscription.
        if (disposable.size() == 0) {
            viewModel.action.subscribeBy(
                onError = Timber::e,
                onNext = ::execute
            ).addTo(disposable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy rather than onDestroyView, matching the once-per-fragment
        // subscription above.
        disposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, so the view model only sees RESULT_OK data.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.activityResult(requestCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        results: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // Forwarded whether or not the permission was granted; the results array is not passed on.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            viewModel.cameraPermissionUpdated()
        }
    }

    private fun initListView() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.recommendations_view_swipe_to_refresh)
            .setOnRefreshListener {
                viewModel.swipedToRefresh()
            }

        view!!.findViewById<RecyclerView>(R.id.recommendations_list).apply {
            layoutManager = LinearLayoutManager(activity)
        }

        val featureFlagsUseCase = useCases.featureFlagsUseCase
        // Each item class is paired with its binder, and clicks on frame rows are routed to the
        // view model.
        adapter.register(
            RecommendedFrameViewData::class.java,
            RecommendationViewBinder({ _, item ->
                viewModel.onItemClicked(item)
            }, { _, item ->
                viewModel.onFavoriteClicked(item)
            }, imageLoader, featureFlagsUseCase)
        )
        adapter.register(
            RecommendationHeaderViewData::class.java,
            RecommendationHeaderViewBinder()
        )
        view!!.findViewById<RecyclerView>(R.id.recommendations_list).adapter = adapter
        // Setting the animator to null turns off item change animations.
        view!!.findViewById<RecyclerView>(R.id.recommendations_list).itemAnimator = null
    }

    private fun execute(action: Action) {
        when (action) {
            Action.RequestCameraPermission -> requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
            is Action.CheckArCoreInstallation -> try {
                // The flag carried by the action is passed to requestInstall; each returned status
                // maps to its own view model call.
                when (arCoreApk.requestInstall(mainActivity, action.requestInstallation)) {
                    ArCoreApk.InstallStatus.INSTALLED -> viewModel.arCoreInstalled()
                    ArCoreApk.InstallStatus.INSTALL_REQUESTED -> viewModel.arCoreInstallRequested()
                    // A null status is ignored.
                    null -> {
                    }
                }
            } catch (e: UnavailableUserDeclinedInstallationException) {
                viewModel.arCoreInstallationDeclined()
            }
            is Action.Relogin -> {
                startActivity(action.reloginWith(mainActivity))
                // Finishing the main activity keeps it out of the back stack behind the relogin
                // screen.
                mainActivity.finish()
            }
            is Action.StartNextForResult -> startActivityForResult(
                action.destination(
                    requireActivity()
                ),
                action.requestCode
            )
        }
    }
}
