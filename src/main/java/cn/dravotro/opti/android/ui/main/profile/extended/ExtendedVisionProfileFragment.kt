/*
 * Shows an extended profile screen. The fragment inflates a layout and gets an injected view-model
 * factory and list adapter. It forwards clicks and menu selections to the view model and renders
 * the view model's LiveData into the toolbar, a welcome text and a horizontal section list. A
 * separate Rx action stream drives navigation through execute. Order in onViewCreated matters:
 * injection precedes view-model creation, and the view model is started before any binding.
 */
package cn.dravotro.opti.android.ui.main.profile.extended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setToolbarLogo
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.ExtendedProfileSectionViewData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class ExtendedVisionProfileFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var adapter: RecyclerViewAdapter

    private lateinit var viewModel: ExtendedVisionProfileViewModel

    /**
     * Holds the action subscription. It is cleared per view so a recreated view can subscribe
     * again, and it is disposed for good in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_extended_vision_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the two @Inject fields. The following lines read viewModelFactory and adapter,
        // which would fail as uninitialized lateinit properties if injection ran later.
        bindComponent(this)

        setHasOptionsMenu(true)

        // The provider is scoped to the fragment, so the same view model outlives view recreation,
        // while start below runs again on every onViewCreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ExtendedVisionProfileViewModel::class.java]

        viewModel.start()

        bindViewToViewModel()
        bindViewModelToView()
        initList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindViewToViewModel() {
        // Both the explore view and the explore button report the same click. view!! holds here
        // because these calls run from onViewCreated.
        view!!.findViewById<View>(R.id.extended_profile_view_explore).setOnClickListener {
            viewModel.exploreClicked()
        }
        view!!.findViewById<Button>(R.id.profile_explore_button_explore).setOnClickListener {
            viewModel.exploreClicked()
        }
    }

    private fun initList() {
        val list = view!!.findViewById<RecyclerView>(R.id.extended_profile_list_sections)
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Each tapped ExtendedProfileSectionViewData item is passed to the view model. The first
        // argument of the callback is ignored.
        adapter.register(
            ExtendedProfileSectionViewData::class.java,
            SectionViewBinder { _, item -> viewModel.onItemClicked(item) }
        )
        view!!.findViewById<RecyclerView>(R.id.extended_profile_list_sections).adapter = adapter
    }

    private fun bindViewModelToView() {
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view gets fresh observers rather than duplicates. Both toolbar observers
        // require the host to be an AppCompatActivity.
        viewModel.toolbarViewData.observe(viewLifecycleOwner, Observer { toolbarViewData ->
            (activity as AppCompatActivity).apply {
                setupToolbar(toolbarViewData.toolbarTitle, toolbarViewData.setHomeButton)
            }
        })

        viewModel.userAvatarViewData.observe(viewLifecycleOwner, Observer {
            (activity as AppCompatActivity).apply {
                setToolbarLogo(this, it)
            }
        })

        viewModel.welcomeTextViewData.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<TextView>(R.id.extended_profile_text_welcome).text = it
        })

        viewModel.sectionsViewData.observe(viewLifecycleOwner, Observer {
            adapter.setAdapterItems(it)
        })

        // After onError the stream delivers no further actions. The subscription stays until
        // onDestroyView clears it.
        viewModel.action.subscribeBy(onNext = ::execute, onError = { Timber.e(it) }).addTo(disposable)
    }

    private fun execute(action: Action) {
        // Requires the host to be MainActivity, or the cast throws. Relogin opens its destination
        // and finishes MainActivity. StartNext only opens its destination. ShowCollections
        // switches inside MainActivity without starting an activity. Any other action does
        // nothing.
        val mainActivity = activity as MainActivity
        if (action is Action.Relogin) {
            startActivity(action.destination(mainActivity))
            mainActivity.finish()
        } else if (action is Action.StartNext) {
            startActivity(action.destination(mainActivity))
        } else if (action == Action.ShowCollections) {
            mainActivity.switchToHome()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model sees every selected item, and the return value stays the superclass
        // default.
        viewModel.menuItemClicked(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is called only because setHasOptionsMenu(true) was set in onViewCreated.
        inflater.inflate(R.menu.profile_settings, menu)
    }
}
