/*
 * Result of a report fetch: either a DetailReport or an expired-token singleton, matched
 * exhaustively.
 */
package cn.dravotro.opti.android.domain.model

sealed class DetailReportResponse {
    data class Success(val detailReport: DetailReport) : DetailReportResponse()
    object ExpiredToken : DetailReportResponse()
}
