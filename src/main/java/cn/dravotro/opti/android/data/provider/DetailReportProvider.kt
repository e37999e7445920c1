/*
 * Fetches the detail report through OptiApi and maps both the reply and any failure into a
 * DetailReportResponse.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toDetailReportResponse
import cn.dravotro.opti.android.domain.contract.DetailReportContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.DetailReportResponse

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DetailReportProvider
@Inject
constructor(private val api : OptiApi) : DetailReportContract
{
	// Because of onErrorReturn this Single never signals onError; a thrown error becomes a failure
	// response from the mapper.
	override fun getDetailReport(accessToken : AccessToken) : Single<DetailReportResponse> =
		api.detailReport(accessToken.toAuthorization())
			.map { it.toDetailReportResponse() }
			.onErrorReturn { error -> error.toDetailReportResponse() }
}
