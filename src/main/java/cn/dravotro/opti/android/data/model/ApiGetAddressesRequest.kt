/*
 * Carries a user id plus an optional tag, which may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiGetAddressesRequest(
    val userId: String,
    val tag: String?
)
