/*
 * Wraps a request id as the only field of a login response.
 */
package cn.dravotro.opti.android.data.model

data class ApiLoginResponse(
    val requestId: String,
)
