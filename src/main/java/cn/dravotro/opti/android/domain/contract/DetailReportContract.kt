/*
 * Declares one token-authorised request for the user's detail report, emitted once as a Single.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.DetailReportResponse

import io.reactivex.Single

interface DetailReportContract {
    fun getDetailReport(accessToken: AccessToken): Single<DetailReportResponse>
}
