/*
 * Holds one address record with its owner id, contact details, province, city and tag, and every
 * field is non-null.
 */
package cn.dravotro.opti.android.data.model

data class ApiAddress(
    val id: String,
    val userId: String,
    val fullname: String,
    val contactPhoneNumber: String,
    val addressLine1: String,
    val province: String,
    val city: String,
    val tag: String,
)
