/*
 * Shows the favorites list. onCreateView injects dependencies and obtains FavoritesViewModel.
 * onViewCreated sets up swipe-to-refresh and the list, then binds the model to the view. Toolbar
 * data, list items and the loading flag flow from the model into the toolbar, adapter and refresh
 * indicator, and swipes and row clicks flow back into the model. The Rx action subscription lives
 * in a CompositeDisposable that is cleared with the view and disposed with the fragment.
 */
package cn.dravotro.opti.android.ui.main.favorite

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
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class FavoritesFragment : Fragment() {
    private lateinit var viewModel: FavoritesViewModel

    @Inject lateinit var viewModelFactory: BaseViewModelFactory
    @Inject lateinit var adapter: RecyclerViewAdapter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var useCases: UseCases

    /**
     * One container serves every view created over the fragment's life, because onDestroyView only
     * clears it.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must precede the next line, which reads the injected viewModelFactory.
        bindComponent(this)
        // Scoped to the fragment rather than its view, so the same model survives view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    /**
     * Must run after onCreateView has set viewModel, since every observer and the action
     * subscription read from it.
     */
    private fun bindModelToView() = with(viewModel) {
        // The host activity must be an AppCompatActivity for this cast to succeed.
        toolbarViewData.observe(this@FavoritesFragment.viewLifecycleOwner, Observer {
            (activity as AppCompatActivity).setupToolbar(it.toolbarTitle, it.setHomeButton)
        })

        listItems.observe(this@FavoritesFragment.viewLifecycleOwner, Observer {
            // Replaces the adapter's items with the full list delivered.
            adapter.setAdapterItems(it)
        })

        loadingViewData.observe(this@FavoritesFragment.viewLifecycleOwner, Observer {
            // requireView is safe from throwing here because these observers only receive values
            // while the view lifecycle is active.
            requireView()
                .findViewById<SwipeRefreshLayout>(R.id.favorites_view_swipe_to_refresh)
                .run {
                    isRefreshing = it
                }
        })

        // This Rx subscription is not lifecycle-aware. It stays active until onDestroyView clears
        // it.
        action
            .subscribeBy(
                onNext = { execute(it) },
                onError = { Timber.e(it) }
            ).addTo(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before binding so the adapter is registered and attached when
        // listItems first delivers.
        initListView()
        // The observers use the view lifecycle owner. LiveData delivers to them only once
        // the view is started.
        bindModelToView()
    }

    override fun onDestroyView() {
        // Clear, not dispose, so bindModelToView can add a new subscription to the same container
        // when the view is recreated.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen calls start again.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the container for good; no subscriptions can be added after this.
        disposable.dispose()
    }

    private fun initListView() {
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.favorites_view_swipe_to_refresh)
            .run {
                // A pull gesture only notifies the model; the spinner stops when loadingViewData
                // delivers false.
                setOnRefreshListener { viewModel.swipedToRefresh() }
            }
        requireView()
            .findViewById<RecyclerView>(R.id.favorites_list)
            .run {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // Maps RecommendedFrameViewData items to this binder; both callbacks drop the
                // clicked view and forward only the item.
                this@FavoritesFragment.adapter.register(
                    RecommendedFrameViewData::class.java,
                    FavoriteViewBinder(
                        { _, item -> viewModel.onItemClicked(item) },
                        { _, item -> viewModel.onFavoriteClicked(item) },
                        imageLoader,
                        useCases.featureFlagsUseCase
                    )
                )
                adapter = this@FavoritesFragment.adapter
                // With no item animator, list updates appear without change animations.
                itemAnimator = null
            }
    }

    private fun execute(action: Action) {

    }
}
