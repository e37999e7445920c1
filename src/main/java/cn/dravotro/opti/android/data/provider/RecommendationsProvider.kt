/*
 * Supplies recommendation, frame, lens, brand and theme data as RxJava streams by calling OptiApi
 * with the token turned into an authorization value and mapping each reply to a domain model.
 * Every call except the recommendations list uses onErrorReturn, so the mapper turns a failure
 * into a response of the same type and subscribers get a value, not an error. The recommendations
 * list also goes through an in-memory map keyed by token and query. A stored result is emitted
 * first, then the fresh one, and each emitted success is stored back. The list, filter and count
 * calls build their query maps with one shared helper.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toFrameBrandsResponse
import cn.dravotro.opti.android.data.mapper.toFrameDetailsResponse
import cn.dravotro.opti.android.data.mapper.toLensDetailsResponse
import cn.dravotro.opti.android.data.mapper.toRecommendationCountResponse
import cn.dravotro.opti.android.data.mapper.toRecommendationFiltersResponse
import cn.dravotro.opti.android.data.mapper.toRecommendationsLensesResponse
import cn.dravotro.opti.android.data.mapper.toRecommendationsResponse
import cn.dravotro.opti.android.data.mapper.toThemeResponse
import cn.dravotro.opti.android.data.mapper.toThemesResponse
import cn.dravotro.opti.android.domain.contract.RecommendationsContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.FrameBrandsResponse
import cn.dravotro.opti.android.domain.model.FrameDetailsResponse
import cn.dravotro.opti.android.domain.model.LensDetailsResponse
import cn.dravotro.opti.android.domain.model.LensesResponse
import cn.dravotro.opti.android.domain.model.RecommendationCountResponse
import cn.dravotro.opti.android.domain.model.RecommendationFiltersResponse
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.model.ThemeResponse
import cn.dravotro.opti.android.domain.model.ThemesResponse
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationsProvider @Inject constructor(
    private val api: OptiApi
) : RecommendationsContract {

    /**
     * Holds the latest successful recommendations response for each cache key. Nothing in this
     * class removes entries, so each distinct token and query combination keeps one entry for as
     * long as this instance lives.
     */
    private val cachedRecommendations = mutableMapOf<String, RecommendationsResponse>()

    override fun getRecommendations(
        accessToken: AccessToken,
        sortBy: String?,
        limit: Int?,
        frameModelType: String?,
        filterMap: Map<String, String>
    ): Observable<RecommendationsResponse> {
        // The params are built once so the same map is both sent to the API and used in the cache
        // key.
        val queryParams = getQueryParams(
            filterMap = filterMap,
            sortBy = sortBy,
            limit = limit,
            frameModelType = frameModelType
        )
        // Example: token "abc", no limit, no type, sortBy "price", filterMap {color=red} gives
        // params {color=red, sortBy=price} and key "abcKEY_NORMAL{color=red, sortBy=price}".
        // Sorting the map makes the key independent of the order in which the filters were
        // inserted.
        return getRecommendationsWithCache(
            accessToken = accessToken,
            queryParams = queryParams,
            cacheKey = accessToken.value + (if (limit == null) {
                // The key starts with the access token, so accounts do not share entries. Then
                // comes frameModelType for unlimited calls, falling back to KEY_NORMAL when it is
                // null, or KEY_LIMITED for limited calls. The full query (filters, sort, limit and
                // type) follows, so different queries do not share one entry.
                frameModelType ?: KEY_NORMAL
            } else {
                // Every limited call uses this one segment whatever the type. The type still
                // reaches the key through the "type" entry in the query part.
                KEY_LIMITED
            }) + queryParams.toSortedMap().toString()
        )
    }

    /**
     * Only the type is sent here, so the filters offered do not depend on filters the user has
     * already chosen.
     */
    override fun getRecommendationsFilters(
        accessToken: AccessToken,
        frameModelType: String?
    ): Single<RecommendationFiltersResponse> =
        api.recommendationsFilters(
            accessToken.toAuthorization(),
            getQueryParams(frameModelType = frameModelType)
        ).map {
            it.toRecommendationFiltersResponse()
        }.onErrorReturn {
            // The Throwable itself goes to the mapper, so this Single completes with a response
            // value even when the request fails.
            it.toRecommendationFiltersResponse()
        }

    /**
     * The count uses the same filters and type as the list query but no sort or limit.
     */
    override fun getRecommendationsCount(
        accessToken: AccessToken,
        frameModelType: String?,
        filterMap: Map<String, String>
    ): Single<RecommendationCountResponse> =
        api.recommendationsCount(
            accessToken.toAuthorization(),
            getQueryParams(
                filterMap = filterMap,
                frameModelType = frameModelType
            )
        ).map {
            it.toRecommendationCountResponse()
        }.onErrorReturn {
            it.toRecommendationCountResponse()
        }

    /**
     * The frame id is passed straight to the API. Failures become a FrameDetailsResponse built
     * from the error.
     */
    override fun getFrameDetails(accessToken: AccessToken, frameId: String): Single<FrameDetailsResponse> =
        api.frameDetails(
            accessToken.toAuthorization(),
            frameId
        ).map {
            it.toFrameDetailsResponse()
        }.onErrorReturn {
            it.toFrameDetailsResponse()
        }

    override fun getLensDetails(accessToken: AccessToken, lensId: String): Single<LensDetailsResponse> =
        api.lensDetails(
            accessToken.toAuthorization(),
            lensId
        ).map {
            it.toLensDetailsResponse()
        }.onErrorReturn {
            it.toLensDetailsResponse()
        }

    override fun getSimilarFrames(accessToken: AccessToken, frameId: String): Single<RecommendationsResponse> =
        api.similarFrames(
            accessToken.toAuthorization(),
            frameId
        ).map {
            it.toRecommendationsResponse()
        }.onErrorReturn {
            it.toRecommendationsResponse()
        }

    /**
     * Unlike the other type-taking calls, frameModelType is required here and is sent as its own
     * argument, not through getQueryParams.
     */
    override fun getRecommendationsLenses(accessToken: AccessToken, frameModelType: String): Single<LensesResponse> =
        api.recommendationsLenses(
            accessToken.toAuthorization(),
            frameModelType
        ).map {
            it.toRecommendationsLensesResponse()
        }.onErrorReturn {
            it.toRecommendationsLensesResponse()
        }

    override fun getFrameBrands(accessToken: AccessToken): Single<FrameBrandsResponse> =
        api.brands(accessToken.toAuthorization())
            .map {
                it.toFrameBrandsResponse()
            }.onErrorReturn {
                it.toFrameBrandsResponse()
            }

    override fun getThemes(accessToken: AccessToken): Single<ThemesResponse> =
        api.themes(accessToken.toAuthorization(), THEME_ACTIVE_TRUE, SORT_PROPERTY_RANK)
            .map {
                it.toThemesResponse()
            }.onErrorReturn {
                it.toThemesResponse()
            }

    override fun getTheme(accessToken: AccessToken, themeId: String): Single<ThemeResponse> =
        api.theme(accessToken.toAuthorization(), themeId)
            .map {
                it.toThemeResponse()
            }.onErrorReturn {
                it.toThemeResponse()
            }

    override fun getThemeFrames(accessToken: AccessToken, themeId: String): Single<RecommendationsResponse> =
        api.themeFrames(accessToken.toAuthorization(), themeId)
            .map {
                it.toRecommendationsResponse()
            }.onErrorReturn {
                it.toRecommendationsResponse()
            }

    /**
     * This call has no onErrorReturn. Errors reach processRecommendationsWithCache, which maps
     * them only after its caching step.
     */
    private fun getRecommendationsFromApi(
        accessToken: AccessToken,
        queryParams: Map<String, String>
    ): Single<RecommendationsResponse> =
        api.recommendations(accessToken.toAuthorization(), queryParams)
            .map {
                it.toRecommendationsResponse()
            }

    /**
     * The maps are joined with plus, so later entries win. A filter keyed "sortBy", "limit" or
     * "type" is replaced when the matching argument is non-null. Example: filterMap {brand=x,
     * limit=5} with limit 10 gives {brand=x, limit=10}.
     */
    private fun getQueryParams(
        filterMap: Map<String, String> = emptyMap(),
        sortBy: String? = null,
        limit: Int? = null,
        frameModelType: String? = null
    ): Map<String, String> = filterMap + (sortBy?.let {
        mapOf("sortBy" to it)
    } ?: emptyMap()) + (limit?.let {
        mapOf("limit" to it.toString())
    } ?: emptyMap()) + (frameModelType?.let {
        mapOf("type" to it)
    } ?: emptyMap())

    /**
     * The cache lookup runs when this method is called, not when the stream is subscribed. A
     * response stored after that point is not seen by this Observable.
     */
    private fun getRecommendationsWithCache(
        accessToken: AccessToken,
        queryParams: Map<String, String>,
        cacheKey: String
    ): Observable<RecommendationsResponse> =
        processRecommendationsWithCache(
            accessToken = accessToken,
            queryParams = queryParams,
            cache = getCachedRecommendationsResponse(cacheKey),
            setCache = { setCachedRecommendationsResponse(cacheKey, it) }
        )

    // Emits the cached response first (if any), then the fresh one from the API.
    private fun processRecommendationsWithCache(
        accessToken: AccessToken,
        queryParams: Map<String, String>,
        cache: RecommendationsResponse?,
        setCache: (RecommendationsResponse) -> Unit
    ): Observable<RecommendationsResponse> = cache.let {
        // With no entry, a single API request is made and its mapped result fills the cache.
        if (it == null) {
            getRecommendationsFromApi(
                accessToken = accessToken,
                queryParams = queryParams
            ).toObservable().doOnNext(setCache).onErrorReturn {
                // Failures are mapped after the cache step, so an error-derived response is
                // never stored.
                it.toRecommendationsResponse()
            }
        } else {
            // The cached value is emitted at once, and the API result follows when it arrives. If
            // the API fails, subscribers get the cached item and then an error-derived one, while
            // the stored entry keeps the cached value. On success, doOnNext stores the cached item
            // again and then overwrites it with the fresh one.
            Observable.just(it).mergeWith(
                getRecommendationsFromApi(
                    accessToken = accessToken,
                    queryParams = queryParams
                )
            ).doOnNext(setCache).onErrorReturn {
                it.toRecommendationsResponse()
            }
        }
    }

    /**
     * A missing key yields null, which selects the uncached branch.
     */
    private fun getCachedRecommendationsResponse(key: String) = cachedRecommendations[key]

    private fun setCachedRecommendationsResponse(key: String, response: RecommendationsResponse) {
        // A later success for the same key replaces the earlier entry.
        cachedRecommendations[key] = response
    }

    companion object {

        /**
         * These are the middle segments of the cache key: KEY_NORMAL for unlimited calls without a
         * type, and KEY_LIMITED for any call with a limit.
         */
        const val KEY_NORMAL = "KEY_NORMAL"
        const val KEY_LIMITED = "KEY_LIMITED"
        /**
         * This is the sort property passed with the themes request.
         */
        private const val SORT_PROPERTY_RANK = "rank"
        /**
         * This is passed as the active flag on the themes request.
         */
        private const val THEME_ACTIVE_TRUE = true
    }
}
