/*
 * Hosts the vision profile screen: it injects its dependencies, gets a VisionProfileViewModel,
 * observes its ViewState stream and redraws or navigates for each state. Button clicks and menu
 * selections go back to the view model, which replies with new states. The acuity and lens cards
 * are filled here, and navigation states launch activities through the host activity.
 */
package cn.dravotro.opti.android.ui.main.profile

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

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.util.ImageLoader

import javax.inject.Inject

class VisionProfileFragment: Fragment() {
    @Inject
    lateinit var viewModelFactory : BaseViewModelFactory
    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: VisionProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vision_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before viewModelFactory is read below; reading an unset lateinit field throws.
        bindComponent(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VisionProfileViewModel::class.java)
        viewModel.viewState.observe(viewLifecycleOwner, Observer { render(it) })
        // start is called only after the observer is attached, and states are delivered only while
        // the fragment's view lifecycle is active.
        viewModel.start()

        initLayout()
    }

    /**
     * Uses view!!, so it must run after onCreateView has returned a view, as it does from
     * onViewCreated.
     */
    fun initLayout(){
        this.view!!.findViewById<TextView>(R.id.profile_button_view_detail)
            .setOnClickListener{ viewModel.viewDetailsClicked() }

        this.view!!.findViewById<Button>(R.id.profile_button_browse_frames).setOnClickListener{
            viewModel.browseFramesClicked()
        }
    }

    /**
     * Each state either updates the toolbar and menu, fills the cards, or hands navigation to the
     * host activity.
     */
    fun render(state: ViewState) {
        when(state) {
            is ViewState.Initial -> {
                (this.activity as AppCompatActivity).let {
                    it.setupToolbar(state.toolbarTitle, state.setHomeButton)
                }

                // When true, the fragment's menu is requested and onCreateOptionsMenu inflates
                // profile_settings.
                setHasOptionsMenu(state.hasOptionMenu)
            }
            is ViewState.StartNext -> {
                (activity as AppCompatActivity).let {
                    // The Intent is built with the activity as Context and started from it.
                    it.startActivity(state.destination(it))
                }
            }
            is ViewState.VisualAcuity -> {
                // Both acuity cards and the lens card are found in the fragment's layout and
                // redrawn from one state.
                this@VisionProfileFragment.view!!.findViewById<VisionAcuityView>(R.id.profile_acuity_current)
                    .render(state.current)
                this@VisionProfileFragment.view!!.findViewById<VisionAcuityView>(R.id.profile_acuity_suggested)
                    .render(state.suggested)
                this@VisionProfileFragment.view!!.findViewById<PrescribedLensesView>(R.id.profile_view_lenses)
                    .render(imageLoader, state.recommendedLensViewData)
            }
            is ViewState.ShowCollections -> {
                (this.activity as MainActivity).switchToHome()
            }
            is ViewState.Relogin -> {
                (activity as AppCompatActivity).let {
                    // The relogin screen is started before this activity is finished.
                    it.startActivity(state.reloginWith(it))
                    // Finishing removes the current activity from the back stack.
                    it.finish()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model decides what the item does; the call returns super's result rather than
        // marking the item handled here.
        viewModel.menuItemClicked(item)
        return super.onOptionsItemSelected(item)
    }
}
