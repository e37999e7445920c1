/*
 * Fetches the detail report for the stored account. The stored-account Single is flattened into
 * the report request, which is sent with that account's access token.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.DetailReportContract
import cn.dravotro.opti.android.domain.model.DetailReportResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DetailReportUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val detailReportContract: DetailReportContract
) {

    fun getDetailReport(): Single<DetailReportResponse> {
        // If loading the stored account fails, the error passes straight through and no report
        // request is made.
        return accountContract.getStoredAccount().flatMap { account ->
            detailReportContract.getDetailReport(account.accessToken)
        }
    }
}
