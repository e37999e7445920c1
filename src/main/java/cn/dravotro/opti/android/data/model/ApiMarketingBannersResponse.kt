/*
 * Wraps a list of ApiMarketingBanner records under a single items field.
 */
package cn.dravotro.opti.android.data.model

data class ApiMarketingBannersResponse(
    val items: List<ApiMarketingBanner>
)
