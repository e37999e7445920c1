/*
 * Shows the user's profile page and connects its views to MeViewModel in both directions. In
 * onViewCreated it injects dependencies, fetches the view model and wires things up. Clicks on
 * cards, tool items, the exam button and banners become view model calls. LiveData from the view
 * model is written back into text, images, the order card and the banners. One-off Action events
 * go to execute, which starts activities, switches tabs or shows a dialog. Click and action
 * subscriptions live in one CompositeDisposable, cleared with the view and disposed with the
 * fragment. Lifecycle and menu hooks also report to the SensorsData tracking helper.
 */
package cn.dravotro.opti.android.ui.main.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.main.MainActivity
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.views.MultiImagesView
import cn.dravotro.opti.android.util.showMessageDialog
import cn.dravotro.opti.android.util.ImageLoader

import com.jakewharton.rxbinding2.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import javax.inject.Inject

/**
 * A [Fragment] showing the user's profile, tools, latest order and banners.
 */
class MeFragment : Fragment() {

    // region ATTRIBUTES

    @Inject lateinit var imageLoader: ImageLoader
    /**
     * Assigned only in onViewCreated, so onResume and onOptionsItemSelected rely on the view
     * having been created first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MeViewModel
    /**
     * Like imageLoader, this is read only after bindComponent(this) has run in onViewCreated.
     */
    @Inject lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Holds the click subscriptions and the action subscription. It is cleared in onDestroyView
     * and disposed in onDestroy; once disposed it also disposes anything added to it later.
     */
    private val disposable = CompositeDisposable()

    // endregion ATTRIBUTES

    // region MAIN LIFECYCLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_me, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the ViewModelProviders call below, because that call reads the lateinit
        // viewModelFactory.
        bindComponent(this)
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)

        // Scoped to this fragment, so a recreated view gets the same MeViewModel instance and its
        // current LiveData values.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[MeViewModel::class.java]

        // Both binding methods call requireView(), which is valid here because the view already
        // exists; the view model must be assigned first.
        bindViewToViewModel()
        bindViewModelToView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        // Runs before super on every resume, so the view model restarts each time the page comes
        // back to the foreground, not only on first display.
        viewModel.start()
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    // endregion MAIN LIFECYCLE

    // region VIEW

    private fun bindViewToViewModel() {
        // Each click stream logs errors with Timber and is added to the disposable so it stops
        // when the fragment's view is destroyed.
        val orderInfo = requireView().findViewById<CardView>(R.id.me_orders_bg_cv)
        // clicks() emits on each tap; the Timber error handler keeps a stream error from crashing
        // the app.
        orderInfo
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onOrderViewClicked() })
            .addTo(disposable)

        val coupon = requireView().findViewById<ConstraintLayout>(R.id.me_my_tools_item_coupon_container)
        coupon
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onToolsItemCouponClicked() })
            .addTo(disposable)

        val quiz = requireView().findViewById<ConstraintLayout>(R.id.me_my_tools_item_quiz_container)
        quiz
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onToolsItemQuizClicked() })
            .addTo(disposable)

        val faceScan = requireView().findViewById<ConstraintLayout>(R.id.me_my_tools_item_face_scan_container)
        faceScan
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onToolsItemFaceScanClicked() })
            .addTo(disposable)

        val favorites = requireView().findViewById<ConstraintLayout>(R.id.me_my_tools_item_favorites_container)
        favorites
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onToolsItemFavoritesClicked() })
            .addTo(disposable)

        val goToLastResultBtn = requireView().findViewById<Button>(R.id.me_my_exam_btn_go_to_last_result)
        goToLastResultBtn
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onMyExamBtnClicked() })
            .addTo(disposable)

        val preference = requireView().findViewById<ConstraintLayout>(R.id.me_my_tools_item_preference_container)
        preference
            .clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.onToolsItemPreferenceClicked() })
            .addTo(disposable)

        // One click handler serves all three banners; only the viewed callback differs, tagging
        // each impression with its BannerPosition.
        val onItemClicked: (MediaViewData) -> Unit = { viewModel.onBannerClicked(it) }
        val topBanner = requireView().findViewById<MultiImagesView>(R.id.me_banner_top)
        topBanner.setMediaItemListener(
            imageLoader = imageLoader,
            onMediaViewed = { viewModel.onBannerViewed(it, BannerPosition.TOP) },
            onMediaClicked = onItemClicked)

        val middleBanner = requireView().findViewById<MultiImagesView>(R.id.me_banner_middle)
        middleBanner.setMediaItemListener(
            imageLoader = imageLoader,
            onMediaViewed = { viewModel.onBannerViewed(it, BannerPosition.MIDDLE) },
            onMediaClicked = onItemClicked)

        val bottomBanner = requireView().findViewById<MultiImagesView>(R.id.me_banner_bottom)
        bottomBanner.setMediaItemListener(
            imageLoader = imageLoader,
            onMediaViewed = { viewModel.onBannerViewed(it, BannerPosition.BOTTOM) },
            onMediaClicked = onItemClicked)
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped in onDestroyView and a recreated view
     * does not end up with duplicate observers on the same LiveData.
     */
    private fun bindViewModelToView() {
        viewModel
            .toolbarViewData
            .observe(viewLifecycleOwner, Observer {
                (activity as AppCompatActivity).setupToolbar(
                    it.toolbarTitle,
                    it.setHomeButton)
            })

        viewModel
            .nameViewData
            .observe(viewLifecycleOwner, Observer {
                // An empty name hides the title entirely instead of showing a blank line; a
                // non-empty name makes it visible again before setting the text.
                if (it.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.me_title)
                        .setItIsVisible(false)
                } else {
                    requireView().findViewById<TextView>(R.id.me_title)
                        .setItIsVisible(true)
                    requireView().findViewById<TextView>(R.id.me_title).text = it
                }
            })

        viewModel
            .phoneViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextView>(R.id.me_subtitle).text = it
            })

        viewModel
            .genderResourceViewData
            .observe(viewLifecycleOwner, Observer {
                // The value is a drawable resource id, not an image URL, so no image loader is
                // involved.
                requireView().findViewById<ImageView>(R.id.me_logo).setImageResource(it)
            })

        viewModel
            .profileQuizTextViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextView>(R.id.me_my_tools_item_quiz_msg).text = it
            })

        viewModel
            .profileCouponTextViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextView>(R.id.me_my_tools_item_coupon_msg).text = it
            })

        // One boolean drives two views: with no past exam the result button is disabled and the
        // date text is hidden.
        viewModel
            .profileEyeExamExistsViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<Button>(R.id.me_my_exam_btn_go_to_last_result)
                    .isEnabled = it

                requireView().findViewById<TextView>(R.id.me_my_exam_past_date_tv)
                    .setItIsVisible(it)
            })

        viewModel
            .profileEyeExamTitleTextViewData
            .observe(viewLifecycleOwner, Observer { title ->
                requireView().findViewById<TextView>(R.id.me_my_exam_past_date_title_tv).text = title
            })

        viewModel
            .profileEyeExamDateViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextView>(R.id.me_my_exam_past_date_tv).text = it
            })

        // The whole order view data object is handed to MeOrderInfoView, which draws it itself.
        viewModel
            .orderViewData
            .observe(viewLifecycleOwner, Observer { orderViewData ->
                requireView().findViewById<MeOrderInfoView>(R.id.me_latest_order_info).render(orderViewData)
            })

        viewModel
            .topBannerViewData
            .observe(viewLifecycleOwner, Observer {
                // Each banner re-renders its full list with auto-scroll on every emission.
                requireView().findViewById<MultiImagesView>(R.id.me_banner_top).render(it, autoScroll = true)
            })

        viewModel
            .middleBannerViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<MultiImagesView>(R.id.me_banner_middle).render(it, autoScroll = true)
            })

        viewModel
            .bottomBannerViewData
            .observe(viewLifecycleOwner, Observer {
                requireView().findViewById<MultiImagesView>(R.id.me_banner_bottom).render(it, autoScroll = true)
            })

        // Unlike the LiveData observers, this Rx subscription is tied to the disposable, so
        // onDestroyView must clear it to stop actions reaching a fragment without a view.
        viewModel.action
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = ::execute)
            .addTo(disposable)
    }

    // endregion VIEW

    // region ACTION

    private fun execute(action: Action) {
        // Requires the host to be MainActivity; any other host makes this cast throw
        // ClassCastException.
        val mainActivity = activity as MainActivity
        when (action) {
            is Action.ReLogin -> {
                // The activity is finished after the start call, so pressing back from the new
                // screen does not return to the main activity.
                startActivity(action.destination(mainActivity))
                mainActivity.finish()
            }

            is Action.StartNext -> {
                // Unlike ReLogin, MainActivity stays alive, so back returns to this page.
                startActivity(action.destination(mainActivity))
            }

            is Action.ShowProfile -> {
                (activity as MainActivity).switchToMyVision()
            }

            is Action.ShowPreferenceAlert -> {
                // ShowPreferenceAlert only shows a fixed message from string resources; it starts
                // no screen.
                showMessageDialog(requireContext(), R.string.me_page_my_tools_item_preference_toast_msg)
            }
        }
    }

    // endregion ACTION

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the composite usable, so the next
        // onViewCreated can add new ones.
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose() any later add is disposed at once, so this must run only when the
        // fragment itself is finished.
        disposable.dispose()
    }

    // region MENU

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model sees the item first; the base Fragment implementation then returns false,
        // so the item is not reported as consumed here.
        viewModel.menuItemClicked(item)
        val selected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return selected
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu only appears because setHasOptionsMenu(true) was called in onViewCreated.
        inflater.inflate(R.menu.me_page_settings, menu)
    }

    // endregion MENU

    override fun onHiddenChanged(hidden: Boolean) {
        // Hidden state changes happen when fragments are shown or hidden in place, which a
        // resume-only tracker would miss.
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility hints are forwarded to the tracker as well, alongside resume and
        // hidden-change events.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
