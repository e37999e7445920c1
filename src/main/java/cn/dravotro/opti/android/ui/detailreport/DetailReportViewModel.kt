/*
 * Drives the detail report screen by fetching the report, turning its exam and latest prescription
 * into list items, and publishing everything through LiveData fields the view observes. start()
 * must run first: it fills the cached examData and prescriptionData and the button texts. The tab
 * handlers later swap the list and button text between these two caches. One-off events such as
 * re-login, navigation and a missing WeChat are emitted on the action processor. Button handlers
 * log analytics and launch WeChat touch points, and every subscription is added to
 * compositeDisposable.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.DetailReportResponse
import cn.dravotro.opti.android.domain.model.ExamSourceType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.mapper.DetailReportMapper
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class DetailReportViewModel @Inject constructor(
    userCases: UseCases,
    private val resources: Resources,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val homeIntentResolver: IntentResolver.HomeScreen,
    private val touchPointIntentResolver: IntentResolver.TouchPoint,
    private val detailReportMapper: DetailReportMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val detailReportUseCase = userCases.detailReportUseCase
    private val analyticsUseCase = userCases.analyticsUseCase
    private val touchPointUseCase = userCases.touchPointUseCase

    /**
     * A PublishProcessor delivers only to subscribers present at onNext time, so an action emitted
     * while the view is not subscribed is not replayed.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    val leftEyeViewData = MutableLiveData<String>()
    val rightEyeViewData = MutableLiveData<String>()
    val examTipViewData = MutableLiveData<String>()
    val prescriptionTipViewData = MutableLiveData<String>()
    val prescriptionSubTipViewData = MutableLiveData<String>()
    val examTabVisibilityViewData = MutableLiveData<Boolean>()
    val prescriptionTabVisibilityViewData = MutableLiveData<Boolean>()
    val listViewData = MutableLiveData<List<BaseListItem>>()
    val showPrescriptionTabViewData = MutableLiveData<Boolean>()
    val loadingViewData = MutableLiveData<Boolean>()
    val swipeDisableViewData = MutableLiveData<Boolean>()
    val detailReportButtonTextViewData = MutableLiveData<String>()
    val userInputEmptyExamViewData = MutableLiveData<Boolean>()
    /**
     * examData is filled only for OPTIZE_CREATED exams. Its emptiness decides whether start()
     * refetches and whether onSelectExam shows the empty-exam state.
     */
    private var examData: List<BaseListItem> = emptyList()
    private var prescriptionData: List<BaseListItem> = emptyList()
    /**
     * Both button texts start as the solution label. Only prescriptionButtonText is reassigned,
     * and only for user-input prescriptions.
     */
    private var examButtonText: String = resources.getString(R.string.detail_report_button_solution)
    private var prescriptionButtonText: String =
        resources.getString(R.string.detail_report_button_solution)

    private var examSourceType =
        ExamSourceType.UNKNOWN // unknown by default, used for analytics logging

    companion object {
        private val SCREEN = OptiScreen.MyVision
        private val PAGE = OptiPage.DetailReport
    }

    fun start() {
        // The fetch runs only while examData is empty. After an OPTIZE_CREATED load, a repeat
        // start() skips the request, but an exam from any other source leaves examData empty, so
        // each start() resets the tips and fetches again. The Viewed event is tracked on every
        // call.
        if (examData.isEmpty()) {
            examTabVisibilityViewData.value = true
            examTipViewData.value = resources.getString(R.string.detail_report_exam_tip)
            prescriptionSubTipViewData.value =
                resources.getString(R.string.detail_report_prescription_sub_tip)
            prescriptionTipViewData.value =
                resources.getString(R.string.detail_report_prescription_tip)
            loadingViewData.value = true

            detailReportUseCase.getDetailReport()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .doFinally {
                    loadingViewData.value = false
                    swipeDisableViewData.value = true
                }.subscribeBy(
                    onSuccess = this::loadDetailReportResponseSuccess,
                    onError = this::handleError,
                ).addTo(compositeDisposable)
        }

        analyticsUseCase.trackEvent(SCREEN, PAGE, OptiAnalyticsEvent.Viewed)
    }

    private fun loadDetailReportResponseSuccess(response: DetailReportResponse) {
        when (response) {
            is DetailReportResponse.Success -> {
                val detailReport = response.detailReport
                val eye = detailReport.computedAcuity

                // A null acuity value shows as "--". For example, a null left value and a right
                // value of 1.0 give "--" and "1.0".
                leftEyeViewData.value = eye.left.value?.toString() ?: "--"
                rightEyeViewData.value = eye.right.value?.toString() ?: "--"

                // Only OPTIZE_CREATED exams set examData and the list. Any other source leaves
                // listViewData unchanged here.
                if (detailReport.computedExam.examInfo.source == ExamSourceType.OPTIZE_CREATED) {
                    examData = detailReportMapper.toReportListData(detailReport.computedExam)
                    listViewData.value = examData
                }

                // This is true only for an UNKNOWN exam source. USER_INPUT and other non-OPTIZE
                // sources give false, although examData stays empty for them.
                userInputEmptyExamViewData.value =
                    detailReport.computedExam.examInfo.source == ExamSourceType.UNKNOWN

                if (detailReport.latestPrescription != null) {
                    prescriptionData =
                        detailReportMapper.toReportListData(detailReport.latestPrescription)
                    showPrescriptionTabViewData.value = true
                    // examSourceType is taken from the prescription, not the exam, and is what
                    // onReservationClicked reports. It stays UNKNOWN when there is no
                    // prescription.
                    examSourceType = detailReport.latestPrescription.examInfo.source

                    if (examSourceType == ExamSourceType.USER_INPUT) {
                        // The new button text shows only after onSelectPrescription copies
                        // prescriptionButtonText into detailReportButtonTextViewData.
                        prescriptionTipViewData.value =
                            resources.getString(R.string.detail_report_user_prescrition_title)
                        prescriptionButtonText =
                            resources.getString(R.string.detail_report_user_prescrition_button_text)
                    }
                } else {
                    showPrescriptionTabViewData.value = false
                }
            }

            is DetailReportResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.destination))
        }
    }

    fun onSolutionButtonClicked() {
        action.onNext(
            Action.StartNext(
                destination = homeIntentResolver.getHomeDestination(),
                finish = true,
            )
        )

        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.CheckMySolutionButtonClicked(
                position = if (examTabVisibilityViewData.value != true) 1 else 0
            ),
        )
    }

    fun onContactClicked() {
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.TouchPointTextClicked(
                position = if (examTabVisibilityViewData.value != true) 1 else 0
            ),
        )

        // This Single has no doFinally, so no loading state is shown. Failures go to handleError
        // and responses are turned into actions by onLaunchWechatResponse.
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = ::onLaunchWechatResponse,
            ).addTo(compositeDisposable)
    }

    fun onReservationClicked() {
        analyticsUseCase.trackEvent(
            SCREEN,
            PAGE,
            OptiAnalyticsEvent.ReserveEyeExamButtonClicked(position = 0, sourceType = examSourceType),
        )

        touchPointUseCase.launchWeChatMiniReservation()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = ::onLaunchWechatResponse,
            ).addTo(compositeDisposable)
    }

    private fun onLaunchWechatResponse(response: WeChatResponse) {
        when (response) {
            // A successful navigation needs no action. A navigation error falls back to the touch
            // point destination in the app, an expired token forces re-login, and a missing WeChat
            // emits its own action.
            WeChatResponse.WeChatNavigated -> {}
            WeChatResponse.WeChatNavigateError -> action.onNext(Action.StartNext(destination = touchPointIntentResolver.getDestination()))
            WeChatResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.destination))
            WeChatResponse.WeChatNotInstalled -> action.onNext(Action.WeChatNotInstalled)
        }
    }

    fun onSelectExam() {
        examTabVisibilityViewData.value = true
        prescriptionTabVisibilityViewData.value = false

        // With no exam items only the empty-state flag is raised and listViewData keeps whatever
        // it last held. The button text is still switched to examButtonText.
        if (examData.isEmpty()) {
            userInputEmptyExamViewData.value = true
        } else {
            listViewData.value = examData
        }

        detailReportButtonTextViewData.value = examButtonText
    }

    fun onSelectPrescription() {
        // Unlike onSelectExam, this always replaces the list, even with an empty prescriptionData,
        // and clears the empty-exam flag.
        detailReportButtonTextViewData.value = prescriptionButtonText
        userInputEmptyExamViewData.value = false
        examTabVisibilityViewData.value = false
        prescriptionTabVisibilityViewData.value = true
        listViewData.value = prescriptionData

        analyticsUseCase.trackEvent(SCREEN, PAGE, OptiAnalyticsEvent.PrescriptionButtonClicked)
    }

    fun onBackPressed() {
        analyticsUseCase.trackEvent(SCREEN, PAGE, OptiAnalyticsEvent.BackButtonClicked)
    }
}
