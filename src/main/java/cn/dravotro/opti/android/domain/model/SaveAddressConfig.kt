/*
 * Holds the fields submitted when saving an address, including its id and tag.
 */
package cn.dravotro.opti.android.domain.model

data class SaveAddressConfig(
        val addressId: String,
        val fullname: String,
        val contactPhoneNumber: String,
        val addressLine1: String,
        val province: String,
        val city: String,
        val tag: AddressTag
)
