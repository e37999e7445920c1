/*
 * A screen that shows one vision profile. onCreate inflates the layout, builds the view model with
 * the injected factory and registers one observer for each LiveData. On each onResume the view
 * model is started with the launching intent. Its LiveData values then flow to the toolbar, the
 * optometrist header and two DetailsView cards, one for refraction data and one for prescription
 * data.
 */
package cn.dravotro.opti.android.ui.profiledetails

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar

import javax.inject.Inject

class ProfileDetailsActivity : AppCompatActivity() {
    private lateinit var viewModel: ProfileDetailsViewModel
    @Inject lateinit var viewModelFactory: BaseViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_details)
        // The next line reads the lateinit viewModelFactory, so it has to be assigned by this
        // point or the read throws.
        bindComponent()
        // Scoped to this activity, so the same view model instance is returned when the activity
        // is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileDetailsViewModel::class.java)
        bindModelToView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the view data is rebuilt from the intent whenever the screen
        // comes back to the foreground.
        viewModel.start(intent)
    }

    /**
     * The activity is the lifecycle owner, so updates arrive only while it is started. Each
     * observer looks up its view again on every emission.
     */
    private fun bindModelToView() {
        viewModel.toolbarViewData.observe(this, Observer { viewData ->
            setupToolbar(viewData.toolbarTitle, viewData.setHomeButton)
        })
        viewModel.optometristViewData.observe(this, Observer { viewData ->
            val header = findViewById<OptometristView>(R.id.profile_details_header_container)
            header.render(viewData)
        })
        viewModel.refractionDataViewData.observe(this, Observer { viewData ->
            val refraction = findViewById<DetailsView>(R.id.profile_details_view_refraction)
            refraction.render(viewData)
        })
        viewModel.prescriptionDataViewData.observe(this, Observer { viewData ->
            val prescription = findViewById<DetailsView>(R.id.profile_details_view_prescription)
            prescription.render(viewData)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is tried first, and other items fall through to the default handling.
        return setupHomeButton(item) || super.onOptionsItemSelected(item)
    }
}
