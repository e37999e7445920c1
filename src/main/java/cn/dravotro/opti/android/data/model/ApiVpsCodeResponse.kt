/*
 * Wraps one non-null code string as the whole response body.
 */
package cn.dravotro.opti.android.data.model

data class ApiVpsCodeResponse(
    val code: String
)
