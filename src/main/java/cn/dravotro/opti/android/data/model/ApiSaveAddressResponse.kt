/*
 * Saved address returned: the request's fields plus an id string, all non-null.
 */
package cn.dravotro.opti.android.data.model

data class ApiSaveAddressResponse(
    val id: String,
    val userId: String,
    val fullname: String,
    val contactPhoneNumber: String,
    val addressLine1: String,
    val province: String,
    val city: String,
    val tag: String
)
