package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.RecommendationsContract
import cn.dravotro.opti.android.domain.model.FrameBrandsResponse
import cn.dravotro.opti.android.domain.model.FrameDetailsResponse
import cn.dravotro.opti.android.domain.model.FrameModelType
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

/**
 * One shared instance per component. It keeps no mutable state beyond the two contracts.
 */
@Singleton
class RecommendationsUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val recommendationsContract: RecommendationsContract
) {
  /** Query parameters used when fetching a user's recommendations. */
  companion object {
    /**
     * This is the default fit filter, merged in front of every caller map. Map plus keeps the
     * right-hand value, so a caller's own "fitFilter" key wins.
     */
    val FIT_FILTER_ALL = mapOf("fitFilter" to "ALL")
    /**
     * For example, FIT_FILTER_ALL + FIT_FILTER_FIT yields {"fitFilter"="FITS"}.
     */
    val FIT_FILTER_FIT = mapOf("fitFilter" to "FITS")
    val FIT_FILTER_NO_FIT = mapOf("fitFilter" to "NO_FIT")

  }

  /**
   * Returns the active, stored account specified in [AccountContract.getStoredAccount] follow by
   * all the recommendations specified to that account and returns them.
   *
   * @return An [Observable] that will emit the [RecommendationsResponse]
   */
  fun recommendations(
      sortOption: String? = null,
      limit: Int? = null,
      frameModelType: FrameModelType? = null,
      filterMap: Map<String, String>
  ): Observable<RecommendationsResponse> {
    // The stored account arrives as a Single. It is converted so flatMap can chain the Observable
    // from getRecommendations, and every emission of that inner stream reaches the subscriber.
    return accountContract
        .getStoredAccount()
        .toObservable()
        .flatMap {
          // frameModelType is sent by enum name, or as null when absent. An empty filterMap still
          // sends fitFilter=ALL.
          recommendationsContract.getRecommendations(
              it.accessToken,
              sortOption,
              limit,
              frameModelType?.name,
              FIT_FILTER_ALL + filterMap)
        }
  }

  /**
   * Returns the active, stored account specified in [AccountContract.getStoredAccount] follow by
   * all the recommendations filters available to the specified [FrameModelType]
   *
   * @return A [Single] that will emit exactly one [RecommendationFiltersResponse]
   */
  fun recommendationFilters(
      frameModelType: FrameModelType? = null
  ): Single<RecommendationFiltersResponse> {
    // If reading the stored account fails, that error reaches the subscriber and no filters
    // request is made.
    return accountContract
        .getStoredAccount()
        .flatMap {
          recommendationsContract.getRecommendationsFilters(
              it.accessToken,
              frameModelType?.name
          )
        }
  }

  /**
   * Returns the active, stored account specified in [AccountContract.getStoredAccount] follow by
   * all eligible lenses for a user.
   *
   * @return A [Single] that will emit exactly one [LensesResponse]
   */
  fun recommendationLenses(frameModelType: FrameModelType = FrameModelType.OPTICAL): Single<LensesResponse> {
    // Unlike the other queries, the frame type here is never null and falls back to OPTICAL.
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getRecommendationsLenses(it.accessToken, frameModelType.name)
    }
  }

  /**
   * Returns the active, stored account specified in [AccountContract.getStoredAccount] follow by
   * the number of how many recommendations specified to that account come back and how many frames
   * fit
   *
   * @return A [Single] that will emit exactly one [RecommendationCountResponse]
   */
  fun recommendationCount(
      frameModelType: FrameModelType? = null,
      filterMap: Map<String, String>
  ): Single<RecommendationCountResponse> {
    // This builds the same query as recommendations for equal arguments, only without sort and
    // limit. That includes the fitFilter=ALL default and the caller override.
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getRecommendationsCount(
          it.accessToken,
          frameModelType?.name,
          FIT_FILTER_ALL + filterMap)
    }
  }

  /**
   * Returns the details of a specified frame, for the account specified in the
   * [AccountContract.getStoredAccount] call
   *
   * @return A [Single] that will emit exactly one [FrameDetailsResponse]
   */
  fun frameDetails(frameId: String): Single<FrameDetailsResponse> {
    // The detail, similar, brand and theme calls below all take the token from the stored account.
    // A failed lookup ends the Single with that error before the contract is called.
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getFrameDetails(it.accessToken, frameId)
    }
  }

  /**
   * Returns the details of a specified lenses, for the account specified in the
   * [AccountContract.getStoredAccount] call
   *
   * @return A [Single] that will emit exactly one [LensDetailsResponse]
   */
  fun lensDetails(lensId: String): Single<LensDetailsResponse> {
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getLensDetails(it.accessToken, lensId)
    }
  }

  /**
   * Returns all frames that are similar to the queried frame ID
   *
   * @return A [Single] that will emit exactly one [RecommendationsResponse]
   */
  fun similarFrames(frameId: String): Single<RecommendationsResponse> {
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getSimilarFrames(it.accessToken, frameId)
    }
  }

  /**
   * Returns a list of available frame brands
   *
   * @return A [Single] that will emit exactly one [FrameBrandsResponse]
   */
  fun frameBrands(): Single<FrameBrandsResponse> {
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getFrameBrands(it.accessToken)
    }
  }

  /**
   * Returns a list of available themes
   *
   * @return A [Single] that will emit exactly one [ThemesResponse]
   */
  fun themes(): Single<ThemesResponse> {
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getThemes(it.accessToken)
    }
  }

  /**
   * Returns the theme by its ID
   *
   * @return A [Single] that will emit exactly one [ThemeResponse]
   */
  fun theme(themeId: String): Single<ThemeResponse> {
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getTheme(it.accessToken, themeId)
    }
  }

  /**
   * Returns the frames that are on this theme by its theme ID
   *
   * @return A [Single] that will emit exactly one [RecommendationsResponse]
   */
  fun themeFrames(themeId: String): Single<RecommendationsResponse> {
    return accountContract.getStoredAccount().flatMap {
      recommendationsContract.getThemeFrames(it.accessToken, themeId)
    }
  }
}
