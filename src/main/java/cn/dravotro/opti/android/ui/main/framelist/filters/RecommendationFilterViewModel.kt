/*
 * Backs a recommendation filter screen. start reads the frame model type, the list type and the
 * filter list from the launching Intent, and each item click replaces the matching filter and asks
 * for a count of matching recommendations. Filter state lives in filterData and is copied into
 * LiveData fields for the view, while one-off navigation goes out through the action processor.
 * Count requests run on the background scheduler and deliver on the foreground one. Each user
 * action also sends an analytics event, so start should run first because the other methods read
 * the types and the list it sets.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.data.mapper.hasSelections
import cn.dravotro.opti.android.data.mapper.toQueryMap
import cn.dravotro.opti.android.domain.model.FrameListType
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.RecommendationCountResponse
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class RecommendationFilterViewModel @Inject constructor(
    useCases: UseCases,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler,
    private val recommendationsFilterResolver: IntentResolver.RecommendationsFilter,
    private val recommendationsResolver: IntentResolver.HomeScreen
) : BaseViewModel() {

    private var frameListType: FrameListType? = null
    private var frameModelType: FrameModelType? = null

    /**
     * Working copy of the filters. It starts empty and is replaced in start, which always assigns
     * a non-null list.
     */
    private var filterData: MutableList<RecommendationFilter>? = ArrayList()
    val liveFilterData = MutableLiveData<List<RecommendationFilter>>()
    val filterCountString = MutableLiveData<String>()
    val isFiltering = MutableLiveData<Boolean>()
    val hasSelection = MutableLiveData<Boolean>()

    private val recommendationUseCases: RecommendationsUseCase = useCases.recommendationsUseCase
    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase

    /**
     * A PublishProcessor passes each Action only to subscribers present when it is emitted, so the
     * view must subscribe before any action fires.
     */
    val action = PublishProcessor.create<Action>()

    fun start(intent: Intent) {
        val resolveModelAndListType = recommendationsFilterResolver.resolveIntentForFrameModel(intent)
        frameModelType = resolveModelAndListType.first
        frameListType = resolveModelAndListType.second

        val filterData = recommendationsFilterResolver.resolveIntent(intent)
        // Copied into a mutable list so onFilterItemClicked can swap entries in place. A null
        // result from the resolver becomes an empty list.
        this.filterData = (filterData ?: emptyList()).toMutableList()
        this.filterData?.let {
            hasSelection.value = it.hasSelections()
            liveFilterData.value = it
            // getRecommendationCount sets liveFilterData and hasSelection again and checks the
            // selection itself. This check only avoids that call when nothing is selected.
            if (it.hasSelections()) {
                getRecommendationCount(it)
            }
        }
    }

    fun onFilterItemClicked(recommendationFilter: RecommendationFilter) {
        // If filterData is null, a fresh list is used here and then stored at the end of the
        // method.
        val existingFilters = this.filterData.let {
            it ?: ArrayList<RecommendationFilter>()
        }

        // Entries are matched on the filter field, and the clicked filter takes the old entry's
        // index, so the order is kept. For example, [A, B, C] clicked with B', where B'.filter
        // equals B.filter, becomes [A, B', C]. With no match nothing is added, but the count still
        // runs on the unchanged list.
        existingFilters.firstOrNull { it.filter == recommendationFilter.filter }?.also {
            val index = existingFilters.indexOf(it)
            existingFilters.removeAt(index)
            existingFilters.add(index, recommendationFilter)
        }
        getRecommendationCount(existingFilters.toList())
        this.filterData = existingFilters

        // Track Event
        getAnalyticsOptionsList(recommendationFilter).also {
            trackEvent(
                    OptiAnalyticsEvent.FilterOptionClicked(
                            it,
                            recommendationFilter.filter,
                            frameListType, frameModelType
                    )
            )
        }
    }

    private fun getRecommendationCount(existingFilters: List<RecommendationFilter>) {
        // The list is published before the early return, so the view updates even with no
        // selection. In that case filterCountString keeps its previous value.
        liveFilterData.value = existingFilters.toMutableList()
        hasSelection.value = existingFilters.hasSelections()
        // The non-null assertion holds because hasSelection was set on the line above.
        if (!hasSelection.value!!) return

        isFiltering.value = true
        // The query map comes from the current filters. Because results are observed on the
        // foreground scheduler, the LiveData setters below run there.
        recommendationUseCases.recommendationCount(
                frameModelType,
                existingFilters.toQueryMap()
        )
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = {
                            handleError(it)
                            isFiltering.value = false
                            filterCountString.value = "0"
                        },
                        onSuccess = { response ->
                            when (response) {
                                is RecommendationCountResponse.Success -> {
                                    filterCountString.value = response.count
                                }
                                is RecommendationCountResponse.ExpiredToken -> {
                                    // On an expired token the count is left unchanged, and a
                                    // Relogin action carries a destination built from the current
                                    // filters and both types.
                                    action.onNext(
                                            Action.Relogin(
                                                    recommendationsFilterResolver.getDestination(
                                                            existingFilters, frameModelType,
                                                            frameListType
                                                    )
                                            )
                                    )
                                }
                            }
                            isFiltering.value = false
                        }
                )
                .addTo(compositeDisposable)
    }

    fun resetFilterSelections() {
        // Selections are cleared in place on the same option objects. A fresh list copy is then
        // posted so observers receive a new instance. No count request is made here.
        filterCountString.value = null
        filterData?.let { filterData ->
            filterData.forEach { filter ->
                filter.options.forEach { option ->
                    option.selectedValue = null
                    option.selected = false
                }
            }
            liveFilterData.value = filterData.toMutableList()
            hasSelection.value = filterData.hasSelections()
        }
        trackEvent(OptiAnalyticsEvent.ResetFilterClicked(frameListType, frameModelType))
    }

    fun filterRecommendations() {
        // Goes back with a home destination built from the current filters, or from an empty list
        // if filterData is null.
        action.onNext(Action.Back(recommendationsResolver.getHomeDestination(filterData ?: emptyList())))
        trackEvent(OptiAnalyticsEvent.ShowFramesClicked(getAllAnalyticsOptionsList(), frameListType, frameModelType))
    }

    private fun getAnalyticsOptionsList(filter: RecommendationFilter): List<String> {
        // A price filter is reported as a single range string, preferring selectedValue over
        // value. For example, minPrice selectedValue "10" and maxPrice value "50" give ["10 -
        // 50"]. A missing maxPrice gives ["10"], and a missing minPrice gives [" - 50"]. Other
        // types report the keys of their selected options.
        if (filter.type == "price") {
            val minPrice = filter.options.find { it.key == "minPrice" }?.let { minPrice ->
                minPrice.selectedValue ?: minPrice.value
            } ?: ""

            return listOf(
                    minPrice +
                            (
                                    filter
                                            .options
                                            .find {
                                                it.key == "maxPrice"
                                            }
                                            ?.let {
                                                " - " + (it.selectedValue ?: it.value)
                                            }
                                            .orEmpty()
                                    )
            )
        }
        return filter.options.filter { it.selected }.map { it.key }
    }

    /**
     * Each filter's list is turned into one string with List.toString, so ["a","b"] becomes "[a,
     * b]". Filters with nothing selected still add "[]".
     */
    private fun getAllAnalyticsOptionsList(): List<String> = filterData?.map { filter ->
        getAnalyticsOptionsList(filter).toString()
    } ?: emptyList()

    fun onBackPressed() {
        trackEvent(OptiAnalyticsEvent.BackClicked(getAllAnalyticsOptionsList(), frameListType, frameModelType))
    }

    /**
     * Every event is sent with the same SCREEN and PAGE constants.
     */
    private fun trackEvent(event: OptiAnalyticsEvent) {
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)
    }

    companion object {
        private val SCREEN = OptiScreen.MyRecommendation
        private val PAGE = OptiPage.Filter
    }
}
