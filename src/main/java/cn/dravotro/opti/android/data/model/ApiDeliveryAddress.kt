/*
 * Holds a delivery address as five non-null strings, compared by value.
 */
package cn.dravotro.opti.android.data.model

data class ApiDeliveryAddress(
    val fullName: String,
    val contactPhoneNumber: String,
    val province: String,
    val city: String,
    val addressLine1: String
)
