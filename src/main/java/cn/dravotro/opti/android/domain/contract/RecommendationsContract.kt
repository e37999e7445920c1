/*
 * Declares catalogue queries for recommended frames and lenses: filtered and sorted recommendation
 * lists, the filters and counts behind them, themes with their frames, brands, similar frames, and
 * frame or lens details. Every call takes an AccessToken; only getRecommendations is an
 * Observable, the rest are Singles.
 */
package cn.dravotro.opti.android.domain.contract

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

interface RecommendationsContract {
    fun getRecommendationsLenses(accessToken: AccessToken, frameModelType: String): Single<LensesResponse>
    /**
     * Only sortBy, limit and frameModelType default to null; filterMap has no default and must be
     * passed, possibly empty. Overriding implementations inherit these defaults and cannot
     * redeclare them.
     */
    fun getRecommendations(
        accessToken: AccessToken,
        sortBy: String? = null,
        limit: Int? = null,
        frameModelType: String? = null,
        filterMap: Map<String, String>
    ): Observable<RecommendationsResponse>

    fun getRecommendationsFilters(accessToken: AccessToken, frameModelType: String? = null): Single<RecommendationFiltersResponse>
    /**
     * Takes the same frameModelType and filterMap as getRecommendations, so a count can match a
     * filtered list.
     */
    fun getRecommendationsCount(
        accessToken: AccessToken,
        frameModelType: String? = null,
        filterMap: Map<String, String>
    ): Single<RecommendationCountResponse>

    fun getThemes(accessToken: AccessToken): Single<ThemesResponse>
    fun getTheme(accessToken: AccessToken, themeId: String): Single<ThemeResponse>
    /**
     * Theme frames, similar frames and getRecommendations all yield RecommendationsResponse.
     */
    fun getThemeFrames(accessToken: AccessToken, themeId: String): Single<RecommendationsResponse>

    fun getFrameBrands(accessToken: AccessToken): Single<FrameBrandsResponse>
    fun getSimilarFrames(accessToken: AccessToken, frameId: String): Single<RecommendationsResponse>
    fun getFrameDetails(accessToken: AccessToken, frameId: String): Single<FrameDetailsResponse>
    fun getLensDetails(accessToken: AccessToken, lensId: String): Single<LensDetailsResponse>
}
