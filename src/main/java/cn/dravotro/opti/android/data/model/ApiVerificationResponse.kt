/*
 * Wraps one non-null access token string as the whole response body.
 */
package cn.dravotro.opti.android.data.model

data class ApiVerificationResponse(
    val accessToken: String
)
