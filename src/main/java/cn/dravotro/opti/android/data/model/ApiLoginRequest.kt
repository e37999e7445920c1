/*
 * Wraps a phone number as the only field of a login request.
 */
package cn.dravotro.opti.android.data.model

data class ApiLoginRequest(
    val phoneNumber: String,
)
