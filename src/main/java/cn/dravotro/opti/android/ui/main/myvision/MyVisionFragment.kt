/*
 * Fragment that shows the "my vision" screen and acts as a thin bridge to MyVisionViewModel. Once
 * the view exists, it injects its dependencies, obtains the view model and fills in static text.
 * It then forwards clicks, scrolls and banner events to the view model and observes its LiveData
 * fields to redraw each section. One-off navigation and dialog requests arrive on the view model's
 * Rx `action` stream and are carried out in execute. Rx subscriptions live in one shared
 * CompositeDisposable, which is cleared with the view and disposed with the fragment.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.lens.detail.LensDetailFragment
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.views.MultiImagesView
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.showDialogWeChatNotInstalled

import com.jakewharton.rxbinding2.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import javax.inject.Inject

class MyVisionFragment : Fragment() {

    /**
     * Filled by bindComponent in onViewCreated, so it is only usable after that call.
     */
    @Inject lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Shared image loader, passed down to every child view that renders images.
     */
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume, so the start
     * call in onResume finds it set.
     */
    private lateinit var viewModel: MyVisionViewModel

    /**
     * Holds the click subscriptions and the `action` subscription. It is cleared in onDestroyView
     * and disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_vision, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the view model lookup below, because reading the lateinit
        // viewModelFactory before injection throws UninitializedPropertyAccessException.
        bindComponent()
        setHasOptionsMenu(true)
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // instance and its state.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyVisionViewModel::class.java)
        // The tip text is set first, then inputs are wired, then outputs are observed, so every
        // observer writes into views that are already prepared.
        initView()
        bindViewToViewModel()
        bindViewModelToView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        // Called on every resume, before super, so the view model refreshes each time the screen
        // comes back into view, not just the first time.
        viewModel.start()
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    private fun initView() {
        // The string resource holds HTML markup, which legacy mode turns into styled text.
        requireView().findViewById<TextView>(R.id.my_vision_user_input_prescription_tip)
            .text = HtmlCompat.fromHtml(
            resources.getString(R.string.my_vision_user_input_prescription),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    // view->viewModel
    private fun bindViewToViewModel() {
        // Each click emits one event; the subscription goes into the shared container, so
        // onDestroyView drops it and the next onViewCreated subscribes again.
        requireView().findViewById<TextView>(R.id.my_vision_detail_report_button)
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    viewModel.onDetailReportClicked()
                }
            )
            .addTo(disposable)

        requireView().findViewById<TextView>(R.id.my_vision_solution_recommendations_button)
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    viewModel.takeUserToRecommendations()
                }
            )
            .addTo(disposable)

        // This same tip view also receives the HTML text from initView and has its visibility
        // driven by an observer below.
        requireView().findViewById<TextView>(R.id.my_vision_user_input_prescription_tip)
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    viewModel.onContactClicked()
                }
            )
            .addTo(disposable)

        // Plain listeners are stored on the view itself and go away with it, so they are not added
        // to the disposable container.
        requireView().findViewById<MyVisionLensSolutionView>(R.id.my_vision_lens_solution)
            .setLensSolutionScrollListener {
                viewModel.onRecommendationLensesScrolled()
            }
        requireView().findViewById<MyVisionLensSolutionView>(R.id.my_vision_lens_solution)
            .setOnItemCLickListener {
                // Only the clicked item's id is handed on; the view model turns it into a
                // StartLensDetail action.
                viewModel.onLensItemClicked(it.id)
            }

        // One click handler is shared by all three banners, so clicks carry no position, while
        // swipes below report TOP, MIDDLE or BOTTOM.
        val bannerAction: (MediaViewData) -> Unit = { viewModel.onBannerClicked(it) }
        requireView().findViewById<MultiImagesView>(R.id.my_vision_banner_top)
            .setMediaItemListener(
                imageLoader = imageLoader,
                onMediaViewed = { viewModel.onBannerSwiped(it, BannerPosition.TOP) },
                onMediaClicked = bannerAction
            )
        requireView().findViewById<MultiImagesView>(R.id.my_vision_banner_middle)
            .setMediaItemListener(
                imageLoader = imageLoader,
                onMediaViewed = { viewModel.onBannerSwiped(it, BannerPosition.MIDDLE) },
                onMediaClicked = bannerAction
            )
        requireView().findViewById<MultiImagesView>(R.id.my_vision_banner_bottom)
            .setMediaItemListener(
                imageLoader = imageLoader,
                onMediaViewed = { viewModel.onBannerSwiped(it, BannerPosition.BOTTOM) },
                onMediaClicked = bannerAction
            )
    }

    // viewModel->view
    private fun bindViewModelToView() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicate observers.
        viewModel.userInputPrescriptionHeaderVisibilityViewData.observe(viewLifecycleOwner,
            Observer { show ->
                requireView().findViewById<TextView>(R.id.my_vision_user_input_prescription_tip)
                    .setItIsVisible(show)
            })

        viewModel.toolbarTextViewData.observe(viewLifecycleOwner,
            Observer { data ->
                requireView().findViewById<ImageView>(R.id.my_vision_logo).setImageResource(data.logo)
                requireView().findViewById<TextView>(R.id.my_vision_title).text = data.toolbarTitle
                // A null or empty subtitle leaves the subtitle view and its text untouched.
                if (!data.toolbarSubtitle.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.my_vision_subtitle).setItIsVisible(true)
                    requireView().findViewById<TextView>(R.id.my_vision_subtitle).text = data.toolbarSubtitle
                }
            })

        // The solutions title and its card always get the same visibility flag.
        viewModel.solutionsShowViewData.observe(viewLifecycleOwner,
            Observer { showSolutions ->
                requireView().findViewById<TextView>(R.id.my_vision_solutions_title)
                    .setItIsVisible(showSolutions)
                requireView().findViewById<CardView>(R.id.my_vision_solutions)
                    .setItIsVisible(showSolutions)
            })

        viewModel.visionStatusShowViewData.observe(viewLifecycleOwner,
            Observer { showVisionStatus ->
                requireView().findViewById<MyVisionStatusView>(R.id.my_vision_status)
                    .setItIsVisible(showVisionStatus)
            })

        // A new switch-button listener is built on each emission and handed to render along with
        // the data.
        viewModel.eyeInfoViewData.observe(viewLifecycleOwner,
            Observer { data ->
                requireView().findViewById<MyVisionEyeInfoView>(R.id.my_vision_eye_info).render(
                    imageLoader = imageLoader,
                    eyeInfo = data,
                    onSwitchButtonClickListener = View.OnClickListener { view ->
                        viewModel.onEyeInfoSwitchButtonClicked()
                        // Listeners created in code are reported to the analytics helper by hand,
                        // right after the view model is told.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                )
            })

        viewModel.lensesViewData.observe(viewLifecycleOwner,
            Observer { data ->
                requireView().findViewById<MyVisionLensSolutionView>(R.id.my_vision_lens_solution)
                    .render(imageLoader, data)
            })

        // The value passed as count is a string, not a number.
        viewModel.frameXCountViewData.observe(viewLifecycleOwner,
            Observer { text ->
                requireView().findViewById<MyVisionFrameSolutionView>(R.id.my_vision_frame_solution).render(
                    count = text,
                    emptyClickListener = View.OnClickListener { view ->
                        viewModel.onEmptyFaceScanClicked()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                )
            })

        viewModel.detailReportShowViewData.observe(viewLifecycleOwner,
            Observer { showDetailReportButton ->
                requireView().findViewById<TextView>(R.id.my_vision_detail_report_button)
                    .setItIsVisible(showDetailReportButton)
            })

        viewModel.solutionButtonShowViewData.observe(viewLifecycleOwner,
            Observer { showSolutionButton ->
                requireView().findViewById<TextView>(R.id.my_vision_solution_recommendations_button)
                    .setItIsVisible(showSolutionButton)
            }
        )

        viewModel.visionStatusViewData.observe(viewLifecycleOwner,
            Observer { data ->
                requireView().findViewById<MyVisionStatusView>(R.id.my_vision_status).render(
                    imageLoader = imageLoader,
                    visionStatus = data,
                    emptyQuizClicked = View.OnClickListener { view ->
                        viewModel.onEmptyQuizClicked()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                )
            })

        // The boolean from the view model is passed straight to switchImage to pick which eye
        // image to show.
        viewModel.eyeInfoImageSwitchViewData.observe(viewLifecycleOwner,
            Observer { isRight ->
                requireView().findViewById<MyVisionEyeInfoView>(R.id.my_vision_eye_info).switchImage(isRight)
            })

        viewModel.topBannerViewData.observe(viewLifecycleOwner,
            Observer {
                // All three banners render with the same second argument.
                requireView().findViewById<MultiImagesView>(R.id.my_vision_banner_top).render(it, true)
            })

        viewModel.middleBannerViewData.observe(viewLifecycleOwner,
            Observer {
                requireView().findViewById<MultiImagesView>(R.id.my_vision_banner_middle).render(it, true)
            })

        viewModel.bottomBannerViewData.observe(viewLifecycleOwner,
            Observer {
                requireView().findViewById<MultiImagesView>(R.id.my_vision_banner_bottom).render(it, true)
            })

        // Actions arrive as an Rx stream rather than LiveData, so they are handled only while this
        // subscription lives. Any error is logged and ends the subscription for the rest of this
        // view's life.
        viewModel.action.subscribeBy(
            onError = Timber::e,
            onNext = { execute(it) }
        ).addTo(disposable)
    }

    private fun execute(action: Action) {
        // The cast fails if the fragment is detached or hosted by a different activity.
        val mainActivity = activity as MainActivity
        when (action) {
            is Action.ReLogin -> {
                // The destination intent is started before the main activity finishes, so pressing
                // back does not return to this screen.
                startActivity(action.destination(mainActivity))
                mainActivity.finish()
            }
            is Action.StartNext -> {
                // Unlike ReLogin, the main activity stays on the back stack.
                startActivity(action.destination(mainActivity))
            }
            is Action.ShowRecommendation -> {
                (activity as MainActivity).switchToHome()
            }
            is Action.WeChatNotInstalled -> {
                // The dialog is built from the fragment's context, which requireContext throws
                // without.
                showDialogWeChatNotInstalled(requireContext())
            }
            is Action.StartLensDetail -> {
                val fm = mainActivity.supportFragmentManager
                // The detail sheet uses the activity's fragment manager, not this fragment's child
                // manager.
                LensDetailFragment.buildFragment(fm, action.lensId)
                    .show(fm)
            }
        }
    }

    override fun onDestroyView() {
        // Drops the subscriptions tied to this view; onViewCreated binds them again.
        disposable.clear()
        // Clearing leaves the container reusable for the next view, whereas dispose in onDestroy
        // makes it throw away anything added later.
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, once the fragment is finished for good.
        disposable.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports show and hide changes to the analytics helper when the fragment is toggled
        // rather than replaced.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards the visibility hint to analytics after the base class records it.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
