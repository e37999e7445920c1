/*
 * Shows a theme's details: a cover image, a collapsing title, a description and a pager of frames.
 * onCreate injects dependencies, gets a ThemeDetailsViewModel, attaches the pager adapter and then
 * subscribes to the model's LiveData and its Rx action stream. Each onResume passes the current
 * intent to the model again. Back presses go to the model, which answers through action, and
 * execute turns each Action into a re-login activity start or a finish. The action subscription is
 * kept in disposable and released in onDestroy.
 */
package cn.dravotro.opti.android.ui.theme

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.main.framelist.FrameListFragment
import cn.dravotro.opti.android.ui.main.framelist.FrameListViewPagerAdapter
import cn.dravotro.opti.android.util.ImageLoader

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class ThemeDetailsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * One instance, created with the activity, is shared by the pager adapter and the frame-params
     * observer that refreshes it.
     */
    private val frameListFragment = FrameListFragment()

    private lateinit var viewModel: ThemeDetailsViewModel

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_details)

        // Runs before viewModelFactory is read below, because that lateinit field throws if it is
        // still unset when read.
        bindComponent()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ThemeDetailsViewModel::class.java)

        bindViewToModel()
        bindModelToView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only after the first creation.
        viewModel.start(intent)
    }

    override fun onDestroy() {
        // Clearing ends the action subscription, so execute cannot run on a destroyed activity.
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Analytics tracking runs for every item, whether or not it was handled.
        return (setupHomeButton(item) || super.onOptionsItemSelected(item)).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    private fun bindModelToView() {

        viewModel.toolbarViewData
            .observe(this, Observer {
                setupToolbar(it.toolbarTitle, it.setHomeButton)
            })

        viewModel.themeDetailsInfoViewData
            .observe(this, Observer {
                val coverImage = findViewById<ImageView>(R.id.theme_detail_cover_image_im)
                // An empty URL shows the primaryLight colour without loading anything, and a
                // failed load falls back to the same colour.
                if (it.imageUrl.isEmpty()) {
                    coverImage.setImageResource(R.color.primaryLight)
                } else {
                    imageLoader.loadImage(coverImage, it.imageUrl, errorResId = R.color.primaryLight)
                }

                findViewById<CollapsingToolbarLayout>(R.id.theme_detail_toolbar_container).title = it.title

                findViewById<TextView>(R.id.theme_detail_description_tv).text = it.description
            })

        viewModel.frameParamsViewData
            .observe(this, Observer {
                frameListFragment.refresh(it)
            })

        // Unlike the LiveData above, this stream is not tied to the lifecycle, so it depends on
        // disposable; after an error is logged the subscription ends and no later actions are
        // executed.
        viewModel.action
            .subscribeBy(
                onNext = { execute(it) },
                onError = { Timber.e(it) }
            )
            .addTo(disposable)

    }

    private fun bindViewToModel() {
        val adapter = FrameListViewPagerAdapter(supportFragmentManager, frameListFragment)
        findViewById<ViewPager>(R.id.theme_detail_frame_list_container).adapter = adapter
    }

    private fun execute(action: Action) {

        when (action) {


            is Action.ReLogin -> startActivity(action.reLoginWith(this))

            Action.FallBack -> {

                finish()

            }


        }

    }

    /**
     * super is not called, so back does not close the screen by itself; the screen closes only
     * when the model emits FallBack.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
