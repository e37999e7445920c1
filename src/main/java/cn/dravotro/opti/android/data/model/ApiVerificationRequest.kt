/*
 * Carries a code, request id, phone number and version, with source defaulting to ANDROID when
 * omitted.
 */
package cn.dravotro.opti.android.data.model

data class ApiVerificationRequest(
    val code: String,
    val requestId: String,
    val source: String = "ANDROID",
    val phoneNumber: String,
    val version: String
)
