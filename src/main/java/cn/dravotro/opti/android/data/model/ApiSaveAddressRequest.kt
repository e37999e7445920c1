/*
 * Address save payload of seven non-null strings, with no id field.
 */
package cn.dravotro.opti.android.data.model

data class ApiSaveAddressRequest(
    val userId: String,
    val fullname: String,
    val contactPhoneNumber: String,
    val addressLine1: String,
    val province: String,
    val city: String,
    val tag: String
)
