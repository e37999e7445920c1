/*
 * Shows the user's favorite frames as a list with pull-to-refresh and an empty-state view, all
 * driven by FavoritesViewModel. The view model feeds the screen through two LiveData streams, one
 * for list items and one for the loading flag, plus an Rx action stream that execute turns into a
 * camera permission request, an AR install check or an activity start. Row, footer, swipe and
 * empty-view taps are forwarded straight back to the view model. Injection must run before the
 * view model is built, start runs on every resume, and onDestroyed runs when the view is torn
 * down.
 */
package cn.dravotro.opti.android.ui.favorites

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.ar.Ar

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlin.TypeCastException

import kotlinx.android.synthetic.main.fragment_favorites.*

import timber.log.Timber

class FavoritesFragment : Fragment() {

    companion object {
        /**
         * Request code passed with the camera permission request so its result can be told apart
         * from others.
         */
        private const val CAMERA_PERMISSION_CODE = 486
    }

    /**
     * Holds only the subscription to viewModel.action; it is cleared on each rebinding and
     * disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()

    @Inject lateinit var viewModelFactory: BaseViewModelFactory
    private lateinit var viewModel: FavoritesViewModel

    @Inject lateinit var useCases: UseCases
    @Inject lateinit var ar: Ar
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var adapter: RecyclerViewAdapter

    /**
     * Throws while the fragment has no activity, so execute's branches that use it must run while
     * attached.
     */
    private val mainActivity: Activity
        get() = activity ?: throw TypeCastException("null cannot be cast to non-null type android.app.Activity")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fills the @Inject fields, so it must precede the next line, which reads the lateinit
        // viewModelFactory.
        bindComponent()
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)

        // LiveData delivers values only once the view is started, after onViewCreated, so the
        // observers can safely touch the synthetic views.
        bindModelToView()
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    private fun bindModelToView() {
        // Drops any earlier action subscription so that a recreated view does not handle each
        // action twice.
        disposable.clear()
        viewModel.listItems.observe(viewLifecycleOwner, Observer { listItems ->
            run {
                adapter.setAdapterItems(listItems)
                // The empty-state view is shown only when the list has zero items.
                favorites_empty.setItIsVisible(listItems.isEmpty())
            }
        })

        viewModel.loadingViewData.observe(viewLifecycleOwner, Observer { isRefreshing ->
            run {
                favorites_view_swipe_to_refresh.isRefreshing = isRefreshing
            }
        })

        // An error is logged and, per Rx rules, ends this subscription, so no later actions are
        // handled.
        viewModel.action.subscribeBy(
            onNext = { execute(it) },
            onError = { Timber.e(it) }
        ).addTo(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListView()
        (activity as AppCompatActivity).setupToolbar(
            R.string.favorites_title,
            activity !is MainActivity
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model is restarted each time the screen comes back
        // into view.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear, dispose also disposes any subscription added later.
        disposable.dispose()
    }

    private fun initListView() {
        // pull down to refresh
        favorites_view_swipe_to_refresh.setOnRefreshListener {
            viewModel.swipedToRefresh()
        }

        // list
        favorites_list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Each view-data class is mapped to its binder: frames get full rows, and StringViewData
        // gets the footer.
        adapter.register(RecommendedFrameViewData::class.java, FavoritesViewBinder(
            onItemClicked = { _: View, frame: RecommendedFrameViewData -> viewModel.onItemClicked(frame) },
            onFavoriteClicked = { _: View, frame: RecommendedFrameViewData -> viewModel.onFavoriteClicked(frame) },
            onArClicked = { _: View, frame: RecommendedFrameViewData -> viewModel.onArClicked(frame) },
            imageLoader = imageLoader
        ))
        adapter.register(StringViewData::class.java, FavoritesFootViewBinder { _: View -> viewModel.onTryAllVtoClicked() })

        favorites_list.adapter = adapter
        // A null animator turns off item change animations when the list is refreshed.
        favorites_list.itemAnimator = null

        // empty view
        favorites_empty.setButtonListener { viewModel.onRecommendationButtonClicked() }
    }

    private fun execute(action: Action) {
        when (action) {
            Action.RequestCameraPermission -> requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
            is Action.CheckArInstallation -> {
                // Each install state is reported back to the view model, and any other state is
                // ignored.
                when (ar.install(mainActivity, action.requestInstallation)) {
                    Ar.InstallationState.INSTALLED -> viewModel.arInstalled()
                    Ar.InstallationState.INSTALL_REQUESTED -> viewModel.arInstallRequested()
                    Ar.InstallationState.DECLINED -> viewModel.arInstallationDeclined()
                    else -> Unit
                }
            }
            is Action.Relogin -> {
                startActivity(action.reloginWith(mainActivity))
                // Finishing the current activity after the relogin starts means Back does not
                // return here.
                mainActivity.finish()
            }
            is Action.StartNext -> startActivity(action.destination(mainActivity))
        }
    }

    override fun onDestroyView() {
        // The view model is told before the view goes away.
        viewModel.onDestroyed()
        super.onDestroyView()
    }
}
